/*
 * Shows each loan application as a row with a progress indicator and four amount fields. An
 * approved item (IsApprove 1) gets a light gray track and no reject icon, with progress 100 when
 * Column1 is 1 and 50 otherwise. Any other value gives progress 0, a red track and the reject
 * icon.
 */
package com.telmevo.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.Model.loanStatus.DataItem;
import com.telmevo.R;
import com.telmevo.databinding.ApllctsViewBinding;

import java.util.ArrayList;

public class ApplicationsAdapter extends RecyclerView.Adapter<ApplicationsAdapter.Items> {
    private ArrayList<DataItem> applications;
    private Context context;

    public ApplicationsAdapter(ArrayList<DataItem> applications, Context context) {
        this.applications = applications;
        this.context = context;
    }

    @NonNull
    @Override
    public Items onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.apllcts_view, parent, false);
        return new Items(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Items holder, int position) {
        // Both branches set the progress and reject icon, so a recycled row keeps nothing of those
        // from the item it showed before.
        if (applications.get(position).getIsApprove() == 1) {
            holder.binding.progress.setTrackColor(Color.LTGRAY);
            holder.binding.rejectImg.setVisibility(View.GONE);
            // For example, IsApprove 1 with Column1 0 draws a half-filled indicator.
            if (applications.get(position).getColumn1() == 1) {
                holder.binding.progress.setProgressCompat(100, true);
            } else {
                holder.binding.progress.setProgressCompat(50, true);
            }
        } else {
            holder.binding.progress.setProgressCompat(0, true);
            holder.binding.progress.setTrackColor(Color.RED);
            holder.binding.rejectImg.setVisibility(View.VISIBLE);
        }
        // If a value is a number, adding "" makes it text, so setText shows it rather than taking
        // it as a string resource id.
        holder.binding.ApplicationId.setText(applications.get(position).getApplicantLoan() + "");
        holder.binding.tvtotAmount.setText(applications.get(position).getLoanAmount() + "");
        holder.binding.tvduration.setText(applications.get(position).getDuePrincipal() + "");
        holder.binding.tvInterest.setText(applications.get(position).getDueInterest() + "");
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    public class Items extends RecyclerView.ViewHolder {
        ApllctsViewBinding binding;

        public Items(@NonNull View itemView) {
            super(itemView);
            binding = ApllctsViewBinding.bind(itemView);
        }
    }
}
