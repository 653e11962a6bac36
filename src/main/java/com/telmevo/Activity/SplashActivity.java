/*
 * Shows a full-screen splash, waits two seconds on a background thread, then runs two server
 * checks in a row before choosing the next screen. The version check is sent as request 1. When
 * its reply carries Error_Code 0, the device check follows as request 2, and both replies come
 * back through OnResponse, which switches on that number. A device match leads to checkFinger,
 * which reads biometric availability and either routes directly or calls goNext with the check
 * flag set. goNext compares the stored fingerprint count with the enrolled count before opening
 * FingerPrint or LoginActivity. Request errors only toast, leaving the splash on screen.
 */
package com.telmevo.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.databinding.DataBindingUtil;

import com.telmevo.Network.ApiClient;
import com.telmevo.Network.ApiInterface;
import com.telmevo.Network.ApiResponse;
import com.telmevo.PopUp.PopupCallBackOneButton;
import com.telmevo.PopUp.PopupClass;
import com.telmevo.R;
import com.telmevo.Utlity.AppPreferences;
import com.telmevo.Utlity.MkUtility;
import com.telmevo.Utlity.NetworkChangeReceiver;
import com.telmevo.databinding.SplashActivityBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements ApiResponse {
    private ApiInterface apiInterface;
    private SplashActivityBinding binding;
    /**
     * Set by checkFinger just before goNext. It is true when a biometric can be used now and false
     * when none is enrolled; goNext turns it into the "finger" extra 1 or 0.
     */
    private Boolean check = false;
    /**
     * Runs the two-second delay; it is started once, at the end of onCreate.
     */
    private Thread timerThread;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives connectivity broadcasts
     * only while this activity lives.
     */
    private BroadcastReceiver mNetworkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity);
        // Must exist before the next call, which registers this same instance.
        mNetworkReceiver = new NetworkChangeReceiver();
        registerNetworkBroadcastForNougat();
        Window window = this.getWindow();
        // Drawing the system bar backgrounds and clearing the translucent flag are both needed for
        // setStatusBarColor to apply. The layout-fullscreen flag then lets the content extend
        // under the transparent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The delay runs off the UI thread so the splash layout stays responsive while it waits.
        timerThread = new Thread() {
            private long _splashTime = 2000;

            public void run() {
                try {
                    // wait() needs the monitor of the object it is called on, here the thread
                    // itself. Nothing calls notify, so the full 2000 ms pass unless the thread is
                    // interrupted.
                    synchronized (this) {
                        wait(_splashTime);
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block makes the version check start even after an interrupted
                    // wait, and runOnUiThread moves it to the UI thread, where its popup can be
                    // shown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user left during the wait, the activity is already destroyed
                            // and no request or dialog is started for it.
                            if (!isDestroyed()) {
                                serviceForVersionCheck();
                            }
                        }
                    });

                }
            }
        };
        timerThread.start();
    }

    /**
     * Sends a fixed app version and the MEMBER user type, and the reply reaches OnResponse case 1.
     * Offline, a one-button popup appears whose button closes the activity.
     */
    private void serviceForVersionCheck() {
        if (MkUtility.checkConnectivity(this)) {
            apiInterface = ApiClient.getApiInterface(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("AppVersion", "1.0.0.2");
            map.put("UserType", "MEMBER");
            // Request number 1 is what routes the reply to the version branch of OnResponse.
            ApiClient.callApi(apiInterface.version(map), this, 1);
        } else {
            PopupClass.showPopUpWithTitleMessageOneButton(this, "Ok", "", "Sorry, No Internet connection found, Please check your network connection", "", new PopupCallBackOneButton() {
                @Override
                public void onFirstButtonClick() {
                    finish();
                }
            });
        }
    }

    /**
     * Parse errors in either branch are only printed, so the splash stays up with no next screen.
     */
    @Override
    public void OnResponse(String response, int apiRequest) {
        Log.e("RESPONSE", response);
        switch (apiRequest) {
            case 1:
                try {
                    JSONObject object = new JSONObject(response);
                    // The version reply is read through Error_Code, while the device reply below
                    // uses ErrorCode. Any non-zero value here ends with a popup that closes the
                    // activity.
                    if (object.getInt("Error_Code") == 0) {
                        deviceCheck();
                    } else {
                        PopupClass.showPopUpWithTitleMessageOneButton(SplashActivity.this, "OK", "", "THIS IS OLDER APP VERSION", "", new PopupCallBackOneButton() {
                            @Override
                            public void onFirstButtonClick() {
                                finish();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                Log.e("RES", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("ErrorCode") == 0) {
                        // Only the first DevileInfo entry is checked. An empty array makes
                        // getJSONObject(0) throw a JSONException, which is caught below.
                        JSONArray jsonArray = jsonObject.getJSONArray("DevileInfo");
                        // The device goes on to the biometric check only when that entry's
                        // deviceid equals this device's Settings.Secure.ANDROID_ID; any other
                        // value sends the user to LoginActivity.
                        if (jsonArray.getJSONObject(0).optString("deviceid").contentEquals(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID))) {
                            checkFinger();
                        } else {
                            startActivity(new Intent(this, LoginActivity.class));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * No screen is opened here, so after a failed request the splash stays until the user leaves.
     */
    @Override
    public void OnError(String errorResponse, int apiRequest) {
        Toast.makeText(this, errorResponse, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the stored user id with the MEMBER type as request 2, whose reply reaches OnResponse
     * case 2. Offline, it shows the same closing popup as the version check.
     */
    private void deviceCheck() {
        if (MkUtility.checkConnectivity(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userCode", AppPreferences.getUSER_ID(this));
            params.put("userType", "MEMBER");
            apiInterface = ApiClient.getApiInterface(this);
            ApiClient.callApi(apiInterface.deviceVerification(params), this, 2);
        } else {
            PopupClass.showPopUpWithTitleMessageOneButton(this, "Ok", "", "Sorry, No Internet connection found, Please check your network connection", "", new PopupCallBackOneButton() {
                @Override
                public void onFirstButtonClick() {
                    finish();
                }
            });
        }
    }

    /**
     * Routes on BiometricManager.canAuthenticate. Success and no-enrolled go through goNext with
     * check true or false. Missing or unavailable hardware skips the fingerprint count and opens
     * FingerPrint with finger 0 for a logged-in user, else LoginActivity. Any other status matches
     * no case and nothing opens.
     */
    private void checkFinger() {

        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                check = true;
                goNext();
                break;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                if (AppPreferences.getUserLoginStatus(this)) {
                    Intent intent = new Intent(this, FingerPrint.class);
                    intent.putExtra("finger", 0);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                if (AppPreferences.getUserLoginStatus(this)) {

                    Intent intent = new Intent(this, FingerPrint.class);
                    intent.putExtra("finger", 0);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:

                check = false;
                goNext();
                break;
        }

    }

    /**
     * Compares AppPreferences.getFingCount with the size of the list from
     * FingerprintManager.getEnrolledFingerprints, fetched by reflection. For a logged-in user,
     * equal counts open FingerPrint with finger 1 when check is true and 0 otherwise. For example,
     * a stored count of 2 against 3 enrolled fingerprints opens LoginActivity instead. A user not
     * logged in always gets LoginActivity, and a reflection failure is only printed with no screen
     * opened.
     */
    private void goNext() {
        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        try {
            Method method = FingerprintManager.class.getDeclaredMethod("getEnrolledFingerprints");
            @SuppressLint("MissingPermission") List enrolledFingerprints = (List) method.invoke(fingerprintManager);
            if (AppPreferences.getUserLoginStatus(SplashActivity.this)) {
                if (AppPreferences.getFingCount(this) != enrolledFingerprints.size()) {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                } else {
                    if (check) {
                        Intent intent = new Intent(SplashActivity.this, FingerPrint.class);
                        intent.putExtra("finger", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SplashActivity.this, FingerPrint.class);
                        intent.putExtra("finger", 0);
                        startActivity(intent);
                        finish();
                    }
                }
            } else {

                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers mNetworkReceiver for ConnectivityManager.CONNECTIVITY_ACTION;
     * unregisterNetworkChanges undoes this in onDestroy.
     */
    private void registerNetworkBroadcastForNougat() {

        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        registerReceiver(mNetworkReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered. It
     * is caught and printed so onDestroy finishes.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
