/*
 * Gson target for the scheme reply: its LoanScheme array as a list.
 */
package com.telmevo.Model.LoanList;

import java.util.ArrayList;

public class LoanListResponse {
    private ArrayList<LoanSchemeItem> LoanScheme;

    public ArrayList<LoanSchemeItem> getLoanScheme() {
        return LoanScheme;
    }
}
