/*
 * Gson target for an installment reply: ErrorCode plus the EmiData list, null when absent.
 */
package com.telmevo.Model.EmiDetail;

import java.util.ArrayList;

public class EmiDetailsResponse {
    private int ErrorCode;
    private ArrayList<EmiDataItem> EmiData;

    public int getErrorCode() {
        return ErrorCode;
    }

    public ArrayList<EmiDataItem> getEmiData() {
        return EmiData;
    }
}
