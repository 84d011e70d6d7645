/*
 * Abstract activity base whose onCreate sets the content view from a layout id each subclass
 * supplies.
 */
package com.app.morfun.us.shandian.giga.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Base class for activities with a toolbar widget
 */
public abstract class ToolbarActivity extends AppCompatActivity {

    protected Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
    }

    /**
     * Read once, in onCreate right after the superclass setup, so it must return a valid layout id
     * before any subclass code runs.
     */
    protected abstract int getLayoutResource();
}
