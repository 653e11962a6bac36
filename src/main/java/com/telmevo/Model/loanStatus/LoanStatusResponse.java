/*
 * Gson target for the LoanStatus reply: its Data array as a list.
 */
package com.telmevo.Model.loanStatus;

import java.util.ArrayList;

public class LoanStatusResponse {
    private ArrayList<DataItem> Data;

    public ArrayList<DataItem> getData() {
        return Data;
    }
}
