/*
 * Drives the sign-up and log-in forms under Robolectric against a live Parse server, and checks
 * where each submission leads and what the server stored. fromSign presses a SignActivity button
 * by its label and opens the screen that button started. nextAfterServer waits for the form's
 * asynchronous answer before it reads the next started intent. Each test submits twice, so the
 * second pass meets whatever the first pass left on the server or in the toast record.
 */
package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignTest extends LiveServer {

    /** Opens the screen that this SignActivity button leads to. */
    private static <T extends Activity> T fromSign(String button, Class<T> screen) {
        SignActivity sign = open(SignActivity.class, new Intent());
        click(sign, button);
        Intent intent = next(sign);
        // Checks the target before opening it, so a button that leads elsewhere fails here rather
        // than later inside open.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static Intent nextAfterServer(final Activity activity) throws Exception {
        // Either a toast (the server refused) or a started activity (it accepted) ends the wait. A
        // toast still recorded from an earlier pass would end the wait at once.
        waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    @Test
    public void signUpSavesTheUserOnceAndGoesHome() throws Exception {
        // Both passes use one address, so the second sign-up collides with the account the first
        // pass created.
        String email = freshEmail();
        for (int attempt = 0; attempt < 2; attempt++) {
            SignUpActivity form = fromSign("Sign Up", SignUpActivity.class);
            type(form, R.id.name, "Ann Example");
            type(form, R.id.email, email);
            type(form, R.id.mobile, "5550100");
            type(form, R.id.password, "secret1");
            click(form, "Sign Up");
            Intent next = nextAfterServer(form);
            if (attempt == 0) {
                assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
                // On the server copy, username and email both hold the typed address.
                ParseUser saved = onServer(ParseUser.getCurrentUser());
                assertEquals(email, saved.getUsername());
                assertEquals(email, saved.getEmail());
                assertEquals("Ann Example", saved.getString("UserFullName"));
                assertEquals("5550100", saved.getString("mobile"));
            } else {
                assertNull(next);
                assertEquals("Account already exists for this username.", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void logInNeedsTheRightPassword() throws Exception {
        String email = signUp().getUsername();
        // With nobody logged in, the later getCurrentUser check can pass only through the form's
        // own log-in. For that pass to succeed, 'secret1' must be the password signUp registered.
        ParseUser.logOut();
        for (String password : new String[]{"wrong", "secret1"}) {
            LogInActivity form = fromSign("Log In", LogInActivity.class);
            type(form, R.id.email, email);
            type(form, R.id.password, password);
            click(form, "Log In");
            Intent next = nextAfterServer(form);
            if (password.equals("wrong")) {
                assertNull(next);
                assertEquals("Invalid username/password.", ShadowToast.getTextOfLatestToast());
                // Clears the failure toast; otherwise the next pass's nextAfterServer would return
                // on it at once.
                ShadowToast.reset();
            } else {
                assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(email, ParseUser.getCurrentUser().getUsername());
                assertTrue(form.isFinishing());
            }
        }
    }
}
