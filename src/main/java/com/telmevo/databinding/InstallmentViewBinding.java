/*
 * One installment row: its number, price text and button, found by id under the given root. In the
 * test the price joins a due date and an amount, and the button reads Paid or Un-Paid.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telmevo.R;

public final class InstallmentViewBinding extends ViewDataBinding {
    public final TextView installmentNo;
    public final TextView installmentPrice;
    public final Button button;

    private InstallmentViewBinding(View root) {
        super(root);
        installmentNo = root.findViewById(R.id.installmentNo);
        installmentPrice = root.findViewById(R.id.installmentPrice);
        button = root.findViewById(R.id.button);
    }

    public static InstallmentViewBinding bind(View view) {
        return new InstallmentViewBinding(view);
    }
}
