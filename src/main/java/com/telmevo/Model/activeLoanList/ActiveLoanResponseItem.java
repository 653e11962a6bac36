/*
 * One entry of the active-loans reply, which is a top-level array. Amounts paid and due stay as
 * text, and Gson fills each field from the same-named key.
 */
package com.telmevo.Model.activeLoanList;

public class ActiveLoanResponseItem {
    /**
     * An Integer, so an entry without LoanID gives null rather than 0.
     */
    private Integer LoanID;
    private String LoanType;
    private String LoanAmount;
    private String PrincipalPaid;
    private String InterestPaid;
    private String PrincipalDue;
    private String InterestDue;

    public Integer getLoanID() {
        return LoanID;
    }

    public String getLoanType() {
        return LoanType;
    }

    public String getLoanAmount() {
        return LoanAmount;
    }

    public String getPrincipalPaid() {
        return PrincipalPaid;
    }

    public String getInterestPaid() {
        return InterestPaid;
    }

    public String getPrincipalDue() {
        return PrincipalDue;
    }

    public String getInterestDue() {
        return InterestDue;
    }
}
