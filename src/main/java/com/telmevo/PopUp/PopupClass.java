package com.telmevo.PopUp;

import android.app.AlertDialog;
import android.content.Context;

public class PopupClass {
    /**
     * Shows a dialog that can only be left through its one button, which calls back. The note, if
     * not empty, follows the message on a line of its own.
     */
    public static void showPopUpWithTitleMessageOneButton(Context context, String firstButton, String title, String message, String note, PopupCallBackOneButton callBack) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(note.isEmpty() ? message : message + "\n" + note)
                .setCancelable(false)
                .setPositiveButton(firstButton, (dialog, which) -> callBack.onFirstButtonClick())
                .show();
    }
}
