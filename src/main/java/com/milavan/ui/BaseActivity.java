package com.milavan.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the SDK's UI library activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
