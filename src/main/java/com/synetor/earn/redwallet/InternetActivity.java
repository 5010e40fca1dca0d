/*
 * Holds the user on a connectivity screen until a network is available, then sends them on. The
 * "from" extra chooses both the error text ("server") and the destination: "spin" goes to SpinWin
 * and anything else to AdActivity. checkInternet runs on a button click and on every resume after
 * the first, and finishes this activity once connected so Back does not return here.
 */
package com.synetor.earn.redwallet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class InternetActivity extends AppCompatActivity {
        Button button;
    public Bundle b;
    /**
     * Stays false until the first onResume, which follows onCreate directly and is skipped.
     */
    boolean first=false;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                 setContentView(R.layout.activity_internet);
                button=findViewById(R.id.buttonUpdate);

         b=getIntent().getExtras();


                // intern() on both sides makes == compare the string contents; the null checks
                // come first because getString returns null for a missing key.
                if((b!=null) && (b.getString("from")!=null)  && (b.getString("from").intern()==("server").intern()))
                {
                        TextView textView=findViewById(R.id.textView13);
                        textView.setText("Internet Error. Please make sure you have a active internet connection!!" +
                                " Try updating the app if error persists.");
                }
                button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                               checkInternet();
                        }
                });

        }

        @Override
        public void onResume()
        {
                super.onResume();
                if (first==true)
                checkInternet();
                else
                first=true;
        }

        public void checkInternet()
        {
                        // When offline nothing happens; the user stays on this screen and can
                        // retry.
                        if (isConnected()) {
                                if((b!=null) && (b.getString("from")!=null)  && (b.getString("from").intern()==("spin").intern()))
                                {

                                        Intent intent = new Intent(getApplicationContext(), SpinWin.class);
                                        startActivity(intent);
                                }
                                else {
                                        Intent intent = new Intent(getApplicationContext(), AdActivity.class);
                                        startActivity(intent);
                                }
                                finish();


                        }
        }

        private boolean isConnected() {
                boolean netConnect=false;
                findViewById(R.id.progressBar3).setVisibility(View.VISIBLE);
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                // A network that is still connecting also counts as connected.
                if (activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting())
                        netConnect=true;
                findViewById(R.id.progressBar3).setVisibility(View.GONE);

                return netConnect;
        }
}
