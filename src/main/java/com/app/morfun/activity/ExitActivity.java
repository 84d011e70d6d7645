/*
 * Ends every activity of this task's affinity as soon as it is created, so starting it closes the
 * visible app.
 */
package com.app.morfun.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by MainActivity after the exit flow; it ends the app.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The call comes after super.onCreate, so this activity is fully created before it and the
        // activities beneath it finish.
        finishAffinity();
    }
}
