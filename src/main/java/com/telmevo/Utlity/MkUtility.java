/*
 * Static helpers: a connected-network check, today's date as day/month/year text, and conversion
 * of date text between two SimpleDateFormat patterns.
 */
package com.telmevo.Utlity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MkUtility {
    public static boolean checkConnectivity(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String setCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    public static String changeDateFormat(String from, String to, String date) {
        try {
            // Parses with from and formats with to; "dd/MM/yyyy" to "yyyy-MM-dd" moves the year to
            // the front. Text that does not parse comes back unchanged.
            return new SimpleDateFormat(to).format(new SimpleDateFormat(from).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
