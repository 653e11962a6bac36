/*
 * For any broadcast it gets, shows a short toast when no connected network is active, and nothing
 * otherwise.
 */
package com.telmevo.Utlity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MkUtility.checkConnectivity(context)) {
            Toast.makeText(context, "Internet connection lost", Toast.LENGTH_SHORT).show();
        }
    }
}
