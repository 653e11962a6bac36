/*
 * Static accessors over one private SharedPreferences file holding the user code, a login flag and
 * a fingerprint count. Getters give "", false and 0 when nothing is stored. Setters use apply, so
 * a new value reads back at once while the disk write finishes later.
 */
package com.telmevo.Utlity;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    public static String getUSER_ID(Context context) {
        return prefs(context).getString("USER_ID", "");
    }

    public static void setUSER_ID(Context context, String userId) {
        prefs(context).edit().putString("USER_ID", userId).apply();
    }

    public static boolean getUserLoginStatus(Context context) {
        return prefs(context).getBoolean("LOGIN_STATUS", false);
    }

    public static void setUserLoginStatus(Context context, boolean status) {
        prefs(context).edit().putBoolean("LOGIN_STATUS", status).apply();
    }

    public static int getFingCount(Context context) {
        return prefs(context).getInt("FING_COUNT", 0);
    }

    public static void setFingCount(Context context, int count) {
        prefs(context).edit().putInt("FING_COUNT", count).apply();
    }
}
