/*
 * Shows the signed-in user's profile: points and a currency estimate from the shared
 * AdActivity.score, plus name, email, mobile and referral count from the current Parse user. The
 * referral count is set at once from the user record, then overwritten asynchronously if a
 * ReferralData row matches the username. checkPayment only shows an acknowledgement dialog.
 */
package com.synetor.earn.redwallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

public class ProfileActivity extends AppCompatActivity {
    TextView profilePoints;
    TextView earnings;
    TextView referrals;
    TextView email;
    TextView phone;
    TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        profilePoints=findViewById(R.id.profilescore);
        earnings=findViewById(R.id.profileearninginrs);
        email=findViewById(R.id.emailtxt);
        referrals=findViewById(R.id.referrals);
        phone=findViewById(R.id.numbertxt);

        profilePoints.setText(Integer.toString(AdActivity.score));
        name=findViewById(R.id.textView16);

        name.setText(ParseUser.getCurrentUser().getString("UserFullName"));
        profilePoints.setText(Integer.toString(AdActivity.score));
        // Integer division: 900 points gives 900/180 = 5$ and 900/3 = Rs.300, and anything below
        // 180 shows 0$.
        earnings.setText(Integer.toString(AdActivity.score/180)+"$ / Rs."+Integer.toString(AdActivity.score/3));

        ParseQuery<ParseObject> query = ParseQuery.getQuery("ReferralData");

        // Backslash-escapes every non-word character so the username is matched literally,
        // anchored at both ends and case-insensitive; for example "a.b" becomes ^a\.b$.
        query.whereMatches("id", "^" + ParseUser.getCurrentUser().getUsername().replaceAll("\\W", "\\\\$0") + "$", "i");
        query.getFirstInBackground(new GetCallback<ParseObject>() {
            public void done(final ParseObject object, ParseException e) {
                // No match or an error leaves the value set below in place.
                if (object!=null) {
                    referrals.setText("Referrals : " + Integer.toString(object.getInt("noOfReferrals")));

                }
            }

        });

        // Runs before the query returns, so this value shows first and the callback replaces it.
        referrals.setText(Integer.toString(ParseUser.getCurrentUser().getInt("noOfReferrals")));
        email.setText("Email      : "+ParseUser.getCurrentUser().getUsername());
        phone.setText("Mobile     : "+ParseUser.getCurrentUser().getString("mobile"));

    }
    public void checkPayment(View view)
    {

        new AlertDialog.Builder(this)
                .setTitle("Thanks for contacting us.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .setMessage("Our representative will get back to you within 72 business hours.")
                .show();


    }
}
