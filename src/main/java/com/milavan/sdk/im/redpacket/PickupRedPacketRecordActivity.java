/*
 * Pages through the user's red packet receive records. The fragment calls onPageRequest with an
 * offset and page size, and each call builds a workflow that runs RedPacketRecordRequest, maps the
 * response with parseModel off the UI thread, and sends errors to the default API error listener.
 * The result reaches the fragment on the UI thread: offset 0 binds a new data source, any other
 * offset updates it. Every flow started is either the current one or in earlierFlows, and
 * onDestroy cancels all of them.
 */
package com.milavan.sdk.im.redpacket;

import android.os.Bundle;
import android.view.View;

import com.milavan.sdk.common.base.ToolbarActivity;
import com.milavan.sdk.im.redpacket.rpc.records.RecordPageVo;
import com.milavan.sdk.im.redpacket.rpc.records.RedPacketRecordRequest;
import com.milavan.sdk.im.redpacket.rpc.records.RedPacketRecordVo;
import com.milavan.sdk.top.model.TopDataWrap;
import com.milavan.sdk.user.ApiHandler;
import com.milavan.sdk.user.R;
import com.milavan.wireless.im.support.Func;
import com.milavan.wireless.im.support.Queryable;
import com.milavan.wireless.im.ui.packet.pickup.record.PickupRedPacketRecordFragment;
import com.milavan.wireless.im.ui.packet.pickup.record.RedPacketPickupRecord;
import com.milavan.wireless.im.ui.packet.pickup.record.RedPacketPickupRecordItem;

import java.util.ArrayList;
import java.util.List;

import workflow.Flow;
import workflow.Work;
import workflow.action.Action;
import workflow.action.EndAction;

public class PickupRedPacketRecordActivity extends ToolbarActivity implements PickupRedPacketRecordFragment.OnDataInteractListener {

    private static final String TAG = "IM_RED_PACKET_PICK_UP_RECORD";
    /**
     * Created in onCreate; the UI callbacks in onPageRequest write to it, so pages can only be
     * requested after onCreate.
     */
    private PickupRedPacketRecordFragment fragment;
    /**
     * Only the latest page request is kept. Starting a new one does not cancel the previous one,
     * which moves to earlierFlows so that onDestroy cancels it too.
     */
    private Flow flow;
    private final List<Flow> earlierFlows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getToolbar() may return null, so the toolbar is styled only when it exists.
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.VISIBLE);
            getToolbar().setNavigationIcon(R.drawable.im_red_packet_arrow);
        }

        fragment = new PickupRedPacketRecordFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.contentId, fragment, TAG).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle("感谢红包记录");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.im_records_red_packet;
    }


    @Override
    public void onPageRequest(final int start, int pageSize) {
        // On the first request flow is null and nothing is moved; on the second, the first flow
        // joins earlierFlows before being replaced.
        if (flow != null) earlierFlows.add(flow);
        flow = Work.make().sub(new RedPacketRecordRequest(start, pageSize).startAction())
                .next(new Action<TopDataWrap<RecordPageVo>, RedPacketPickupRecord>() {

                    @Override
                    public RedPacketPickupRecord call(TopDataWrap<RecordPageVo> input) {
                        // Only the data part of the wrapper is mapped; any other wrapper fields
                        // are ignored here.
                        return parseModel(input.data);
                    }
                })
                .onError(ApiHandler.defaultErrorListener())
                .ui(new EndAction<RedPacketPickupRecord>() {
                    @Override
                    public void end(RedPacketPickupRecord data) {
                        // start is final so this callback can read it: a request with start 0
                        // binds the data as a fresh source, while one with start 20 goes to
                        // updateDataSource.
                        if (start == 0) {
                            fragment.bindDataSource(data);
                        } else {
                            fragment.updateDataSource(data);
                        }
                    }
                }).flow();
    }

    /**
     * Copies the end flag, total amount, avatar, received count and every record's amount, cluster
     * id, date text, status and title into view types.
     */
    private RedPacketPickupRecord parseModel(RecordPageVo data) {
        RedPacketPickupRecord record = new RedPacketPickupRecord();
        record.end = data.isEnd();
        record.totalAmount = data.getTotal_amount();
        record.avatarUrl = data.getAvatar_url();
        record.receivedCount = data.getReceived_count();

        List<RedPacketPickupRecordItem> list = Queryable.each(data.getRecords(), new Func<RedPacketRecordVo, RedPacketPickupRecordItem>() {
            @Override
            public RedPacketPickupRecordItem map(RedPacketRecordVo obj) {
                RedPacketPickupRecordItem item = new RedPacketPickupRecordItem();
                item.amount = obj.getAmount();
                item.clusterId = obj.getCluster_id();
                item.sendDate = obj.getDate_desc();
                item.status = obj.getStatus();
                item.title = obj.getTitle();
                return item;
            }
        });

        // The mapped list is copied into a new ArrayList owned by the record.
        record.records = new ArrayList<>(list);
        return record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the current flow and every earlier one are cancelled so that no result reaches the
        // fragment after the activity is gone.
        if (flow != null) flow.cancelFlow();
        for (Flow earlier : earlierFlows) earlier.cancelFlow();
    }
}
