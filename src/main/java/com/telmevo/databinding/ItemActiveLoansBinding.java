/*
 * One active-loan row. The constructor finds these views by id under the row's root: the texts,
 * the dashboard button, two layouts, the nested installment list and the see-more controls. An id
 * missing under that root leaves its field null. Each bind call makes a new object over the same
 * widgets.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.R;

public final class ItemActiveLoansBinding extends ViewDataBinding {
    public final TextView loanType;
    public final TextView loanAmount;
    public final TextView tvPrincipleAmount;
    public final TextView tvProcessFee;
    public final TextView tvTerm;
    public final TextView tvInterest;
    public final Button btDashboard;
    public final LinearLayout trans;
    public final LinearLayout LyLoanDetails;
    /**
     * In the test, the first dashboard press fills this list with three installments and seeMore
     * brings all five. A second press leaves LyLoanDetails GONE.
     */
    public final RecyclerView RvInstallment;
    public final TextView seeMore;
    public final ImageView ivSeeMore;

    private ItemActiveLoansBinding(View root) {
        super(root);
        loanType = root.findViewById(R.id.loanType);
        loanAmount = root.findViewById(R.id.loanAmount);
        tvPrincipleAmount = root.findViewById(R.id.tvPrincipleAmount);
        tvProcessFee = root.findViewById(R.id.tvProcessFee);
        tvTerm = root.findViewById(R.id.tvTerm);
        tvInterest = root.findViewById(R.id.tvInterest);
        btDashboard = root.findViewById(R.id.btDashboard);
        trans = root.findViewById(R.id.trans);
        LyLoanDetails = root.findViewById(R.id.LyLoanDetails);
        RvInstallment = root.findViewById(R.id.RvInstallment);
        seeMore = root.findViewById(R.id.seeMore);
        ivSeeMore = root.findViewById(R.id.ivSeeMore);
    }

    public static ItemActiveLoansBinding bind(View view) {
        return new ItemActiveLoansBinding(view);
    }
}
