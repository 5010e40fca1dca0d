/*
 * Gives one random reward of 1 to 10 points per calendar day, tracked by a dated flag in
 * preferences. It sends the user to the internet screen if there is no network when the screen
 * opens.
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class SpinWin extends AppCompatActivity {
    TextView spinResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_win);
        spinResult = findViewById(R.id.spinResult);

        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A missing or disconnected network opens the internet screen with from=spin, so that
        // Retry can come back here.
        if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
            startActivity(new Intent(getApplicationContext(), InternetActivity.class).putExtra("from", "spin"));
            finish();
        }
    }

    public void spin(View view) {
        // The key is the two-digit year, month and day followed by spin, so a new key, and with it
        // a new spin, appears at local midnight.
        String spunToday = new SimpleDateFormat("yyMMdd").format(Calendar.getInstance().getTime()) + "spin";
        SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        if (prefs.getBoolean(spunToday, false)) {
            spinResult.setText("You already used today's spin. Come back tomorrow to spin again.");
            return;
        }
        // nextInt(10) yields 0 to 9, so the prize is 1 to 10.
        int points = new Random().nextInt(10) + 1;
        AdActivity.score += points;
        // The balance and today's flag are written in one edit, so a stored win always carries its
        // flag.
        prefs.edit().putInt("pointsRokda", AdActivity.score).putBoolean(spunToday, true).apply();
        spinResult.setText("You won " + points + " points!");
    }
}
