/*
 * Offers rewarded AppLovin videos under a daily limit, for a reward taken from the launching
 * intent's "points" extra. onCreate shows a category line, disables the watch button and preloads
 * one incentivized ad, then enables the button when that ad arrives. watchVideo loads today's view
 * count from preferences, checks it against AdActivity.adCountDay, uses up one view and shows the
 * ad; a fully watched video adds the points to AdActivity.score and saves the score as
 * "pointsRokda". The RewardedVideoAdListener callbacks credit the same way. The count, limit and
 * score are static AdActivity fields that other screens share.
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.tappx.sdk.android.TappxInterstitial;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WatchAdActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Indexed by the "Category" extra; onCreate maps -1 and values of 6 or more to 0, so this
     * array needs six entries.
     */
    String[] Categories = {"Explore new Beauty, Dating, Education, Entertainment, Finance, LifeStyle Apps.", "Explore new Android Wear, Books, Comics, Events, Food & Drinks Apps.", "Explore new Action, Adventure, Arcade, Board, Casino games.", "Explore new Educational, Music, Puzzle games.", "Explore new Racing, Role Playing, Simulation games.", "Explore new Strategy, Trivia, Word games."};
    private InterstitialAd mInterstitialAd;
    Button watchVideoButton;
    TextView videoLoaded;
    TappxInterstitial tappxInterstitial;
    /**
     * Preloaded once in onCreate; watchVideo shows it only when isAdReadyToDisplay() is true.
     */
    private AppLovinIncentivizedInterstitial myIncent;
    /**
     * checkIn and checkedIn are switched as a pair, so exactly one of them is visible.
     */
    RelativeLayout checkIn;
    RelativeLayout checkedIn;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void watchVideo(View v) {
        Log.i("watchVideo","Nkb");

        // Ad views are counted per day under a "yyMMdd" key
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
        Calendar cal = Calendar.getInstance();
        String dateInStr = sdf.format(cal.getTime());
        String adCountToday = dateInStr + "adcount";
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // -1 means today has no entry yet. Storing 0 creates the key. Keys for earlier days stay
        // in preferences, and a new date gives a fresh key, which resets the count.
        AdActivity.adCount = prefs.getInt(adCountToday, -1);
        if (AdActivity.adCount == -1) {
            AdActivity.adCount = 0;
            prefs.edit().putInt(adCountToday, AdActivity.adCount).apply();
        }

        // For example, with an adCountDay of 5 and five views stored for today, no ad is shown and
        // the quota message appears.
        if (AdActivity.adCount >= AdActivity.adCountDay) {
            Toast.makeText(this, "You have finished your video quota for today. Come back again tomorrow to earn more points.", Toast.LENGTH_LONG).show();
            videoLoaded.setText("You have finished your video quota for today. Come back again tomorrow to earn more points.");
        } else {
            // The view is counted and saved before the ad's readiness is checked, so a press with
            // no ready ad still uses up one of the day's views.
            AdActivity.adCount++;
            prefs.edit().putInt(adCountToday, AdActivity.adCount).apply();

            if (myIncent.isAdReadyToDisplay()) {
                // The null argument passes no reward listener; crediting happens in the playback
                // listener.
                myIncent.show(this, null, new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd appLovinAd) {

                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd appLovinAd, double percentViewed, boolean fullyWatched) {
                        // The status texts set during this call are overwritten by the last
                        // setText, so the channel message is what stays on screen.
                        videoLoaded.setText("Video Loading");
                        if (AdActivity.adCount >= AdActivity.adCountDay) {
                            videoLoaded.setText("You have finished your video quota for today. Come back again tomorrow to earn more points.");
                        }
                        // Nothing in this class preloads another ad after playback, so the button
                        // stays disabled.
                        watchVideoButton.setEnabled(false);
                        // Only a full view is credited; percentViewed is ignored.
                        if (fullyWatched) {
                            AdActivity.score += getIntent().getExtras().getInt("points");
                            SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                            prefs.edit().putInt("pointsRokda", AdActivity.score).apply();
                            Toast.makeText(getApplicationContext(), Integer.toString(getIntent().getExtras().getInt("points")) + " points earned", Toast.LENGTH_LONG).show();
                        }
                        videoLoaded.setText("Switch to a different channel to watch more videos.");
                    }
                },new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {

                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {

                    }
                });
            }
        }
    }

    /**
     * When no interstitial is loaded, the screen switches to the checked-in layout instead.
     */
    public void showInterstitial(View v) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            checkedIn.setVisibility(View.VISIBLE);
            checkIn.setVisibility(View.INVISIBLE);
        }


    }

    private void loadRewardedVideoAd() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_ad);
        TextView earnpoints = findViewById(R.id.textView6);
        // getExtras() must be non-null here, or onCreate throws.
        earnpoints.setText("Earn " + getIntent().getExtras().getInt("points") + " points instantly");
        tappxInterstitial = new TappxInterstitial(this, "YOUR_TAPPX_APP_KEY");
        mInterstitialAd = new InterstitialAd(this);
        Button claim = findViewById(R.id.claimReward);
        claim.setVisibility(View.INVISIBLE);
        checkedIn = findViewById(R.id.checkedIn);
        checkIn = findViewById(R.id.checkIn);
        checkedIn.setVisibility(View.VISIBLE);
        checkIn.setVisibility(View.INVISIBLE);
        TextView categoryText = findViewById(R.id.textView5);
        videoLoaded  = findViewById(R.id.textView9);
        // An absent extra gives -1, which maps to the first category.
        int category = getIntent().getIntExtra("Category", -1);
        if (category == -1 || category >= 6) {
            category = 0;
        }
        categoryText.setText(Categories[category]);
        watchVideoButton = findViewById(R.id.watchVideoButton);
        // Stays disabled until adReceived or onRewardedVideoAdLoaded enables it.
        watchVideoButton.setEnabled(false);

        loadRewardedVideoAd();



        myIncent = AppLovinIncentivizedInterstitial.create( this );

        myIncent.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // The button is enabled even when the quota is used up, because the limit is only
                // enforced in watchVideo. Until the first press, adCount holds whatever value the
                // shared static field last had.
                watchVideoButton.setEnabled(true);
                videoLoaded.setText("Video Loaded");

                if (AdActivity.adCount >= AdActivity.adCountDay) {
                    videoLoaded.setText("You have finished your video quota for today. Come back again tomorrow to earn more points.");
                }

            }

            @Override
            public void failedToReceiveAd(int i) {
                // On failure the button stays disabled, so no video can be started from this
                // screen.
                Toast.makeText(getApplicationContext(), "Please try another channel or come back later. Failed to find sponsors for you.", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Mirrors adReceived: enables the button and shows the quota message when the count has
        // reached the limit.
        watchVideoButton.setEnabled(true);
        videoLoaded.setText("Video Loaded");
        if (AdActivity.adCount >= AdActivity.adCountDay) {
            videoLoaded.setText("You have finished your video quota for today. Come back again tomorrow to earn more points.");
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The status text is then replaced by the quota message when the limit is reached.
        videoLoaded.setText("Video Loading");
        if (AdActivity.adCount >= AdActivity.adCountDay) {
            videoLoaded.setText("You have finished your video quota for today. Come back again tomorrow to earn more points.");
        }
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Credits the "points" extra rather than the RewardItem amount, and does not check or
        // change adCount.
        watchVideoButton.setEnabled(false);
        AdActivity.score += getIntent().getExtras().getInt("points");
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt("pointsRokda", AdActivity.score).apply();
        Toast.makeText(this, Integer.toString(getIntent().getExtras().getInt("points")) + " points earned", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Only a toast is shown; the button stays in its current state.
        Toast.makeText(this, "Please try another channel. Failed to find sponsors for you", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
