/*
 * Lists five redeem options and turns a tap into a redeem request when the shared AdActivity.score
 * covers the option's cost. onCreate builds the MovieModel list, binds it through the inner
 * MovieAdapter and maps each row index to a point cost. Depending on AdActivity.showAfterRedeem, a
 * tap that qualifies either opens AfterRedeem with the cost, which deducts later, or deducts here
 * in launchAfterPopup. That path posts the request to Parse, saves the balance and offers to open
 * the store page.
 */
package com.synetor.earn.redwallet;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.synetor.earn.redwallet.models.MovieModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.tappx.sdk.android.TappxInterstitial;

import java.util.ArrayList;
import java.util.List;

public class RedeemActivity extends AppCompatActivity implements RewardedVideoAdListener {

    /**
     * Static, so it is shared across instances of this activity and reassigned on each onCreate.
     */
    static MovieAdapter movieAdapter;
    List<MovieModel> movieModels;
    private RewardedVideoAd mAd;
    String payTM="Redeem via PAYTM";
    String payPal="Redeem via PAYPAL";
    /**
     * Used as the description of row 3 only.
     */
    String description="Get upto 700 Rs on 2000 points";
    /**
     * Toast text for the PayPal row.
     */
    String minPoints="Minimum 1000 points needed";
    /**
     * Row count; the build loop and the click handler both assume exactly indices 0 to 4.
     */
    int itemCount=5;
    String redeemImage="redeem";
    String goImage="go";
    private InterstitialAd mInterstitialAd;
    TappxInterstitial tappxInterstitial;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void loadRewardedVideoAd() {
        mAd.loadAd("ca-app-pub-0000000000000000/2222222222",
                new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        this.tappxInterstitial = new TappxInterstitial(this, "YOUR_TAPPX_KEY");
        movieModels = new ArrayList<MovieModel>();

        // Builds rows in a fixed order that the click handler relies on to pick costs: 0→3000,
        // 1→5000, 2→1000, 3→2000, 4→1000 (PayPal). Reordering here must be mirrored below.
        for (int i=0;i<itemCount;i++)
        {
            String title;
            String desc;
            String img1;
            String img2;

            if (i==0)
            {  title=payTM;
                desc="Get upto 1100 Rs on 3000 points";
                img1=redeemImage;
                img2=goImage;
            }
            else if (i==1)
            {  title=payTM;
                desc="Get upto 1900 Rs on 5000 points";                img1=redeemImage;
                img2=goImage;
            }
            else if (i==2)
            {  title=payTM;
                desc="Get upto 300 Rs on 1000 points";
                img1=redeemImage;
                img2=goImage;
            }
            else if (i==3)
            {  title=payTM;
                desc=description;
                img1=redeemImage;
                img2=goImage;
            }
            else
            {   title=payPal;
                desc="Get upto 10$ on 1000 points";
                img1=redeemImage;
                img2=goImage;
            }

            // Inserting at i keeps each list position equal to its row index.
            movieModels.add(i, new MovieModel(title,desc,img1,img2));
        }
        // Passes the application context to the adapter, while inflation itself uses the
        // activity's inflater.
        movieAdapter =new MovieAdapter(getApplicationContext(),R.layout.ad_listitem,movieModels);
        ListView listView=findViewById(R.id.redeemList);
        listView.setAdapter(movieAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Each branch checks the balance against the row's cost before anything is
                // deducted; e.g. a score of 2500 on row 0 shows "3000 points needed", while the
                // same score on row 3 proceeds with 2000.
                if (i==0)
                {
                    if (AdActivity.score<3000)
                    {
                        Toast toast = Toast.makeText(RedeemActivity.this, "3000 points needed", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    else {
                        // The flag decides where deduction happens: AfterRedeem deducts later in
                        // reqFinal, and launchAfterPopup deducts immediately.
                        if (AdActivity.showAfterRedeem)
                        {
                            launchAfterRedeem(3000);
                        }
                        else
                            launchAfterPopup(3000);
                    }
                }
                if (i==1)
                {
                    if (AdActivity.score<5000)
                    {
                        Toast toast = Toast.makeText(RedeemActivity.this, "5000 points needed", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    else {
                        if(AdActivity.showAfterRedeem)
                        {
                            launchAfterRedeem(5000);
                        }
                        else
                            launchAfterPopup(5000);
                    }
                }
                if (i==2)
                {
                    if (AdActivity.score<1000)
                    {
                        Toast toast = Toast.makeText(RedeemActivity.this, "1000 points needed", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    else {
                        if(AdActivity.showAfterRedeem)
                        {
                            launchAfterRedeem(1000);
                        }
                        else
                        launchAfterPopup(1000);
                    }
                }
                if (i==3)
                {
                    if (AdActivity.score<2000)
                    {
                        Toast toast = Toast.makeText(RedeemActivity.this, "2000 points needed", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    else {
                        if(AdActivity.showAfterRedeem)
                        {
                            launchAfterRedeem(2000);
                        }
                        else
                        launchAfterPopup(2000);
                    }
                }
                // Row 4 is PayPal; it has the same 1000 threshold as row 2 but its toast uses
                // minPoints.
                if (i==4)
                {
                    if (AdActivity.score<1000)
                    {
                        Toast toast = Toast.makeText(RedeemActivity.this, minPoints, Toast.LENGTH_LONG);
                        toast.show();
                    }
                    else {
                        if(AdActivity.showAfterRedeem)
                        {
                            launchAfterRedeem(1000);
                        }
                        else
                        launchAfterPopup(1000);
                    }
                }


            }
        });



    }

    public void launchAfterRedeem(int points)
    {
        // Only the cost travels, in the "Points" extra; AfterRedeem reads it back to deduct and
        // record the request.
        Intent afterredeem =new Intent(getApplicationContext(),AfterRedeem.class);
        afterredeem.putExtra("Points",points);
        startActivity(afterredeem);

    }

    public void launchAfterPopup(int points)
    {

        // Callers have already checked score >= points, so this stays non-negative; e.g. 3200 -
        // 3000 leaves 200.
        AdActivity.score-=points;

        //Save request
        final ParseObject redeemReq = new ParseObject("RedeemRequestMetro");
        redeemReq.put("userName", ParseUser.getCurrentUser().getUsername());
        redeemReq.put("score",points);
        redeemReq.put("email", ParseUser.getCurrentUser().getEmail());
        // The save runs in the background and its callback is built with the same amount; the
        // balance below is persisted without waiting for the save.
        redeemReq.saveInBackground(AdActivity.refundIfNotSaved(getApplicationContext(), points));

        //Save points
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Uses the same key as the other screens so the lowered balance persists.
        prefs.edit().putInt("pointsRokda", AdActivity.score).apply();

        new AlertDialog.Builder(this)
                .setTitle(String.valueOf(points)+" points redeemed!!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        takeToRate();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setMessage("Your request will be processed within 5-6 working days. \nWould you like to rate your experience??")
                .show();

    }

    public void takeToRate()
    {
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Falls back to the web store page when no app handles the market: scheme.
        try {
            startActivityForResult(goToMarket,0);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    /**
     * Renders each MovieModel as a row with two drawables looked up by name, plus its title and
     * description text.
     */
    class MovieAdapter extends ArrayAdapter
    {
        private LayoutInflater inflater;
        private int resource;
        public ArrayList<MovieModel> movieModels;



        public MovieAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<MovieModel> objects) {
            super(context, resource, objects);
            // The cast requires an ArrayList, which onCreate supplies.
            movieModels = (ArrayList<MovieModel>) objects;
            this.resource = resource;
            inflater = getLayoutInflater();
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Reuses recycled rows and inflates only when none is supplied.
            if (convertView == null){
                convertView = inflater.inflate(resource,null);
            }



            ImageView imageView1 = convertView.findViewById(R.id.imageView);
            ImageView imageView2 = convertView.findViewById(R.id.imageView2);
            TextView txtTitle = convertView.findViewById(R.id.textView);
            TextView txtDescription = convertView.findViewById(R.id.textView2);

            Resources res = getResources();
            String mDrawableName = movieModels.get(position).getImageResource1();
            // Drawable names such as "redeem" and "go" resolve to ids at runtime; a name with no
            // matching drawable yields 0.
            int resID = res.getIdentifier(mDrawableName , "drawable", getPackageName());
            imageView1.setImageResource(resID);

            mDrawableName = movieModels.get(position).getImageResource2();
            resID = res.getIdentifier(mDrawableName , "drawable", getPackageName());
            imageView2.setImageResource(resID);


            txtTitle.setText(movieModels.get(position).getTitleText());
            txtDescription.setText(movieModels.get(position).getDescriptionText());


            return  convertView;
        }
    }
    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the rewarded video as soon as it has loaded.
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
