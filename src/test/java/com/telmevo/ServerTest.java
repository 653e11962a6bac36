/*
 * Each test's lifecycle: startServer installs a dispatcher over replies, starts the server and
 * redirects ApiClient.BASE_URL to it, and stopServer shuts it down. waitFor, nextScreen and
 * popupMessage let tests wait for results posted to the main thread.
 */
package com.telmevo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.telmevo.Network.ApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Points ApiClient at a local server answering each path with its reply in replies (' for "). */
public abstract class ServerTest {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> replies = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the path is the key, so "/LoanStatus?UserCode=M1001&SchemeId=2" looks up
                // "/LoanStatus"; a path with no entry gets 404.
                String body = replies.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body.replace('\'', '"'));
            }
        });
        server.start();
        // url("/") ends in a slash, which Retrofit requires of a base URL.
        ApiClient.BASE_URL = server.url("/").toString();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds, idling the main looper so posted Retrofit callbacks run; on
        // timeout it returns without failing.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static String nextScreen(Activity activity) {
        // Takes the next recorded start intent off its queue, so each is returned once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    protected static String popupMessage() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
