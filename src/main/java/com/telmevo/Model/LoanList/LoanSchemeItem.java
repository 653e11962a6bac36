/*
 * One scheme from the LoanScheme array; Gson fills each field from the same-named key, leaving
 * absent ones 0 or null.
 */
package com.telmevo.Model.LoanList;

public class LoanSchemeItem {
    private int SchemeId;
    private String SchemeName;
    private String PayMode;

    public int getSchemeId() {
        return SchemeId;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public String getPayMode() {
        return PayMode;
    }
}
