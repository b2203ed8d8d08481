/*
 * Abstract base screen for the flows that send a verification code and then check it. onCreate
 * binds the views of one fixed layout, registers this activity as their click listener, and only
 * then calls the subclass's initViews, so subclasses can use the protected view fields there.
 * Clicks on the send and submit buttons go to the subclass's clickSend and clickSubmit.
 * startCounter and the handler share countSeconds to run a one-second countdown on the send
 * button. onDestroy drops any tick still queued.
 */
package com.milavan.sdk.user.account.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.util.Phones;
import com.milavan.sdk.user.R;

public abstract class AbstractCheckCodeActivity extends ToolbarActivity implements View.OnClickListener {

    private static final int WAIT_SECONDS = 60;
    /**
     * Counts down from WAIT_SECONDS, one per handler tick. Only the handler puts it back to
     * WAIT_SECONDS, when it reaches zero, so every countdown starts from 60.
     */
    private int countSeconds = WAIT_SECONDS;
    protected TextView label1;
    protected TextView label2;
    protected TextView label3;
    protected LinearLayout phoneLayout;
    protected TextView phoneLabel;
    protected EditText phoneInput;
    protected LinearLayout codeLayout;
    protected TextView codeLabel;
    protected EditText codeInput;
    protected Button sendButton;
    protected Button submitButton;
    private TextView agreementLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown tick so the handler never updates the button of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_check_code;
    }

    private void findViews() {
        label1 = (TextView) findViewById(R.id.label1);
        label2 = (TextView) findViewById(R.id.label2);
        label3 = (TextView) findViewById(R.id.label3);
        phoneLayout = (LinearLayout) findViewById(R.id.phoneLayout);
        phoneLabel = (TextView) findViewById(R.id.phoneLabel);
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        codeLayout = (LinearLayout) findViewById(R.id.codeLayout);
        codeLabel = (TextView) findViewById(R.id.codeLabel);
        codeInput = (EditText) findViewById(R.id.codeInput);
        sendButton = (Button) findViewById(R.id.sendButton);
        submitButton = (Button) findViewById(R.id.submitButton);
        agreementLink = (TextView) findViewById(R.id.agreementLink);

        // label3 and agreementLink share this listener, so onClick tells all four views apart.
        sendButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        label3.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
    }

    protected abstract void initViews();

    protected void enableSubmit(boolean enable) {
        submitButton.setEnabled(enable);
    }

    protected void hideLabel1() {
        label1.setVisibility(View.GONE);
    }

    protected void hideLabel2() {
        label2.setVisibility(View.GONE);
    }

    protected void showLabel3() {
        label3.setVisibility(View.VISIBLE);
    }

    protected void hidePhoneLayout() {
        phoneLayout.setVisibility(View.GONE);
    }

    /**
     * Disables sending and shows the full count at once. The first tick arrives one second later.
     */
    protected void startCounter() {
        sendButton.setEnabled(false);
        sendButton.setText(countSeconds + "秒后重发");
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Trace from 60: the first tick shows 59, and later ticks show 58 down to 1. The
            // sixtieth tick brings the count to 0. That resets it to 60, enables the button again
            // and sets its normal label, so the chain ends about 60 seconds after startCounter.
            countSeconds--;
            if (countSeconds > 0) {
                sendButton.setText(countSeconds + "秒后重发");
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countSeconds = WAIT_SECONDS;
                sendButton.setEnabled(true);
                sendButton.setText(R.string.account_code_send);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Compares view references by identity against the fields set in findViews.
        if (v == sendButton) {
            clickSend(v);
        } else if (v == submitButton) {
            clickSubmit(v);
        } else if (v == label3) {
            String telNumber = Phones.getCoustomerPhoneNumber();
            // A VIEW intent with a tel: URI opens the dialer with the number filled in; it does
            // not place the call.
            Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("tel:" + telNumber));
            startActivity(phoneIntent);
        } else if (v == agreementLink) {
            Phoenix.navigation(this, "user_protocol").start();
        }
    }

    protected abstract void clickSend(View v);

    protected abstract void clickSubmit(View v);
}
