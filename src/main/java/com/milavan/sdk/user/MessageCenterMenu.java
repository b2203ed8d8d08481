/*
 * Renders a message center icon button that opens the message_box route through Phoenix when
 * tapped and can show an unread badge. showRedPoint must be called to refresh the badge; it reads
 * the count from MessageCenterManager each time.
 */
package com.milavan.sdk.user;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.widget.BadgeView;
import com.milavan.sdk.user.messagebox.MessageCenterManager;

public class MessageCenterMenu extends AppCompatImageButton implements View.OnClickListener {


    private BadgeView badgeView;

    public MessageCenterMenu(Context context) {
        this(context, null);
    }

    public MessageCenterMenu(Context context, AttributeSet attrs) {
        // Each shorter constructor passes defaults down, so only the three-argument one sets the
        // icon and click listener.
        this(context, attrs, 0);
    }

    public MessageCenterMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setImageResource(R.drawable.cn_icon_message_center_white);
        setOnClickListener(this);
    }



    public void showRedPoint(){
        // The badge is created once and reused on later calls.
        if(badgeView == null){
            badgeView = new BadgeView(getContext(), this);
            badgeView.setAlpha(1);
            badgeView.setBadgeBackgroundColor(Color.parseColor("#FFA209"));
            badgeView.setBadgePosition(2);
        }

        int num = MessageCenterManager.getUnreadMessageCount();
        String showMsg = "";
        // Counts above 99 show as 99+, so 150 gives 99+ and 7 gives 7; a zero or negative count
        // hides the badge.
        if(num>0){
            showMsg = showMsg + (num>99?"99+":""+num);
            badgeView.setText(showMsg);
            badgeView.show();
        }else{
            badgeView.hide();
        }
    }

    @Override
    public void onClick(View v) {
        Phoenix.navigation(getContext(), "message_box").start();

    }
}
