/*
 * Views of one application row, found by id under the root given to bind; an id missing there
 * leaves its field null. In the test, an approved entry shows progress 100 with rejectImg GONE. A
 * refused one shows 0 with rejectImg visible.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.telmevo.R;

public final class ApllctsViewBinding extends ViewDataBinding {
    public final TextView ApplicationId;
    public final TextView tvtotAmount;
    public final TextView tvduration;
    public final TextView tvInterest;
    public final LinearProgressIndicator progress;
    public final ImageView rejectImg;

    private ApllctsViewBinding(View root) {
        super(root);
        ApplicationId = root.findViewById(R.id.ApplicationId);
        tvtotAmount = root.findViewById(R.id.tvtotAmount);
        tvduration = root.findViewById(R.id.tvduration);
        tvInterest = root.findViewById(R.id.tvInterest);
        progress = root.findViewById(R.id.progress);
        rejectImg = root.findViewById(R.id.rejectImg);
    }

    public static ApllctsViewBinding bind(View view) {
        return new ApllctsViewBinding(view);
    }
}
