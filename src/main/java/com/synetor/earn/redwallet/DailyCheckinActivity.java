/*
 * Awards the daily check-in points once per calendar day. onCreate formats today's date as yyMMdd
 * and uses it as a boolean key in the package-named SharedPreferences. If the key is unset, it
 * adds the "points" extra to the shared AdActivity.score, persists the balance and marks the day
 * as used. A repeat visit on the same day only changes the message, and the rewarded-video
 * callbacks are mostly empty.
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.tappx.sdk.android.TappxInterstitial;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DailyCheckinActivity extends AppCompatActivity implements RewardedVideoAdListener{

  RelativeLayout checkIn;
  RelativeLayout checkedIn;
  private RewardedVideoAd mAd;
  TappxInterstitial tappxInterstitial;

  private InterstitialAd mInterstitialAd;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  private void loadRewardedVideoAd() {
    mAd.loadAd("ca-app-pub-0000000000000000/1111111111",
            new AdRequest.Builder().build());
  }

  /**
   * Shows the interstitial only when one has finished loading; otherwise it keeps the checked-in
   * panel visible.
   */
  public void showInterstitial(View view) {

    if (mInterstitialAd.isLoaded()) {
      mInterstitialAd.show();
    }
    else {
     checkedIn.setVisibility(View.VISIBLE);
      checkIn.setVisibility(View.INVISIBLE);
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_daily_checkin);

    this.tappxInterstitial = new TappxInterstitial(this, "YOUR_TAPPX_KEY");
    mInterstitialAd = new InterstitialAd(this);
    Button claimReward=findViewById(R.id.claimReward);
    claimReward.setVisibility(View.INVISIBLE);

    checkedIn=findViewById(R.id.checkedIn) ;
    checkIn=findViewById(R.id.checkIn);
    checkedIn.setVisibility(View.VISIBLE);
    checkIn.setVisibility(View.INVISIBLE);

    TextView dailyText=findViewById(R.id.textView4);
    TextView congrats=findViewById(R.id.textView3);

    dailyText.setText("You just got "+ Integer.toString(getIntent().getExtras().getInt("points"))+" points for daily check in.");
    // Two-digit year, month and day, so each calendar day gets its own key and a new day reads
    // false again.
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
    Calendar cal = Calendar.getInstance();
    String dateInStr = sdf.format(cal.getTime());

    SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    // Defaults to false, so a day with no stored key counts as not yet checked in.
    Boolean checkedToday = sharedPreferences.getBoolean(dateInStr, false);

    if (!checkedToday) {
        // Example: a score of 400 with 50 points in the extra becomes 450, then saved under
        // pointsRokda.
        AdActivity.score += getIntent().getExtras().getInt("points");
    sharedPreferences.edit().putInt("pointsRokda", AdActivity.score).apply();
        // Marks the day only after the award; keys from earlier days are never removed.
        sharedPreferences.edit().putBoolean(dateInStr, true).apply();
    }

    else{
      // Same-day repeat: no points are added, only the message changes and the congratulation is
      // hidden.
      dailyText.setText("You already got "+ Integer.toString(getIntent().getExtras().getInt("points"))+" points reward for today. Come back tomorrow again for more rewards.");
      congrats.setVisibility(View.INVISIBLE);



    }

  }

  @Override
  public void onRewardedVideoAdLoaded() {
    mAd.show();

  }

  @Override
  public void onRewardedVideoAdOpened() {

  }

  @Override
  public void onRewardedVideoStarted() {

  }

  @Override
  public void onRewardedVideoAdClosed() {

  }

  @Override
  public void onRewarded(RewardItem reward) {
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {

  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int i) {

  }

  @Override
  public void onRewardedVideoCompleted() {

  }
}
