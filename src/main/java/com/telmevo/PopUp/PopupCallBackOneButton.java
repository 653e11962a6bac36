/*
 * Callback for the single button of PopupClass's dialog.
 */
package com.telmevo.PopUp;

public interface PopupCallBackOneButton {
    void onFirstButtonClick();
}
