/*
 * Gson target for one installment: due date, amount and status, kept as text, each filled from the
 * key of the same name.
 */
package com.telmevo.Model.EmiDetail;

public class EmiDataItem {
    private String DueDate;
    private String EMIAmount;
    private String Status;

    public String getDueDate() {
        return DueDate;
    }

    public String getEMIAmount() {
        return EMIAmount;
    }

    public String getStatus() {
        return Status;
    }
}
