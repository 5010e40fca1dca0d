/*
 * Checks each earning screen end to end against the live server. The reward must land in both the
 * static balance and the stored pointsRokda value, and each screen's once-only rule must hold,
 * whether per day, per channel or per survey. Every test sets AdActivity.score first, because it
 * is static and would otherwise carry over from earlier tests.
 */
package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.parse.ParseUser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EarnTest extends LiveServer {

    /**
     * The message the video screen shows once the day's count has reached AdActivity.adCountDay.
     */
    private static final String QUOTA = "You have finished your video quota for today. Come back again tomorrow to earn more points.";

    @Test
    public void dailyCheckInPaysOncePerDay() {
        AdActivity.score = 0;
        // Two visits on the same day: the first pays 10 and the second finds the reward already
        // taken, so the balance is still 10 after both.
        for (int visit = 0; visit < 2; visit++) {
            DailyCheckinActivity screen = open(DailyCheckinActivity.class, earnIntent(DailyCheckinActivity.class, 10));
            assertEquals(10, AdActivity.score);
            assertEquals(10, prefs().getInt("pointsRokda", 0));
            assertTrue(text(screen, R.id.textView4).startsWith(visit == 0 ? "You just got 10 points" : "You already got 10 points"));
            screen.findViewById(R.id.claimReward).performClick();
            assertEquals(View.VISIBLE, screen.findViewById(R.id.checkedIn).getVisibility());
        }
    }

    @Test
    public void watchingAVideoPaysUntilTheDailyQuota() {
        AdActivity.score = 0;
        // Today's paid video count is read under this dated key.
        String countKey = new SimpleDateFormat("yyMMdd").format(new Date()) + "adcount";
        // Category 2 selects the Action channel, as the heading check confirms.
        WatchAdActivity screen = open(WatchAdActivity.class, earnIntent(WatchAdActivity.class, 5).putExtra("Category", 2));
        assertTrue(text(screen, R.id.textView5).startsWith("Explore new Action"));
        assertEquals("Video Loaded", text(screen, R.id.textView9));
        assertTrue(screen.findViewById(R.id.watchVideoButton).isEnabled());
        click(screen, "Watch Video");
        assertEquals(5, AdActivity.score);
        assertEquals(5, prefs().getInt("pointsRokda", 0));
        assertEquals("5 points earned", ShadowToast.getTextOfLatestToast());
        assertEquals("Switch to a different channel to watch more videos.", text(screen, R.id.textView9));
        assertEquals(1, prefs().getInt(countKey, 0));

        // A 40 percent watch must pay nothing; the value goes back to 100 right after the click so
        // that later watches complete.
        AppLovinIncentivizedInterstitial.percentWatched = 40;
        screen = open(WatchAdActivity.class, earnIntent(WatchAdActivity.class, 5));
        click(screen, "Watch Video");
        AppLovinIncentivizedInterstitial.percentWatched = 100;
        assertEquals(5, AdActivity.score);
        assertEquals(5, prefs().getInt("pointsRokda", 0));

        // Filling the count to the limit makes the next watch refuse payment and leave the count
        // where it was.
        prefs().edit().putInt(countKey, AdActivity.adCountDay).apply();
        screen = open(WatchAdActivity.class, earnIntent(WatchAdActivity.class, 5).putExtra("Category", 9));
        assertTrue(text(screen, R.id.textView5).startsWith("Explore new Beauty"));
        click(screen, "Watch Video");
        assertEquals(QUOTA, text(screen, R.id.textView9));
        assertEquals(5, AdActivity.score);
        assertEquals(AdActivity.adCountDay, prefs().getInt(countKey, 0));
    }

    @Test
    public void surveyPaysOnceThenNoneIsAvailable() throws Exception {
        // The survey needs a signed-in user, so one is created on the server.
        signUp();
        AdActivity.score = 0;
        open(TakeSurvey.class, earnIntent(TakeSurvey.class, 25));
        // Idling the main looper runs the callbacks posted by the survey screen before the balance
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, AdActivity.score);
        assertEquals(25, prefs().getInt("pointsRokda", 0));
        assertTrue(ShadowToast.showedToast("25 points earned."));

        // A second survey finds none left: it shows the message in a toast and on screen, and the
        // balance stays at 25.
        TakeSurvey next = open(TakeSurvey.class, earnIntent(TakeSurvey.class, 25));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No surveys are available right now.", ShadowToast.getTextOfLatestToast());
        assertEquals("No surveys are available right now. Please come back later.", text(next, R.id.surres));
        assertEquals(25, AdActivity.score);
    }

    @Test
    public void subscribingPaysOncePerChannel() throws Exception {
        final ParseUser user = signUp();
        AdActivity.score = 0;
        String channel = RuntimeEnvironment.getApplication().getString(R.string.youtube_channel);
        Subscribe screen = open(Subscribe.class, earnIntent(Subscribe.class, 20).putExtra("channel", channel));
        // Each click opens the channel in YouTube, but only the first click pays 20.
        for (int click = 0; click < 2; click++) {
            screen.findViewById(R.id.subs).performClick();
            assertEquals("vnd.youtube:" + channel, next(screen).getDataString());
            assertEquals(20, AdActivity.score);
        }
        // The user field for this channel is the channel id with its dashes removed; waitFor polls
        // until the background save reaches the server.
        final String key = channel.replace("-", "");
        waitFor(() -> onServer(user).getBoolean(key));
        assertEquals(20, onServer(user).getInt("Score"));
    }

    @Test
    public void spinPaysOncePerDayAndNeedsTheNetwork() {
        AdActivity.score = 0;
        SpinWin spin = open(SpinWin.class, new Intent());
        click(spin, "Spin");
        // The prize is random, so the test records it and checks that it lies between 1 and 10.
        int won = AdActivity.score;
        assertTrue(won >= 1 && won <= 10);
        assertEquals(won, prefs().getInt("pointsRokda", 0));
        click(spin, "Spin");
        assertEquals(won, AdActivity.score);
        assertTrue(text(spin, R.id.spinResult).startsWith("You already"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening the spin screen must redirect to the internet screen and
        // finish.
        shadowOf(cm).setActiveNetworkInfo(null);
        spin = open(SpinWin.class, new Intent());
        Intent internet = next(spin);
        assertEquals(InternetActivity.class.getName(), internet.getComponent().getClassName());
        assertEquals("spin", internet.getStringExtra("from"));
        assertTrue(spin.isFinishing());
    }
}
