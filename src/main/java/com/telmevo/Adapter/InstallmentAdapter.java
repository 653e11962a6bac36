/*
 * Shows EMI entries as rows with an ordinal label, the due date and amount, and a status button.
 * Entries whose status is "Paid" get a gray button with no click action. Any other status gets a
 * round button whose tap calls MainActivity.popup, so the context must be a MainActivity.
 */
package com.telmevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.Activity.MainActivity;
import com.telmevo.Model.EmiDetail.EmiDataItem;
import com.telmevo.R;
import com.telmevo.Utlity.MkUtility;
import com.telmevo.databinding.InstallmentViewBinding;

import java.util.ArrayList;

public class InstallmentAdapter extends RecyclerView.Adapter<InstallmentAdapter.Item> {
    private Context context;
    private ArrayList<EmiDataItem> emiItems;

    public InstallmentAdapter(Context context, ArrayList<EmiDataItem> emiItems) {
        this.context = context;
        this.emiItems = emiItems;
    }

    @NonNull
    @Override
    public Item onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.installment_view, parent, false);
        return new Item(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Item holder, int position) {
        // Java evaluates left to right, so position + 1 is added as numbers before the text is
        // joined; position 0 gives "1st month installment".
        holder.binding.installmentNo.setText(position + 1 + "st month installment");
        // MkUtility.changeDateFormat converts the due date from dd/MM/yyyy to the dd  MMM yyyy
        // pattern, and the EMI amount is appended after a comma.
        holder.binding.installmentPrice.setText(MkUtility.changeDateFormat("dd/MM/yyyy", "dd  MMM yyyy", emiItems.get(position).getDueDate()) + ", " + emiItems.get(position).getEMIAmount());
        // Trimmed so surrounding spaces in the status do not matter; the match is still
        // case-sensitive.
        if (emiItems.get(position).getStatus().trim().equals("Paid")) {
            holder.binding.button.setBackgroundResource(R.drawable.round_gray_bg);
            holder.binding.button.setEnabled(true);
            holder.binding.button.setText("Paid");
            // Holders are reused, so the listener set by the unpaid branch has to be removed when
            // a paid entry binds here.
            holder.binding.button.setOnClickListener(null);
        } else {
            holder.binding.button.setBackgroundResource(R.drawable.round_button);
            holder.binding.button.setText("Un-Paid");
            holder.binding.button.setOnClickListener(view -> {
                ((MainActivity)context).popup();
            });
        }
    }

    @Override
    public int getItemCount() {
        return emiItems.size();
    }

    public class Item extends RecyclerView.ViewHolder {
        InstallmentViewBinding binding;

        public Item(@NonNull View itemView) {
            super(itemView);
            binding = InstallmentViewBinding.bind(itemView);
        }
    }
}
