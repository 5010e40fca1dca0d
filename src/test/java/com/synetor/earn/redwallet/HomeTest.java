/*
 * Drives the home screen against the live server. It must show the stored balance and load every
 * slide and the Config flag, and each button or channel row must start the expected screen with
 * its reward. The other tests cover the internet screen, both when the server can't be reached and
 * when Retry is pressed before and after the network returns.
 */
package com.synetor.earn.redwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.parse.ParseObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends LiveServer {

    @Test
    public void homeShowsScoreSlidesConfigAndOpensEachEarningScreen() throws Exception {
        // Saves a Config row with showAfterRedeem true. The static is cleared first, so the wait
        // below proves that the home query set it.
        ParseObject config = new ParseObject("Config");
        config.put("showAfterRedeem", true);
        config.save();
        AdActivity.showAfterRedeem = false;
        prefs().edit().putInt("pointsRokda", 120).apply();

        final AdActivity home = open(AdActivity.class, new Intent());
        assertEquals("120", ((TextView) home.findViewById(R.id.score)).getText().toString());
        // The slider's first child holds one view per slide image.
        final ViewGroup slides = (ViewGroup) ((ViewGroup) home.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(home.getResources().getStringArray(R.array.slider_images).length, slides.getChildCount());
        // Done once every slide image has a drawable and the Config callback has run.
        waitFor(() -> {
            for (int i = 0; i < slides.getChildCount(); i++) {
                if (((ImageView) slides.getChildAt(i)).getDrawable() == null) return false;
            }
            return AdActivity.showAfterRedeem;
        });

        String[] buttons = {"Daily Check-in", "Take a Survey", "Subscribe", "Spin and Win", "Redeem", "Profile"};
        Class<?>[] screens = {DailyCheckinActivity.class, TakeSurvey.class, Subscribe.class, SpinWin.class, RedeemActivity.class, ProfileActivity.class};
        // Screens without a reward send no points extra, so getIntExtra falls back to 0.
        int[] points = {10, 25, 20, 0, 0, 0};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            Intent intent = next(home);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(points[i], intent.getIntExtra("points", 0));
            if (screens[i] == Subscribe.class) {
                // The channel id contains dashes, which the subscribe test strips to form the user
                // field name.
                assertTrue(intent.getStringExtra("channel").contains("-"));
            }
        }
        ListView channels = (ListView) home.findViewById(R.id.channels);
        assertEquals(6, channels.getCount());
        for (int i = 0; i < 6; i++) {
            // Row i must open the video screen with Category i and a 5 point reward.
            channels.performItemClick(null, i, i);
            Intent intent = next(home);
            assertEquals(WatchAdActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(5, intent.getIntExtra("points", 0));
            assertEquals(i, intent.getIntExtra("Category", -1));
        }
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeWithTheServerUnreachableOpensTheInternetScreen() throws Exception {
        // Parse now points at a closed port, so the Config query fails with a connection error
        // rather than OBJECT_NOT_FOUND.
        serverDown();

        final AdActivity home = open(AdActivity.class, new Intent());
        waitFor(home::isFinishing);
        Intent internet = next(home);
        assertEquals(InternetActivity.class.getName(), internet.getComponent().getClassName());
        assertEquals("server", internet.getStringExtra("from"));
        InternetActivity screen = open(InternetActivity.class, internet);
        assertTrue(((TextView) screen.findViewById(R.id.textView13)).getText().toString().startsWith("Internet Error."));
    }

    @Test
    public void internetScreenRetriesUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // from=spin retries into the spin screen; no from value retries into home.
        String[] froms = {"spin", null};
        Class<?>[] retryTo = {SpinWin.class, AdActivity.class};
        for (int i = 0; i < froms.length; i++) {
            shadowOf(cm).setActiveNetworkInfo(null);
            InternetActivity screen = open(InternetActivity.class, new Intent().putExtra("from", froms[i]));
            // Retry with no network starts nothing and keeps the screen open.
            click(screen, "Retry");
            assertNull(next(screen));
            assertFalse(screen.isFinishing());

            shadowOf(cm).setActiveNetworkInfo(network);
            click(screen, "Retry");
            assertEquals(retryTo[i].getName(), next(screen).getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
