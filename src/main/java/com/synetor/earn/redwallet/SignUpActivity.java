/*
 * Creates a new account from the form and, once the server accepts it, opens the home screen in
 * place of the form. A rejected sign-up shows the server's message and keeps the form.
 */
package com.synetor.earn.redwallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.SignUpCallback;

public class SignUpActivity extends AppCompatActivity {
    EditText name, email, mobile, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        // The name and mail extras can prefill the name and email fields; without them, the fields
        // start empty.
        name.setText(getIntent().getStringExtra("name"));
        email.setText(getIntent().getStringExtra("mail"));
    }

    public void signUp(View view) {
        ParseUser user = new ParseUser();
        // The email serves as both username and email, which is why login asks for an email.
        user.setUsername(email.getText().toString());
        user.setEmail(email.getText().toString());
        user.setPassword(password.getText().toString());
        // Full name and mobile number are stored as extra user fields, which the profile screen
        // later displays.
        user.put("UserFullName", name.getText().toString());
        user.put("mobile", mobile.getText().toString());
        user.signUpInBackground(new SignUpCallback() {
            @Override
            public void done(ParseException e) {
                if (e == null) {
                    startActivity(new Intent(getApplicationContext(), AdActivity.class));
                    finish();
                } else {
                    Toast.makeText(SignUpActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
