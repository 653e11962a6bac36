/*
 * Checks the typed credentials and a connected network, then posts them with the device's
 * ANDROID_ID and user type MEMBER. The reply handler treats ErrorCode 0 as success and stores
 * three things before opening MainActivity: the user code, a logged-in flag and the enrolled
 * fingerprint count. Any other code shows the reply's Message. userCode carries the typed code
 * from the request to the reply handler.
 */
package com.telmevo.Activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.telmevo.Network.ApiClient;
import com.telmevo.Network.ApiInterface;
import com.telmevo.Network.ApiResponse;
import com.telmevo.PopUp.PopupCallBackOneButton;
import com.telmevo.PopUp.PopupClass;
import com.telmevo.R;
import com.telmevo.Utlity.AppPreferences;
import com.telmevo.Utlity.MkUtility;
import com.telmevo.databinding.LoginActivityBinding;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen (request 1): an accepted sign-in is stored in AppPreferences and opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity implements ApiResponse {
    private ApiInterface apiInterface;
    private LoginActivityBinding binding;
    /**
     * Set by each sign-in attempt and read by OnResponse, so the stored id is the code of the
     * latest attempt.
     */
    private String userCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        binding.btLogin.setOnClickListener(view -> serviceForLogin());
    }

    private void serviceForLogin() {
        // The code is trimmed, so a code of only spaces counts as empty; the password is sent
        // exactly as typed.
        userCode = binding.etUserCode.getText().toString().trim();
        String password = binding.etPassword.getText().toString();
        if (userCode.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please enter user code and password", Toast.LENGTH_SHORT).show();
        } else if (MkUtility.checkConnectivity(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("UserCode", userCode);
            map.put("Password", password);
            map.put("DeviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            map.put("UserType", "MEMBER");
            apiInterface = ApiClient.getApiInterface(this);
            // OnResponse ignores the request number, since this screen sends no other request.
            ApiClient.callApi(apiInterface.login(map), this, 1);
        } else {
            PopupClass.showPopUpWithTitleMessageOneButton(this, "Ok", "", "Sorry, No Internet connection found, Please check your network connection", "", new PopupCallBackOneButton() {
                @Override
                public void onFirstButtonClick() {
                    // Pressing Ok also closes the sign-in screen.
                    finish();
                }
            });
        }
    }

    @Override
    public void OnResponse(String response, int apiRequest) {
        try {
            JSONObject object = new JSONObject(response);
            // getInt throws JSONException when ErrorCode is missing or the body is not a JSON
            // object; the catch then prints it and nothing is shown.
            if (object.getInt("ErrorCode") == 0) {
                AppPreferences.setUSER_ID(this, userCode);
                AppPreferences.setUserLoginStatus(this, true);
                AppPreferences.setFingCount(this, enrolledFingerprintCount());
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                // optString gives "" when Message is missing, so the toast can be empty.
                Toast.makeText(this, object.optString("Message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnError(String errorResponse, int apiRequest) {
        Toast.makeText(this, errorResponse, Toast.LENGTH_SHORT).show();
    }

    private int enrolledFingerprintCount() {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            // Calls getEnrolledFingerprints by reflection and counts the returned list. Any
            // failure, from a missing method to a null manager, gives 0.
            return ((List) FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints").invoke(fingerprintManager)).size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
