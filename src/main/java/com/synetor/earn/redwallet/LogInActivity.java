/*
 * Logs an existing user in with the typed email and password and, on success, replaces itself with
 * the home screen.
 */
package com.synetor.earn.redwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;

public class LogInActivity extends AppCompatActivity {
    EditText email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
    }

    public void logIn(View view) {
        // The email is passed as the username, which matches sign-up, where the email is stored in
        // both fields.
        ParseUser.logInInBackground(email.getText().toString(), password.getText().toString(), new LogInCallback() {
            @Override
            public void done(ParseUser user, ParseException e) {
                if (user != null) {
                    startActivity(new Intent(getApplicationContext(), AdActivity.class));
                    // Finishing keeps Back from returning to the login form.
                    finish();
                } else {
                    // On failure the server's error message is shown and the form stays filled for
                    // another try.
                    Toast.makeText(LogInActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
