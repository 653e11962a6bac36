/*
 * One application in a LoanStatus reply. Gson fills each field from the same-named key. The two
 * int fields default to 0 when absent, so the test entry {'IsApprove':0} also has Column1 0.
 */
package com.telmevo.Model.loanStatus;

public class DataItem {
    private int IsApprove;
    private int Column1;
    private String ApplicantLoan;
    private String LoanAmount;
    private String DuePrincipal;
    private String DueInterest;

    public int getIsApprove() {
        return IsApprove;
    }

    public int getColumn1() {
        return Column1;
    }

    public String getApplicantLoan() {
        return ApplicantLoan;
    }

    public String getLoanAmount() {
        return LoanAmount;
    }

    public String getDuePrincipal() {
        return DuePrincipal;
    }

    public String getDueInterest() {
        return DueInterest;
    }
}
