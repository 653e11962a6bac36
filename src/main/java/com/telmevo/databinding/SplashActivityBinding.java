/*
 * Binding that looks up no views; bind only wraps the given root.
 */
package com.telmevo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SplashActivityBinding extends ViewDataBinding {
    private SplashActivityBinding(View root) {
        super(root);
    }

    public static SplashActivityBinding bind(View view) {
        return new SplashActivityBinding(view);
    }
}
