/*
 * Shows a fixed layout and has no behavior of its own beyond that.
 */
package com.synetor.earn.redwallet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class UpdateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
    }
}
