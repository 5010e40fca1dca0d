/*
 * Starts the launcher screen under Robolectric and prints what a user would see first: its title,
 * the title of any dialog it opened, and the screen it started next. It asserts nothing and only
 * reports.
 */
package com.synetor.earn.redwallet;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app in its host, Robolectric, as the launcher would: `-Dtest=AppLauncher` (see README). */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Sends Android log output to the console alongside the printed lines.
        ShadowLog.stream = System.out;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("MainActivity started: " + main.getTitle());
        // Null when the launcher screen opened no dialog; the check below also skips a dialog that
        // has closed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Showing: " + ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        }
        // Null when the launcher screen started nothing, which the output reports as none.
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("Next screen: " + (next == null ? "none" : next.getComponent().getClassName()));
    }
}
