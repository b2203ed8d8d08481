/*
 * Hosts the IM message centre screen, and closes itself straight away if the IM engine has not
 * finished initialising. Otherwise it registers the foreground listener and puts a
 * CourierSessionFragment into the layout's content container. Each time the screen resumes it sets
 * the title and refreshes the channel topics. A back press is recorded as a statistics hit.
 */
package com.milavan.sdk.im;

import android.os.Bundle;

import com.milavan.android.log.CNLog;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.common.helper.CNStatisticHelper;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.IMServiceEngine;

public class ConversationActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exits before any listener or fragment is set up, so the session list never runs against
        // an engine that failed to start.
        if (!IMServiceEngine.isInitSuccess()) {
            finish();
            CNLog.e("IM_CONVERSATION_PAGE", "enter conversation page error");
            return;
        }

        ForegroundListener.register(getApplication());

        CourierSessionFragment sessionFragment = new CourierSessionFragment();
        Bundle args = new Bundle();
        // The session list is told to hide its header, since this activity's toolbar already
        // provides the title.
        args.putBoolean("IS_SHOW_HEAD", false);
        sessionFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, sessionFragment)
                .commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle("消息中心");
        // Topic refresh runs on every resume, and any Throwable from it is swallowed, so the page
        // still opens when the channel module is unavailable.
        try {
            IMServiceEngine.getInstance().getChannelModule().initTopics();
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_conversation;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The hit is recorded after super, so it fires even though the activity is already
        // finishing.
        CNStatisticHelper.customHit("Page_CustomerInteraction_MessageCenter", "Page_CustomerInteraction_MessageCenter-return");
    }

    @Override
    public String getPageName() {
        return "Page_CustomerInteraction_MessageCenter";
    }
}
