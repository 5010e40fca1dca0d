/*
 * Tests MainActivity's start-up paths under Robolectric against a live Parse server. These are the
 * terms dialog until the user agrees, routing a logged-in user to AdActivity while the saved score
 * is reconciled with the server, and Google sign-in handing off to SignUpActivity. State carries
 * between steps through shared preferences ('agreed', 'pointsRokda') and the current ParseUser.
 * termsDialog takes the dialog Robolectric last recorded and requires it to be showing.
 * signInAnswer builds a GoogleSignInAccount by writing its SafeParcel fields by hand.
 */
package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends LiveServer {

    private static AlertDialog termsDialog() {
        // Throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstRunAsksForTheTermsUntilAgreed() {
        MainActivity main = open(MainActivity.class, new Intent());
        AlertDialog first = termsDialog();
        press(first, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Please accept terms and conditions to continue.", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        click(main, "Accept Terms and Conditions");
        AlertDialog again = termsDialog();
        // A different object, so the button builds a fresh dialog rather than reshowing the
        // declined one.
        assertNotSame(first, again);
        press(again, DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("agreed", false));
        assertEquals(SignActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesHomeWithTheScoreSavedAndLaterStartsSkipTheTerms() throws Exception {
        final ParseUser user = signUp();
        // The local score is set before start, and the test expects MainActivity to push it to the
        // server as Score.
        prefs().edit().putInt("pointsRokda", 40).apply();
        MainActivity main = open(MainActivity.class, new Intent());
        press(termsDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(AdActivity.class.getName(), next(main).getComponent().getClassName());
        // The upload is asynchronous, so Score is read only after the server's 'updated' flag
        // turns true.
        waitFor(() -> onServer(user).getBoolean("updated"));
        assertEquals(40, onServer(user).getInt("Score"));

        // With the dialog record cleared, a null latest dialog proves the second start showed
        // none, because 'agreed' is already stored.
        ShadowDialog.reset();
        main = open(MainActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(AdActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void aStaleCachedUserKeepsTheScoreThatAnotherDeviceSaved() throws Exception {
        // Local 10 against the server's 500: after each start, 500 must be both the cached and the
        // server value.
        prefs().edit().putInt("pointsRokda", 10).apply();
        for (int start = 0; start < 2; start++) {
            final ParseUser user = signUp();
            // Changes only the server copy, which leaves the locally cached current user stale.
            onOtherDevice(user, "{\"Score\":500,\"updated\":true}");
            MainActivity main = open(MainActivity.class, new Intent());
            // Only the first start shows the terms; 'agreed' stays stored for the second start.
            if (start == 0) press(termsDialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(AdActivity.class.getName(), next(main).getComponent().getClassName());
            waitFor(() -> ParseUser.getCurrentUser().getInt("Score") == 500);
            assertEquals(500, onServer(user).getInt("Score"));
        }
    }

    private static Intent signInAnswer(String name, String email) {
        Parcel p = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, 3);
        SafeParcelWriter.writeString(p, 4, email, false);
        SafeParcelWriter.writeString(p, 5, name, false);
        SafeParcelWriter.finishObjectHeader(p, header);
        // Rewinds to the start, so createFromParcel reads from the header just written.
        p.setDataPosition(0);
        return new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.CREATOR.createFromParcel(p));
    }

    private static Intent pressGoogleSignIn(Activity main) {
        ((ViewGroup) main.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivityForResult().requestCode);
        return next(main);
    }

    @Test
    public void googleSignInFillsSignUpOrSaysItFailed() {
        MainActivity main = open(MainActivity.class, new Intent());
        shadowOf(main).receiveResult(pressGoogleSignIn(main), Activity.RESULT_CANCELED, new Intent());
        assertEquals("Error Occured", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        shadowOf(main).receiveResult(pressGoogleSignIn(main), Activity.RESULT_OK, signInAnswer("Ann Example", "ann@example.com"));
        Intent signUp = next(main);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // A successful sign-in finishes MainActivity and passes the name and email on, and
        // SignUpActivity shows them in its fields.
        assertTrue(main.isFinishing());
        SignUpActivity form = open(SignUpActivity.class, signUp);
        assertEquals("Ann Example", ((EditText) form.findViewById(R.id.name)).getText().toString());
        assertEquals("ann@example.com", ((EditText) form.findViewById(R.id.email)).getText().toString());
    }
}
