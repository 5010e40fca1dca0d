/*
 * Runs the home screen: it shows the shared point balance, fills a banner slider and a video
 * channel list, and starts each earning or account screen with its reward in a points extra. The
 * static score is the in-memory balance that other screens change directly and then store under
 * pointsRokda. A background Config query sets showAfterRedeem, or sends the user to the internet
 * screen when the server can't be reached.
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.synetor.earn.redwallet.models.MovieModel;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

public class AdActivity extends AppCompatActivity {

    /**
     * The balance every screen shares; whoever changes it must also store it under pointsRokda, or
     * onCreate here reloads the old value.
     */
    public static int score;
    public static int adCount;
    /**
     * The daily video limit: the tests fill the day's ad count to this value and then expect the
     * quota message instead of a reward.
     */
    public static int adCountDay = 105;
    /**
     * Set from the server Config row; it keeps its last value when no Config row exists.
     */
    public static boolean showAfterRedeem;
    TextView scoreText;

    /**
     * Writes the balance to the current user's Score field and saves it without waiting for the
     * result or reporting errors.
     */
    public static void updateUserScore(int score) {
        ParseUser.getCurrentUser().put("Score", score);
        ParseUser.getCurrentUser().saveInBackground();
    }

    /**
     * Builds a save callback that gives the points back when the save fails. For example, a 3000
     * point redeem that took the balance from 3500 to 500 returns it to 3500, stores that and
     * shows the server error. A successful save changes nothing.
     */
    public static SaveCallback refundIfNotSaved(final Context context, final int points) {
        return new SaveCallback() {
            public void done(ParseException e) {
                if (e != null) {
                    score += points;
                    context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("pointsRokda", score).apply();
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        // Reloads the balance so a new home screen starts from what was last stored, which is 0 on
        // first run.
        score = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("pointsRokda", 0);
        scoreText = findViewById(R.id.score);

        // Registers the loader that the slider uses for every slide, before the adapter creates
        // any of them.
        Slider.init(new ImageLoader(this));
        ArrayList<MovieModel> slides = new ArrayList<MovieModel>();
        for (String url : getResources().getStringArray(R.array.slider_images)) {
            slides.add(new MovieModel(url));
        }
        ((Slider) findViewById(R.id.slider)).setAdapter(new MainSliderAdapter(slides.size(), slides));

        ListView channels = findViewById(R.id.channels);
        channels.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.video_channels)));
        channels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position becomes the Category extra, so list order decides which
                // category each row opens; every video pays 5.
                startActivity(earnIntent(WatchAdActivity.class, 5).putExtra("Category", i));
            }
        });

        // Only the first Config object is read. When none exists, OBJECT_NOT_FOUND leaves
        // showAfterRedeem unchanged; any other error, such as an unreachable server, opens the
        // internet screen with from=server and closes home.
        ParseQuery.getQuery("Config").getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(ParseObject object, ParseException e) {
                if (object != null) {
                    showAfterRedeem = object.getBoolean("showAfterRedeem");
                } else if (e.getCode() != ParseException.OBJECT_NOT_FOUND) {
                    startActivity(new Intent(getApplicationContext(), InternetActivity.class).putExtra("from", "server"));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every return, so points earned on other screens show without recreating this
        // screen.
        scoreText.setText(Integer.toString(score));
    }

    /**
     * Every earning screen reads its reward from the points extra; the fixed amounts are set by
     * the callers below.
     */
    private Intent earnIntent(Class<?> activity, int points) {
        return new Intent(getApplicationContext(), activity).putExtra("points", points);
    }

    public void dailyCheckin(View view) {
        startActivity(earnIntent(DailyCheckinActivity.class, 10));
    }

    public void takeSurvey(View view) {
        startActivity(earnIntent(TakeSurvey.class, 25));
    }

    public void subscribe(View view) {
        startActivity(earnIntent(Subscribe.class, 20).putExtra("channel", getString(R.string.youtube_channel)));
    }

    public void spinWin(View view) {
        startActivity(new Intent(getApplicationContext(), SpinWin.class));
    }

    public void redeem(View view) {
        startActivity(new Intent(getApplicationContext(), RedeemActivity.class));
    }

    public void profile(View view) {
        startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
    }
}
