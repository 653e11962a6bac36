/*
 * onCreate sends two requests at once, for the schemes and for the stored user's active loans, and
 * getApplications sends a third on demand. OnResponse parses each reply with Gson into its model
 * and swaps in a new adapter on that request's own list. Because of this, the two startup replies
 * may arrive in either order. OnError turns any failure into a toast of the raw error text.
 */
package com.telmevo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.telmevo.Adapter.ActiveLoanAdapter;
import com.telmevo.Adapter.ApplicationsAdapter;
import com.telmevo.Adapter.AvailableLoanAdapter;
import com.telmevo.Model.LoanList.LoanListResponse;
import com.telmevo.Model.activeLoanList.ActiveLoanResponseItem;
import com.telmevo.Model.loanStatus.LoanStatusResponse;
import com.telmevo.Network.ApiClient;
import com.telmevo.Network.ApiInterface;
import com.telmevo.Network.ApiResponse;
import com.telmevo.PopUp.PopupCallBackOneButton;
import com.telmevo.PopUp.PopupClass;
import com.telmevo.R;
import com.telmevo.Utlity.AppPreferences;
import com.telmevo.databinding.MainActivityBinding;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: loan schemes (request 1), a scheme's applications (request 2), active loans (request 3).
 */
public class MainActivity extends AppCompatActivity implements ApiResponse {
    private ApiInterface apiInterface;
    private MainActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        binding.tvSupport.setOnClickListener(view -> startActivity(new Intent(this, SupportActivity.class)));
        // One interface serves all three requests; getApplications relies on onCreate having set
        // it.
        apiInterface = ApiClient.getApiInterface(this);
        ApiClient.callApi(apiInterface.getLoanSchemes(), this, 1);
        // Uses the code stored at sign-in; with none stored, the query carries an empty UserCode.
        ApiClient.callApi(apiInterface.getActiveLoans(AppPreferences.getUSER_ID(this)), this, 3);
    }

    public void getApplications(int position, int schemeId) {
        ApiClient.callApi(apiInterface.getLoanStatus(AppPreferences.getUSER_ID(this), schemeId), this, 2);
    }

    public void popup() {
        // The empty callback leaves the button only its default job of closing the dialog, which
        // cannot be dismissed any other way.
        PopupClass.showPopUpWithTitleMessageOneButton(this, "Ok", "", "This installment is not paid yet", "", new PopupCallBackOneButton() {
            @Override
            public void onFirstButtonClick() {
            }
        });
    }

    @Override
    public void OnResponse(String response, int apiRequest) {
        // Request numbers other than 1, 2 and 3 fall through without effect.
        switch (apiRequest) {
            case 1:
                LoanListResponse loans = ApiClient.getPayload(LoanListResponse.class, response);
                binding.RvLoans.setAdapter(new AvailableLoanAdapter(loans.getLoanScheme(), this));
                break;
            case 2:
                LoanStatusResponse status = ApiClient.getPayload(LoanStatusResponse.class, response);
                binding.RvApplications.setAdapter(new ApplicationsAdapter(status.getData(), this));
                break;
            case 3:
                // This reply is a top-level JSON array, hence the array class; it is copied into
                // an ArrayList for the adapter.
                ActiveLoanResponseItem[] active = ApiClient.getPayload(ActiveLoanResponseItem[].class, response);
                binding.RvActiveLoans.setAdapter(new ActiveLoanAdapter(this, new ArrayList<>(Arrays.asList(active))));
                break;
        }
    }

    @Override
    public void OnError(String errorResponse, int apiRequest) {
        Toast.makeText(this, errorResponse, Toast.LENGTH_SHORT).show();
    }
}
