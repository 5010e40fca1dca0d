/*
 * Base for tests that run the real app screens under Robolectric against a running Parse server.
 * It resets Parse's test hooks around each test, signs up throwaway users and can point Parse at a
 * dead port. Its helpers open screens, read their text, click buttons by label, read stored
 * preferences, and poll until background server work shows up.
 */
package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseTestHooks;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/** Runs a test against the Parse server of server/, with the app as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class LiveServer {

    @Before
    public void fastRetries() {
        // Shortens Parse's retry delays so that failures against a dead server surface quickly.
        ParseTestHooks.fastRetries();
    }

    @After
    public void resetParse() {
        // Resets the Parse test hooks after every test, pairing with fastRetries.
        ParseTestHooks.reset();
    }

    /**
     * Polls up to 2000 times, 10 ms apart, for roughly 20 seconds in all. Each round idles the
     * main looper so that callbacks posted by background Parse work can run. The final call fails
     * the test with timed out if the condition still doesn't hold.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int tries = 0; tries < 2000 && !done.call(); tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.call());
    }

    static String freshEmail() {
        // The letter u plus the first 8 characters of a random UUID, so each run signs up a
        // username that earlier runs have not used.
        return "u" + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
    }

    /** Signs up a fresh user, who becomes the current user. */
    static ParseUser signUp() throws ParseException {
        ParseUser user = new ParseUser();
        user.setUsername(freshEmail());
        user.setEmail(user.getUsername());
        user.setPassword("secret1");
        user.put("UserFullName", "Ann Example");
        user.put("mobile", "5550100");
        user.signUp();
        return user;
    }

    /** Points Parse at a local port that nothing listens on, as when the server can't be reached. */
    static void serverDown() throws Exception {
        // Binding port 0 gets a free port from the system, and closing it leaves a port that
        // refuses connections.
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        // Reset comes first; Parse is then initialized again with only an application id and the
        // dead address.
        ParseTestHooks.reset();
        Parse.initialize(new Parse.Configuration.Builder(RuntimeEnvironment.getApplication())
                .applicationId("redwallet").server("http://127.0.0.1:" + closedPort + "/parse/").build());
    }

    /** Saves these fields of the user on the server only, as the user's other device would. */
    static void onOtherDevice(ParseUser user, String fields) throws Exception {
        String server = RuntimeEnvironment.getApplication().getString(R.string.parse_server_url);
        // Calls the REST users endpoint directly, not through the local ParseUser, so the local
        // copy is stale until it is fetched again.
        HttpURLConnection http = (HttpURLConnection) new URL(server + "users/" + user.getObjectId()).openConnection();
        http.setRequestMethod("PUT");
        http.setRequestProperty("X-Parse-Application-Id", RuntimeEnvironment.getApplication().getString(R.string.parse_app_id));
        // The session token lets the request change the user's own record.
        http.setRequestProperty("X-Parse-Session-Token", user.getSessionToken());
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        http.getOutputStream().write(fields.getBytes(StandardCharsets.UTF_8));
        // Any status other than 200 means the server rejected the update.
        assertEquals(200, http.getResponseCode());
    }

    static ParseUser onServer(ParseUser user) throws ParseException {
        // Fetches a fresh copy from the server rather than reading the local object, so that
        // background saves can be checked.
        return ParseUser.getQuery().get(user.getObjectId());
    }

    static List<ParseObject> redeemRequestsOf(ParseUser user) throws ParseException {
        return ParseQuery.getQuery("RedeemRequestMetro").whereEqualTo("userName", user.getUsername()).find();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the screen through create, start and resume, so both onCreate and onResume
        // have run when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent earnIntent(Class<?> screen, int points) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("points", points);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String dialogTitle(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    static SharedPreferences prefs() {
        // The same preferences file the app opens with getPackageName, so tests can read and seed
        // the stored balance.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.synetor.earn.redwallet", Context.MODE_PRIVATE);
    }

    static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Idling lets the dialog's click handler, and anything it posts, finish before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity activity) {
        // Takes the next started intent off the queue, so each call returns a different one and
        // null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the button that shows this text, as a user would. */
    static void click(Activity activity, String text) {
        assertTrue("no button " + text, click(activity.getWindow().getDecorView(), text));
    }

    /**
     * Searches the view tree depth first; the first Button whose label matches exactly is clicked,
     * and the search stops there.
     */
    private static boolean click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
