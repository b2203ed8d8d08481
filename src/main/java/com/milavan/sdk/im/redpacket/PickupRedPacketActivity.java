/*
 * Shows an unopened red packet and, when the user opens it, runs a pickup job built from the
 * packet's cluster id and sender id. The launching intent must carry a RedPacketViewModel under
 * "red_packet", which is handed to UnopenedRedPacketFragment; the fragment reports back through
 * onOpen and onCancel. On success with data the activity builds a fresh view model from the
 * receive detail, opens RedPacketDetailActivity and closes itself. On error it reports false,
 * logs, passes the throwable to the exception handler and closes. Every job started is kept so
 * that onCancel can cancel them all.
 */
package com.milavan.sdk.im.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.milavan.sdk.im.redpacket.rpc.detail.RedPacketReceiveDetailVo;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.IMServiceEngine;
import com.milavan.wireless.im.support.Action;
import com.milavan.wireless.im.support.Queryable;
import com.milavan.wireless.im.ui.packet.UnopenedRedPacketFragment;
import com.milavan.wireless.im.ui.packet.model.RedPacketViewModel;

import java.util.ArrayList;
import java.util.List;

import workflow.ErrorListener;
import workflow.action.EndAction;

/**
 * 领取红包，独立页面
 */
public class PickupRedPacketActivity extends FragmentActivity implements UnopenedRedPacketFragment.OnOpenRedPacketListener {

    /**
     * Jobs are added on each onOpen and never removed, so opening twice leaves both jobs
     * cancellable.
     */
    private List<PickupRedPacket> list = new ArrayList<>();
    private final static String TAG = "PICKUP_RED_PACKET";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_pickup_red_packet);

        // getExtras() is used without a check and the value is cast, so the intent must carry
        // extras with a RedPacketViewModel under "red_packet".
        RedPacketViewModel redPacketViewModel = (RedPacketViewModel) getIntent().getExtras().getSerializable("red_packet");

        UnopenedRedPacketFragment unopenedRedPacketFragment = UnopenedRedPacketFragment.newInstace(redPacketViewModel);
        unopenedRedPacketFragment.setOnOpenRedPacketListener(this);

        // The fragment is tagged with TAG so it can be looked up in the manager later.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentId, unopenedRedPacketFragment, TAG).commit();
    }


    @Override
    public void onOpen(final RedPacketViewModel redPacketViewModel, final Action<Boolean> pickUpCallback) {
        PickupRedPacket pickupRedPacket = new PickupRedPacket(redPacketViewModel.getClusterId(), redPacketViewModel.getSenderId());

        // 记录下来，以便在 onCancel 中取消。
        list.add(pickupRedPacket);

        // The error path always closes the page after reporting, so the user is not left on the
        // unopened packet.
        pickupRedPacket.setOnErrorListener(new ErrorListener() {
            @Override
            public void onError(Throwable throwable) {

                // The fragment may pass a null callback, so each use is guarded.
                if(pickUpCallback!=null) {
                    pickUpCallback.done(false);
                }

                IMServiceEngine.getInstance().getLog().e(TAG, "pick up red error", throwable);

                ApiHandler.createExceptionHandler(true).handleException(throwable);

                finish();
            }
        });

        pickupRedPacket.setOnSuccessListener(new EndAction<RedPacketReceiveDetailVo>() {
            @Override
            public void end(RedPacketReceiveDetailVo data) {

                // A null detail counts as failure for the callback, but unlike the error path the
                // activity stays open and no detail page is shown.
                if(pickUpCallback!=null) {
                    pickUpCallback.done(data != null);
                }

                if (data != null) {
                    gotoHadOpenPage(data);
                }
            }
        });

        pickupRedPacket.execute();
    }

    /**
     * Copies avatar, amount, sender name, memo and status into a new view model and sends it under
     * the same "red_packet" key that RedPacketDetailActivity reads. finish() removes this page, so
     * Back from the detail does not return to the unopened packet.
     */
    private void gotoHadOpenPage(RedPacketReceiveDetailVo data) {
        RedPacketViewModel redPacketViewModel = new RedPacketViewModel();
        redPacketViewModel.setAvatarUrl(data.getSender_photo());
        redPacketViewModel.setAmount(data.getAmount());
        redPacketViewModel.setRedPacketSenderName(data.getSender_name());
        redPacketViewModel.setTip(data.getMemo());
        redPacketViewModel.setStatus(data.getStatus());

        Bundle bundle = new Bundle();
        bundle.putSerializable("red_packet", redPacketViewModel);

        Intent intent = new Intent(this, RedPacketDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCancel() {
        // Cancels each job recorded in onOpen, then closes the page.
        Queryable.each(list, new Action<PickupRedPacket>() {
            @Override
            public void done(PickupRedPacket job) {
                job.cancel();
            }
        });

        finish();
    }
}
