/*
 * Home layout binding: the support text and the lists for schemes, applications and active loans,
 * found by id under the given root. findViewById searches all descendants, so the test binds it to
 * the activity's android.R.id.content view.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.R;

public final class MainActivityBinding extends ViewDataBinding {
    public final TextView tvSupport;
    public final RecyclerView RvLoans;
    public final RecyclerView RvApplications;
    public final RecyclerView RvActiveLoans;

    private MainActivityBinding(View root) {
        super(root);
        tvSupport = root.findViewById(R.id.tvSupport);
        RvLoans = root.findViewById(R.id.RvLoans);
        RvApplications = root.findViewById(R.id.RvApplications);
        RvActiveLoans = root.findViewById(R.id.RvActiveLoans);
    }

    public static MainActivityBinding bind(View view) {
        return new MainActivityBinding(view);
    }
}
