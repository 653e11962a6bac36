/*
 * Runs the splash, fingerprint and login screens under Robolectric against the mock server from
 * ServerTest. Each test checks which screen opens next, what lands in AppPreferences, and what
 * request bodies reach the server. The setup signs in member M1001 on device "device-1" with one
 * fingerprint, counted both in preferences and on the shadow sensor. Splash tests then change only
 * the device-verification reply or the stored count. afterSplash starts a splash and returns its
 * first launched intent, and signIn fills in and submits the login form.
 */
package com.telmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import com.telmevo.Activity.FingerPrint;
import com.telmevo.Activity.LoginActivity;
import com.telmevo.Activity.MainActivity;
import com.telmevo.Activity.SplashActivity;
import com.telmevo.Utlity.AppPreferences;
import com.telmevo.databinding.LoginActivityBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends ServerTest {
    /**
     * The deviceid here matches the ANDROID_ID set in setup, so this reply means the phone is
     * bound to the signed-in user.
     */
    private static final String BOUND = "{'ErrorCode':0,'DevileInfo':[{'deviceid':'device-1'}]}";
    private ShadowFingerprintManager sensor;

    @Before
    public void signedInWithOneFingerprint() {
        // Pinned so it matches BOUND and so the login request can be checked for DeviceId
        // "device-1".
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        AppPreferences.setUSER_ID(context, "M1001");
        AppPreferences.setUserLoginStatus(context, true);
        // The stored count (1) and the sensor's enrolled count (1) must agree for the splash to
        // pick FingerPrint. The second routing test breaks this by storing 2.
        AppPreferences.setFingCount(context, 1);
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setDefaultFingerprints(1);
        Shadow.<ShadowBiometricManager>extract(context.getSystemService(BiometricManager.class)).setCanAuthenticate(true);
        // Error_Code 0 lets the splash move on to device verification. The old-version test
        // overrides it with 3.
        replies.put("/VersionCheck", "{'Error_Code':0}");
    }

    private Intent afterSplash(String deviceReply) throws Exception {
        replies.put("/DeviceVerification", deviceReply);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash sends its requests off the main thread, so poll first. peek leaves the intent
        // queued and get then takes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void boundDeviceWithSameFingerprintsGoesToFingerPrint() throws Exception {
        Intent next = afterSplash(BOUND);
        assertEquals(FingerPrint.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("finger", -1));
        // takeRequest yields the earliest request the server recorded, and its body must carry the
        // app version string.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"AppVersion\":\"1.0.0.2\""));
    }

    @Test
    public void otherDeviceUnknownUserOrChangedFingerprintsGoToLogin() throws Exception {
        String login = LoginActivity.class.getName();
        // Three ways to reach login: a reply naming another device, ErrorCode 1, and 2 stored
        // fingerprints against the sensor's 1. Each call builds a fresh splash.
        assertEquals(login, afterSplash(BOUND.replace("device-1", "other")).getComponent().getClassName());
        assertEquals(login, afterSplash("{'ErrorCode':1}").getComponent().getClassName());
        AppPreferences.setFingCount(context, 2);
        assertEquals(login, afterSplash(BOUND).getComponent().getClassName());
    }

    @Test
    public void oldVersionPopupButtonClosesSplash() throws Exception {
        replies.put("/VersionCheck", "{'Error_Code':3}");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("THIS IS OLDER APP VERSION", popupMessage());
        // Clicking the popup's positive button should end the splash, so the wait below is on
        // isFinishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void splashLeftWithinTwoSecondsSendsNothing() throws Exception {
        // The splash is destroyed right after setup, before its delayed start sends anything.
        Robolectric.buildActivity(SplashActivity.class).setup().destroy();
        // The wait gives any late request time to arrive. Passing needs the count still at 0
        // afterwards.
        waitFor(() -> server.getRequestCount() > 0);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedVersionCheckIsToastedAndSplashStays() throws Exception {
        // With the server down the version check fails. The toast then shows a JSON error body
        // that starts with status 0, and the splash stays open.
        server.shutdown();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("{\"status\":0,"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lostConnectionIsToldAndNothingIsSent() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A null active network followed by the connectivity broadcast simulates a dropped
        // connection.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(popupMessage().startsWith("Sorry, No Internet"));
        assertEquals("Internet connection lost", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void fingerPrintTellsFailedScanAndOpensMainOnMatch() {
        Intent intent = new Intent(context, FingerPrint.class).putExtra("finger", 1);
        FingerPrint activity = Robolectric.buildActivity(FingerPrint.class, intent).setup().get();
        // A failed scan must only update tvMessage and keep the screen open. Only the later
        // successful scan moves on to MainActivity.
        sensor.authenticationFails();
        assertEquals("Fingerprint not recognised, try again", ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString());
        assertFalse(activity.isFinishing());
        sensor.authenticationSucceeds();
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    private LoginActivity signIn(String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The generated binding is attached to the content view so its fields reach the real form
        // widgets.
        LoginActivityBinding binding = LoginActivityBinding.bind(activity.findViewById(android.R.id.content));
        binding.etUserCode.setText("M1002");
        binding.etPassword.setText(password);
        binding.btLogin.performClick();
        return activity;
    }

    @Test
    public void goodLoginStoresMemberAndOpensMain() throws Exception {
        AppPreferences.setUserLoginStatus(context, false);
        // The sensor now reports 2 fingerprints, and a successful login must store that count, as
        // the assertion on getFingCount shows.
        sensor.setDefaultFingerprints(2);
        replies.put("/Login", "{'ErrorCode':0}");
        LoginActivity activity = signIn("secret");
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertEquals("M1002", AppPreferences.getUSER_ID(context));
        assertTrue(AppPreferences.getUserLoginStatus(context));
        assertEquals(2, AppPreferences.getFingCount(context));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"DeviceId\":\"device-1\""));
    }

    @Test
    public void emptyLoginFieldSendsNothingAndRefusalShowsServerMessage() throws Exception {
        // An empty password is rejected by the screen itself with a toast, and no request is sent.
        signIn("");
        assertEquals("Please enter user code and password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
        // A refusal from the server is shown by toasting its Message text, and the login screen
        // stays open.
        replies.put("/Login", "{'ErrorCode':1,'Message':'Wrong password'}");
        LoginActivity activity = signIn("wrong");
        waitFor(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
