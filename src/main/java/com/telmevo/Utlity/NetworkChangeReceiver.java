package com.telmevo.Utlity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells the user when a connectivity change leaves the device without a connection.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MkUtility.checkConnectivity(context)) {
            Toast.makeText(context, "Internet connection lost", Toast.LENGTH_SHORT).show();
        }
    }
}
