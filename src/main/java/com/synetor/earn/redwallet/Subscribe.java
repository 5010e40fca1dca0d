/*
 * Shows a subscribe prompt with the reward from the launching intent's "points" extra, and every
 * button press opens the id from the "channel" extra. The first press for an id credits the reward
 * once per account: it flags the id locally and on the current ParseUser, adds the points to the
 * shared AdActivity.score, saves that as "pointsRokda" and passes it to
 * AdActivity.updateUserScore.
 */
package com.synetor.earn.redwallet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.parse.ParseUser;

public class Subscribe extends AppCompatActivity {

    public Button subs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        subs = findViewById(R.id.subs);
        TextView subscribeText = findViewById(R.id.subscribeText);
        // getExtras() must be non-null here; a missing "points" key reads as 0.
        String t = "Watch this video and subscribe to this youtube channel. Get upto " + getIntent().getExtras().getInt("points") + " points after verification.";
        subscribeText.setText(t);
        final String channelid = getIntent().getExtras().getString("channel");
        subs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video opens on every press, even after the reward for this id has been
                // given.
                watchYoutubeVideo(Subscribe.this, channelid);
                // Hyphens are stripped to form the flag key, so "ab-cd" and "abcd" share one flag.
                String channelKey = channelid.replace("-","");
                // Only the ParseUser flag decides the reward; the local preference written below
                // is not read in this class.
                if (!ParseUser.getCurrentUser().containsKey(channelKey)) {
                    SharedPreferences.Editor e = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
                    e.putBoolean(channelKey, true).apply();
                    AdActivity.score += getIntent().getExtras().getInt("points");
                    e.putInt("pointsRokda", AdActivity.score).apply();
                    ParseUser.getCurrentUser().put(channelKey, true);
                    AdActivity.updateUserScore(AdActivity.score);
                }
            }
        });
    }

    /**
     * Tries the "vnd.youtube:" app URI first and uses the web watch URL only when no activity
     * handles it; a failure of that fallback is not caught.
     */
    public static void watchYoutubeVideo(Context context, String id){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }
}
