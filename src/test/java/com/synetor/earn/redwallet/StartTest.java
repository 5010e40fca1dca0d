package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.parse.ParseTestHooks;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void resetParse() {
        ParseTestHooks.reset();
    }

    @Test
    public void firstRunShowsTheTermsDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
    }
}
