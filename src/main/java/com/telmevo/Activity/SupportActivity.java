/*
 * Shows the support screen through view binding and makes its back icon perform the normal back
 * action.
 */
package com.telmevo.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telmevo.databinding.SupportActivityBinding;

public class SupportActivity extends AppCompatActivity {
    private SupportActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SupportActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        clickMethod();
    }

    private void clickMethod() {
        binding.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }
}
