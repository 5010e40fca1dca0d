/*
 * Runs a Pollfish survey for the logged-in ParseUser, passing the account's email and its username
 * as the phone property. onCreate builds the parameters once and initializes Pollfish, and
 * onResume initializes again with the same object, so on first launch initialization runs twice.
 * The activity is its own listener for every Pollfish event; each one hides the progress bar and
 * updates the status texts. A completed survey adds the "points" extra to AdActivity.score and
 * saves it locally as "pointsRokda".
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseUser;
import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

public class TakeSurvey extends AppCompatActivity implements PollfishClosedListener, PollfishOpenedListener, PollfishSurveyCompletedListener,
        PollfishSurveyNotAvailableListener, PollfishSurveyReceivedListener, PollfishUserNotEligibleListener {

    /**
     * Set in onCreate, which always runs before onResume reads it.
     */
    PollFish.ParamsBuilder paramsBuilder;
    ProgressBar progressBar;
    TextView searchingText;
    TextView resultText;
    UserProperties userProperties;

    @Override
    protected void onResume() {
        super.onResume();
        PollFish.initWith(this, paramsBuilder);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_survey);
        // The ParseUser username is sent as the phone property.
        userProperties = new UserProperties()
                .setEmail(ParseUser.getCurrentUser().getEmail())
                .setPhone(ParseUser.getCurrentUser().getUsername());

        paramsBuilder = new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY")
                .customMode(true)
                .releaseMode(true)
                .userProperties(userProperties)
                .build();

        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);
        searchingText = findViewById(R.id.searching);
        resultText = findViewById(R.id.surres);
        resultText.setText("");
        searchingText.setText("Searching");

        PollFish.initWith(this, paramsBuilder);
    }

    @Override
    public void onPollfishClosed() {
        // The bar is made visible and then hidden by hideProg, so it ends up invisible.
        progressBar.setVisibility(View.VISIBLE);
        hideProg();
        resultText.setText("Watch a video and come back again to fill a survey.");
        searchingText.setText("");
    }

    @Override
    public void onPollfishOpened() {
       hideProg();
    }

    @Override
    public void onPollfishSurveyCompleted(boolean b, int i) {
        // Credits on every completion callback without reading its arguments, and saves the score
        // only locally; updateUserScore is not called here.
        AdActivity.score += getIntent().getExtras().getInt("points");
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        prefs.edit().putInt("pointsRokda", AdActivity.score).apply();
        Toast.makeText(getApplicationContext(), getIntent().getExtras().getInt("points") + " points earned.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPollfishSurveyNotAvailable() {
        hideProg();
        Toast.makeText(getApplicationContext(), "No surveys are available right now.", Toast.LENGTH_LONG).show();
        // Clears the searching text so that only the unavailable message remains.
        searchingText.setText("");
        resultText.setText("No surveys are available right now. Please come back later.");
    }

    @Override
    public void onPollfishSurveyReceived(boolean b, int i) {
        hideProg();
    }

    /**
     * Shared by every callback; it only hides the bar and never shows it.
     */
    public void hideProg () {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUserNotEligible() {
        hideProg();
        // Unlike the closed and unavailable cases, the "Searching" text is left in place.
        Toast.makeText(getApplicationContext(),"You are not eligible to take this survey.", Toast.LENGTH_LONG).show();
    }


}
