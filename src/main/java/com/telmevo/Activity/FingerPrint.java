/*
 * Decides how MainActivity is reached. When the int extra "finger" is 1, the continue button is
 * hidden and only a recognised scan moves on. Any other value, including a missing extra, leaves
 * the button and a no-fingerprint message. Both routes go through goMain, which replaces this
 * screen.
 */
package com.telmevo.Activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.telmevo.R;
import com.telmevo.databinding.FingerPrintBinding;

/**
 * Fingerprint entry: with the extra "finger" 1 a matching scan opens MainActivity; with 0 a button.
 */
public class FingerPrint extends AppCompatActivity {
    private FingerPrintBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.finger_print);
        // The listener is set in both modes; in the sensor mode the button is GONE, so it cannot
        // be pressed.
        binding.btContinue.setOnClickListener(view -> goMain());
        if (getIntent().getIntExtra("finger", 0) == 1) {
            binding.btContinue.setVisibility(View.GONE);
            binding.tvMessage.setText("Touch the fingerprint sensor");
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            fingerprintManager.authenticate(null, new CancellationSignal(), 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    goMain();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A scan that does not match only changes the message; the scan stays open for
                    // another try.
                    binding.tvMessage.setText("Fingerprint not recognised, try again");
                }
            }, null);
        } else {
            binding.tvMessage.setText("No fingerprint is set up on this device");
        }
    }

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes this screen, so Back from MainActivity does not come here again.
        finish();
    }
}
