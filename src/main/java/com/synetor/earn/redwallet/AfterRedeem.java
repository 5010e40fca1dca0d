/*
 * Gates a pending redeem request behind sharing the app and opening its store page, then submits
 * the request. shareFinal and rateFinal launch outside activities with request codes 1 and 2.
 * onActivityResult uses those codes to advance the share count and set the rated flag, and enables
 * the request button only once the count reaches 5 and rated is true. reqFinal then reads the
 * point amount passed in by RedeemActivity, deducts it from the shared AdActivity.score, persists
 * the score and posts a request record to Parse before closing.
 */
package com.synetor.earn.redwallet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseObject;
import com.parse.ParseUser;

public class AfterRedeem extends AppCompatActivity {
    public TextView shareText;
    public Button shareButton;
    public TextView rateText;
    public Button rateButton;
    public TextView requestText;
    public Button requestButton;
    /**
     * Share counter shown on shareButton; it only ever takes the values 0, 1, 3 and 5, stepped in
     * onActivityResult.
     */
    public int totalShares=0;
    public String sharesLabel="Total Shares: ";
    /**
     * Set only when the store page returns with request code 2; it is one of the two conditions
     * for enabling requestButton.
     */
    public Boolean rated=false;


    public void shareFinal(View view)
    {

        try
        {
            final Intent shareIntent = new Intent(
                    Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The referral ID appended is the current Parse username, so a current user must exist
            // here; any exception falls through to the toast below.
            String sharebody =  "Download this android app and earn upto 1900 Rs or 30 $ from home.\nhttps://play.google.com/store/apps/details?id=com.synetor.earn.redwallet\nREFERRAL ID:"+ParseUser.getCurrentUser().getUsername();
            String sharesub = "Earn Money Online - Earn Free PAYTM cash";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, sharesub);
            shareIntent.putExtra(Intent.EXTRA_TEXT, sharebody);

            // Request code 1 routes the return to the share branch of onActivityResult; the result
            // code is not checked, so coming back from the chooser counts as a share whether or
            // not anything was sent.
            startActivityForResult(Intent.createChooser(shareIntent,"Share using"), 1);}
        catch (Exception e)
        {
            Toast.makeText(this, "Unable to share right now.", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each share return steps the count 0→1→3→5; once at 5 no branch matches, so further
        // shares leave it there. Example: three returns give 1, then 3, then 5, which turns
        // shareText green.
        if(requestCode ==1) {

            if (totalShares == 0) {
                totalShares++;
                shareButton.setText(sharesLabel + String.valueOf(totalShares));
            }
            else if (totalShares==1)
            {
                totalShares+=2;
                shareButton.setText(sharesLabel+String.valueOf(totalShares));
            }
            else if (totalShares==3)
            {
                totalShares+=2;
                shareButton.setText(sharesLabel+String.valueOf(totalShares));
                shareText.setTextColor(Color.rgb(0, 255, 0));
                // Enables only if rating already happened; the rating branch below checks the
                // mirror condition, so share-then-rate and rate-then-share both end enabled.
                if (rated)
                    requestButton.setEnabled(true);
            }

        }

        if(requestCode ==2){
            rated=true;
            rateText.setTextColor(Color.rgb(0, 255, 0));
            // Exactly 5 means all share steps are complete.
            if (totalShares==5)
                         requestButton.setEnabled(true);
        }


    }
    public void rateFinal(View view)
    {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {

            // Code 2 ties the return to the rating branch; the browser fallback below uses the
            // same code, so either path sets rated.
            startActivityForResult(goToMarket,2);
        } catch (ActivityNotFoundException e) {
            startActivityForResult(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())), 2);
        }
    }

    public void reqFinal(View view)
    {
        // Amount chosen in RedeemActivity and sent under the "Points" key; -1 if the key is
        // absent.
        int pointsToRedeem=getIntent().getExtras().getInt("Points",-1);
        // Deducts only when the balance covers the amount, so the score is never pushed below zero
        // here.
        if(AdActivity.score>=pointsToRedeem)
            AdActivity.score-=pointsToRedeem;
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Persists under the same key the other screens write, so the balance survives restarts.
        prefs.edit().putInt("pointsRokda", AdActivity.score).apply();

        Toast toast = Toast.makeText(this, "Your request will be processed within 5-6 working days. Keep using the app to earn more.", Toast.LENGTH_LONG);
        toast.show();


        final ParseObject redeemReq = new ParseObject("RedeemRequestMetro");
        redeemReq.put("userName", ParseUser.getCurrentUser().getUsername());
        redeemReq.put("score",pointsToRedeem);
        redeemReq.put("email", ParseUser.getCurrentUser().getEmail());
        // The callback is built with the same amount the request records; the save runs
        // asynchronously and finish() does not wait for it.
        redeemReq.saveInBackground(AdActivity.refundIfNotSaved(getApplicationContext(), pointsToRedeem));
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_redeem);
        shareText=findViewById(R.id.shareWhatsapp);
        rateText=findViewById(R.id.rateText);
        requestText=findViewById(R.id.submitReqText);

        shareText.setTextColor(Color.rgb(255, 0, 0));
        rateText.setTextColor(Color.rgb(255, 0, 0));

        shareButton=findViewById(R.id.shareWhatsappButton);
        rateButton=findViewById(R.id.rateBut);
        requestButton=findViewById(R.id.subReqBut);
        shareButton.setText(sharesLabel+String.valueOf(totalShares));
        // Stays disabled until both the share and rate conditions are met in onActivityResult.
        requestButton.setEnabled(false);

    }
}
