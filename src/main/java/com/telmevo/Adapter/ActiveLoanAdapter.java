/*
 * Lists active loans and lets each row open a dashboard with that loan's installments. Every tap
 * on the dashboard button toggles the detail panel with a transition and requests the loan's EMI
 * data through this class's own callApi. The reply fills the shared emiItems, copies it into the
 * tapped row's holder and shows up to three entries in a new InstallmentAdapter; "see more" then
 * swaps in the holder's full copy. All rows share emiItems, initialItems and adapter, and each
 * reply replaces them, so only the per-holder copy keeps one row's data apart from another's.
 * Failed requests reach OnError, which toasts the text.
 */
package com.telmevo.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevo.Model.EmiDetail.EmiDataItem;
import com.telmevo.Model.EmiDetail.EmiDetailsResponse;
import com.telmevo.Model.activeLoanList.ActiveLoanResponseItem;
import com.telmevo.Network.ApiClient;
import com.telmevo.Network.ApiInterface;
import com.telmevo.Network.ApiResponse;
import com.telmevo.R;
import com.telmevo.Utlity.MkUtility;
import com.telmevo.databinding.ItemActiveLoansBinding;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActiveLoanAdapter extends RecyclerView.Adapter<ActiveLoanAdapter.Misba> implements ApiResponse {
    /**
     * Fetched again from ApiClient before each request.
     */
    ApiInterface apiInterface;
    private Context cTx;
    private ArrayList<ActiveLoanResponseItem> activeLoanList;
    /**
     * Filled by the EMI reply, then copied to the clicked row's holder, whose copy "see more" shows.
     */
    private ArrayList<EmiDataItem> emiItems = new ArrayList<>();
    /**
     * The InstallmentAdapter made most recently, by a reply or a "see more" tap, for whichever row
     * that was.
     */
    private InstallmentAdapter adapter;
    /**
     * Up to the first three entries of the latest reply.
     */
    ArrayList<EmiDataItem> initialItems;

    /**
     * The list is kept as passed, and rows and getItemCount read it directly.
     */
    public ActiveLoanAdapter(Context context, ArrayList<ActiveLoanResponseItem> activeLoanList) {
        cTx = context;
        this.activeLoanList = activeLoanList;
    }

    @NonNull
    @Override
    public ActiveLoanAdapter.Misba onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(cTx).inflate(R.layout.item_active_loans, parent, false);
        return new Misba(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActiveLoanAdapter.Misba holder, int position) {
        holder.binding.loanType.setText(activeLoanList.get(position).getLoanID() + " (" + activeLoanList.get(position).getLoanType() + " )");
        holder.binding.loanAmount.setText(activeLoanList.get(position).getLoanAmount());
        holder.binding.tvPrincipleAmount.setText("Principle paid amount\n" + activeLoanList.get(position).getPrincipalPaid());
        holder.binding.tvProcessFee.setText("Interest paid amount\n" + activeLoanList.get(position).getInterestPaid());
        holder.binding.tvTerm.setText("Principal due amount\n" + activeLoanList.get(position).getPrincipalDue());
        holder.binding.tvInterest.setText("Interest due amount\n" + activeLoanList.get(position).getInterestDue());

        // The visible flag belongs to this listener and starts false, so the first tap opens the
        // panel. A new listener is made on each bind, so the flag restarts at false whenever the
        // row is rebound.
        holder.binding.btDashboard.setOnClickListener(new View.OnClickListener() {
            boolean visible;

            @Override
            public void onClick(View view) {
                // The request below is sent on both opening and closing taps, and its reply fills
                // the list cleared here.
                emiItems.clear();
                serviceInstalment(activeLoanList.get(position).getLoanID().toString(), holder);
                ViewGroup transitionsContainer = holder.binding.trans;
                // Must run before the visibility change so the change is animated inside the trans
                // container.
                TransitionManager.beginDelayedTransition(transitionsContainer);

                visible = !visible;
                holder.binding.LyLoanDetails.setVisibility(visible ? View.VISIBLE : View.GONE);
                // Branches on the resulting visibility: open shows Close Dashboard with an up
                // arrow, closed shows View Dashboard with a down arrow.
                if (holder.binding.LyLoanDetails.getVisibility() == View.VISIBLE) {
                    holder.binding.btDashboard.startAnimation(AnimationUtils.loadAnimation(cTx, R.anim.fade));
                    holder.binding.btDashboard.setText("Close Dashboard");
                    holder.binding.btDashboard.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0);
                } else {
                    holder.binding.btDashboard.startAnimation(AnimationUtils.loadAnimation(cTx, R.anim.fade));
                    holder.binding.btDashboard.setText("View Dashboard");
                    holder.binding.btDashboard.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down, 0);

                    // Only the right-hand drawable was set, so the others come back null and are
                    // skipped. The one that was set is tinted white with SRC_IN.
                    for (Drawable drawable : holder.binding.btDashboard.getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(
                                    ContextCompat.getColor(holder.binding.btDashboard.getContext(), R.color.white),
                                    PorterDuff.Mode.SRC_IN
                            ));
                        }
                    }
                }

            }
        });

        // Hides the see-more text and its icon, then replaces the three-entry list with the full
        // one.
        holder.binding.seeMore.setOnClickListener(view -> {
            holder.binding.seeMore.setVisibility(View.GONE);
            holder.binding.ivSeeMore.setVisibility(View.GONE);
            // Shows this row's full list. If no reply has filled it yet, the list is empty.
            adapter = new InstallmentAdapter(cTx, holder.emiItems);
            holder.binding.RvInstallment.setAdapter(adapter);
        });
    }

    @Override
    public int getItemCount() {
        return activeLoanList.size();
    }

    /**
     * Replies for this adapter are handled in callApi's callback, not here. Errors forwarded to
     * OnError are toasted.
     */
    @Override
    public void OnResponse(String response, int apiRequest) {

    }

    @Override
    public void OnError(String errorResponse, int apiRequest) {
        Toast.makeText(cTx, errorResponse, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for one loan's EMI data with the current date from MkUtility and the value "0". Request
     * number 1 and the holder travel with the call so the reply fills that row.
     */
    private void serviceInstalment(String loanid, Misba holder) {
        apiInterface = ApiClient.getApiInterface(cTx);
        Call<ResponseBody> call = apiInterface.getAdvanceEmi(loanid, MkUtility.setCurrentDate(), "0");
        callApi(call, this, 1, holder);
    }

    /**
     * Sends the call asynchronously. A successful status is parsed by request number, and an
     * unsuccessful one passes the error body text to OnError. Any exception while reading or
     * parsing a successful reply is only logged, leaving the row unchanged.
     */
    private void callApi(Call<ResponseBody> _call, ApiResponse _objResponse, int _apiReqNo, Misba holder) {


        _call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        switch (_apiReqNo) {
                            case 1:

                                // Cleared again because another tap may have changed this shared
                                // list while the call was in flight.
                                emiItems.clear();
                                EmiDetailsResponse emiResponse = ApiClient.getPayload(EmiDetailsResponse.class, response.body().string());
                                if (emiResponse.getErrorCode() == 0) {
                                    emiItems.addAll(emiResponse.getEmiData());
                                    // The holder keeps its own copy, so later replies for other
                                    // rows, which rewrite emiItems, leave this row's full list
                                    // intact.
                                    holder.emiItems = new ArrayList<>(emiItems);
                                    // first few installments only; "see more" shows the full list
                                    initialItems = new ArrayList<>(emiItems.subList(0, Math.min(3, emiItems.size())));
                                    // With the cap of 3, a reply of 5 entries shows the first 3
                                    // and a reply of 2 shows both. The sublist is copied, so
                                    // clearing emiItems later does not change it.
                                    adapter = new InstallmentAdapter(cTx, initialItems);
                                    holder.binding.RvInstallment.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // A non-zero error code only toasts and leaves the row's lists
                                    // as they were.
                                    Toast.makeText(cTx, "YOUR LOAN EMI IS NOT GENERATED", Toast.LENGTH_SHORT).show();
                                }
                                break;

                        }
                    } catch (Exception e) {
                        Log.e("isSuccessful Exception", e.getMessage());
                    }

                } else {
                    try {
                        _objResponse.OnError(response.errorBody().string(), _apiReqNo);
                    } catch (Exception e) {
                        Log.e("notSuccessful Exception", e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Wraps the transport failure as JSON text with status 0 and the throwable's
                // message before passing it to OnError, which toasts it as is.
                JSONObject _objErr = new JSONObject();
                try {
                    _objErr.put("status", 0);
                    _objErr.put("message", t.getMessage());
                } catch (JSONException e) {
                }
                _objResponse.OnError(_objErr.toString(), _apiReqNo);
            }
        });
    }

    /**
     * Row holder whose emiItems holds the full EMI list from this row's last reply; it starts
     * empty.
     */
    public class Misba extends RecyclerView.ViewHolder {
        ItemActiveLoansBinding binding;
        ArrayList<EmiDataItem> emiItems = new ArrayList<>();

        public Misba(@NonNull View itemView) {
            super(itemView);
            binding = ItemActiveLoansBinding.bind(itemView);
        }
    }
}
