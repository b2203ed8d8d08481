package com.milavan.sdk.common.bug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the stack trace of a crash (debug builds only), passed as "exceptionMsg".
 */
public class BugReportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setTextIsSelectable(true);
        text.setText(getIntent().getStringExtra("exceptionMsg"));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
