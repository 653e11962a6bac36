package com.telmevo.PopUp;

import android.app.AlertDialog;
import android.content.Context;

public class PopupClass {
    // A dialog left only through its one button; a non-empty note follows the message.
    public static void showPopUpWithTitleMessageOneButton(Context context, String firstButton, String title, String message, String note, PopupCallBackOneButton callBack) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(note.isEmpty() ? message : message + "\n" + note)
                .setCancelable(false)
                .setPositiveButton(firstButton, (dialog, which) -> callBack.onFirstButtonClick())
                .show();
    }
}
