/*
 * Covers the redeem flow against the live server. Offers refuse when the balance is short, and a
 * successful redeem takes the points at once and saves a RedeemRequestMetro row. A failed save
 * gives the points back, and the follow-up screen allows submission only after sharing and rating.
 * The last test checks that the profile shows the signed-up user's details.
 */
package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RedeemTest extends LiveServer {

    /**
     * Waits until the server holds a request for the user, then checks that the first one carries
     * the redeemed points and the user's email.
     */
    private static void assertOneRequest(final ParseUser user, int points) throws Exception {
        waitFor(() -> !redeemRequestsOf(user).isEmpty());
        ParseObject request = redeemRequestsOf(user).get(0);
        assertEquals(points, request.getInt("score"));
        assertEquals(user.getEmail(), request.getString("email"));
    }

    @Test
    public void redeemNeedsEnoughPointsThenSavesTheRequestOrOpensAfterRedeem() throws Exception {
        ParseUser user = signUp();
        AdActivity.score = 500;
        AdActivity.showAfterRedeem = false;
        RedeemActivity redeem = open(RedeemActivity.class, new Intent());
        ListView offers = (ListView) redeem.findViewById(R.id.redeemList);
        // Offers in list order: the first four pay out through PAYTM, the last through PAYPAL.
        String[] descriptions = {"Get upto 1100 Rs on 3000 points", "Get upto 1900 Rs on 5000 points",
                "Get upto 300 Rs on 1000 points", "Get upto 700 Rs on 2000 points", "Get upto 10$ on 1000 points"};
        String[] needed = {"3000 points needed", "5000 points needed", "1000 points needed", "2000 points needed", "Minimum 1000 points needed"};
        assertEquals(5, offers.getCount());
        for (int i = 0; i < 5; i++) {
            View row = offers.getAdapter().getView(i, null, offers);
            assertEquals(i < 4 ? "Redeem via PAYTM" : "Redeem via PAYPAL", ((TextView) row.findViewById(R.id.textView)).getText());
            assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.textView2)).getText());
            assertNotNull(((ImageView) row.findViewById(R.id.imageView)).getDrawable());
            assertNotNull(((ImageView) row.findViewById(R.id.imageView2)).getDrawable());
            // With 500 points every offer is refused with a toast naming its threshold, and the
            // balance is untouched.
            offers.performItemClick(null, i, i);
            assertEquals(needed[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(500, AdActivity.score);

        // 3500 covers offer 0, which costs 3000: the balance drops to 500 in memory and in
        // preferences before the server save finishes.
        AdActivity.score = 3500;
        offers.performItemClick(null, 0, 0);
        assertEquals(500, AdActivity.score);
        assertEquals(500, prefs().getInt("pointsRokda", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("3000 points redeemed!!", dialogTitle(dialog));
        // The positive button opens the app's store page.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.synetor.earn.redwallet", next(redeem).getDataString());
        assertOneRequest(user, 3000);

        // With showAfterRedeem on, redeeming opens AfterRedeem with the points in the Points extra
        // and takes nothing yet, so the deduction is left to that screen.
        AdActivity.showAfterRedeem = true;
        AdActivity.score = 5000;
        offers.performItemClick(null, 1, 1);
        Intent after = next(redeem);
        assertEquals(AfterRedeem.class.getName(), after.getComponent().getClassName());
        assertEquals(5000, after.getIntExtra("Points", 0));
        assertEquals(5000, AdActivity.score);
    }

    @Test
    public void aRedeemRequestThatCannotBeSavedGivesThePointsBack() throws Exception {
        signUp();
        // The user is signed up first and Parse is then pointed at a dead port, so the user exists
        // but the redeem request can't be saved.
        serverDown();
        AdActivity.score = 3500;
        AdActivity.showAfterRedeem = false;
        RedeemActivity redeem = open(RedeemActivity.class, new Intent());
        ((ListView) redeem.findViewById(R.id.redeemList)).performItemClick(null, 0, 0);
        // The points are taken at once, and the failed save later returns them, to 3500 both in
        // memory and in storage.
        assertEquals(500, AdActivity.score);
        waitFor(() -> AdActivity.score == 3500);
        assertEquals(3500, prefs().getInt("pointsRokda", 0));

        // AfterRedeem's submit follows the same rule: it takes 3000, then refunds them when the
        // save fails.
        AfterRedeem after = open(AfterRedeem.class, new Intent().putExtra("Points", 3000));
        after.findViewById(R.id.subReqBut).performClick();
        assertEquals(500, AdActivity.score);
        waitFor(() -> AdActivity.score == 3500);
        assertEquals(3500, prefs().getInt("pointsRokda", 0));
    }

    /**
     * Clicks a button that starts a screen for a result, checks its request code and answers with
     * RESULT_OK, as if the user had come back from sharing or rating.
     */
    private static void answer(Activity activity, int view, int requestCode) {
        activity.findViewById(view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void afterRedeemSubmitsOnlyAfterFiveSharesAndARating() throws Exception {
        ParseUser user = signUp();
        AdActivity.score = 3000;
        AfterRedeem after = open(AfterRedeem.class, new Intent().putExtra("Points", 3000));
        Button submit = (Button) after.findViewById(R.id.subReqBut);
        // Three answered shares move the label to 1, then 3, then 5 shares; submit stays disabled
        // until the rating is answered too.
        for (String shares : new String[]{"1", "3", "5"}) {
            assertFalse(submit.isEnabled());
            answer(after, R.id.shareWhatsappButton, 1);
            assertEquals("Total Shares: " + shares, text(after, R.id.shareWhatsappButton));
        }
        assertFalse(submit.isEnabled());
        answer(after, R.id.rateBut, 2);
        assertTrue(submit.isEnabled());

        submit.performClick();
        // Submitting takes all 3000 points, stores 0, closes the screen and saves one request.
        assertEquals(0, AdActivity.score);
        assertEquals(0, prefs().getInt("pointsRokda", -1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your request will be processed"));
        assertTrue(after.isFinishing());
        assertOneRequest(user, 3000);
    }

    @Test
    public void profileShowsTheUserEarningsReferralsAndContact() throws Exception {
        ParseUser user = signUp();
        ParseObject referral = new ParseObject("ReferralData");
        // The referral row is keyed by the upper-cased username, which is the user's email.
        referral.put("id", user.getUsername().toUpperCase());
        referral.put("noOfReferrals", 7);
        referral.save();
        AdActivity.score = 360;
        final ProfileActivity profile = open(ProfileActivity.class, new Intent());
        assertEquals("Ann Example", text(profile, R.id.textView16));
        assertEquals("360", text(profile, R.id.profilescore));
        // 360 points are shown as 2$ / Rs.120.
        assertEquals("2$ / Rs.120", text(profile, R.id.profileearninginrs));
        assertEquals("Email      : " + user.getUsername(), text(profile, R.id.emailtxt));
        assertEquals("Mobile     : 5550100", text(profile, R.id.numbertxt));
        // The referral count comes from a background query, so the test waits for it.
        waitFor(() -> text(profile, R.id.referrals).equals("Referrals : 7"));

        click(profile, "Contact Us");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Thanks for contacting us.", dialogTitle(dialog));
    }
}
