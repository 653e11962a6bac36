/*
 * One loan-scheme row: its name, approval time text and button, found by id under the root given
 * to bind. In the test, the second row's button requests scheme 2's applications.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telmevo.R;

public final class LoanitemViewBinding extends ViewDataBinding {
    public final TextView LoanName;
    public final TextView approvalTime;
    public final Button btPersonalLoan;

    private LoanitemViewBinding(View root) {
        super(root);
        LoanName = root.findViewById(R.id.LoanName);
        approvalTime = root.findViewById(R.id.approvalTime);
        btPersonalLoan = root.findViewById(R.id.btPersonalLoan);
    }

    public static LoanitemViewBinding bind(View view) {
        return new LoanitemViewBinding(view);
    }
}
