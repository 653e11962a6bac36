/*
 * Support layout binding exposing its back arrow; inflate builds the layout itself, while bind
 * wraps one already inflated.
 */
package com.telmevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telmevo.R;

public final class SupportActivityBinding extends ViewDataBinding {
    public final ImageView ivBack;

    private SupportActivityBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivBack);
    }

    public static SupportActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the layout's top element are not
        // applied.
        return bind(inflater.inflate(R.layout.support_activity, null, false));
    }

    public static SupportActivityBinding bind(View view) {
        return new SupportActivityBinding(view);
    }
}
