/*
 * Sign-in layout binding: the user code and password fields and the sign-in button, found by id
 * under the given root. LoginActivity reads both fields when the button is pressed.
 */
package com.telmevo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.telmevo.R;

public final class LoginActivityBinding extends ViewDataBinding {
    public final EditText etUserCode;
    public final EditText etPassword;
    public final Button btLogin;

    private LoginActivityBinding(View root) {
        super(root);
        etUserCode = root.findViewById(R.id.etUserCode);
        etPassword = root.findViewById(R.id.etPassword);
        btLogin = root.findViewById(R.id.btLogin);
    }

    public static LoginActivityBinding bind(View view) {
        return new LoginActivityBinding(view);
    }
}
