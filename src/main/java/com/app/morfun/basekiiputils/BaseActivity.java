package com.app.morfun.basekiiputils;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the main screen and the two video screens.
 */
public class BaseActivity extends AppCompatActivity {
}
