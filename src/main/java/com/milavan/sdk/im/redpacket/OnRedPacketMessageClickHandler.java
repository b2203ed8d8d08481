package com.milavan.sdk.im.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milavan.wireless.im.ui.packet.model.RedPacketViewModel;
import com.milavan.wireless.im.ui.viewholder.RedPacketViewHolder;

/**
 * A tap on a red packet message opens the pickup page with that packet.
 */
public class OnRedPacketMessageClickHandler implements RedPacketViewHolder.OnRedPacketClickListener {
    private final Activity activity;

    public OnRedPacketMessageClickHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(RedPacketViewModel redPacket) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("red_packet", redPacket);
        Intent intent = new Intent(activity, PickupRedPacketActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
