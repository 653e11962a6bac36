/*
 * Lists loan schemes by name and pay mode, and hands a tapped row's adapter position and scheme id
 * to MainActivity.getApplications. The context passed in must be a MainActivity, since the click
 * casts it.
 */
package com.telmevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.Activity.MainActivity;
import com.telmevo.Model.LoanList.LoanSchemeItem;
import com.telmevo.R;
import com.telmevo.databinding.LoanitemViewBinding;

import java.util.ArrayList;

public class AvailableLoanAdapter extends RecyclerView.Adapter<AvailableLoanAdapter.Items> {

    private ArrayList<LoanSchemeItem> loanList;
    private Context context;

    /**
     * The list is kept as passed, and binding and getItemCount read it directly.
     */
    public AvailableLoanAdapter(ArrayList<LoanSchemeItem> loanList, Context context) {
        this.loanList = loanList;
        this.context = context;
    }

    @NonNull
    @Override
    public Items onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.loanitem_view, parent, false);
        return new Items(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Items holder, int position) {
        holder.binding.LoanName.setText(loanList.get(position).getSchemeName());
        holder.binding.approvalTime.setText(loanList.get(position).getPayMode());
        // getAdapterPosition is read at click time, while the scheme id comes from the position
        // captured at bind time.
        holder.binding.btPersonalLoan.setOnClickListener(v -> {
            ((MainActivity) context).getApplications(holder.getAdapterPosition(), loanList.get(position).getSchemeId());
        });
    }

    @Override
    public int getItemCount() {
        return loanList.size();
    }

    public class Items extends RecyclerView.ViewHolder {
        LoanitemViewBinding binding;

        public Items(@NonNull View itemView) {
            super(itemView);
            binding = LoanitemViewBinding.bind(itemView);
        }
    }
}
