/*
 * Fingerprint screen binding: the message text and the continue button, found by id under the root
 * given to bind; a missing id leaves its field null.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telmevo.R;

public final class FingerPrintBinding extends ViewDataBinding {
    public final TextView tvMessage;
    public final Button btContinue;

    private FingerPrintBinding(View root) {
        super(root);
        tvMessage = root.findViewById(R.id.tvMessage);
        btContinue = root.findViewById(R.id.btContinue);
    }

    public static FingerPrintBinding bind(View view) {
        return new FingerPrintBinding(view);
    }
}
