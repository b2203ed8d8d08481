/*
 * Shows an opened red packet by passing the RedPacketViewModel from the "red_packet" extra to
 * OpenedRedPacketFragment. The model is kept so that onClick can open the "im_red_packet_records"
 * route with the sender's avatar and nickname, each falling back to an empty string when the model
 * or the value is missing.
 */
package com.milavan.sdk.im.redpacket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.milavan.phoenix.Phoenix;
import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.ui.packet.OpenedRedPacketFragment;
import com.milavan.wireless.im.ui.packet.model.RedPacketViewModel;

/**
 * 红包详情。
 */
public class RedPacketDetailActivity extends ToolbarActivity implements View.OnClickListener {

    private static final String TAG = "PICKUP_RED_PACKET";
    private RedPacketViewModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getToolbar() != null) {
            getToolbar().setVisibility(View.VISIBLE);
            getToolbar().setNavigationIcon(R.drawable.im_red_packet_arrow);
        }

        // Stored in a field because onClick reads it later; the intent must carry extras with a
        // RedPacketViewModel under "red_packet".
        model = (RedPacketViewModel) getIntent().getExtras().getSerializable("red_packet");
        getSupportFragmentManager().beginTransaction().replace(R.id.contentId, OpenedRedPacketFragment.newInstance(model), TAG).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle("感谢红包");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.im_detail_red_packet;
    }


    @Override
    public void onClick(View v) {
        //在按钮的点击响应事件中实现跳转到收红包记录界面
        String avatarUrl = "";
        String nick = "";

        // TextUtils.isEmpty treats null and "" alike, so either case keeps the empty default.
        if (model != null && !TextUtils.isEmpty(model.getAvatarUrl())) {
            avatarUrl = model.getAvatarUrl();
        }

        if (model != null && !TextUtils.isEmpty(model.getRedPacketSenderName())) {
            nick = model.getRedPacketSenderName();
        }


        // The route is resolved by name, and the records page receives the values as the "avatar"
        // and "nick" string extras.
        Phoenix.navigation(this, "im_red_packet_records")
                .thenExtra()
                .putString("avatar", avatarUrl)
                .putString("nick", nick)
                .start();
    }
}
