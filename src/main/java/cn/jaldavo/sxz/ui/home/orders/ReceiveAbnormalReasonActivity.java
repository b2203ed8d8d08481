/*
 * Shows an expandable list of reasons for an order and acts on the one picked: it either enables a
 * submit button or opens a hand-off screen. init reads the order id from the "data" extra, builds
 * the list, and starts two chained reason requests, and the list is rebuilt after the second one
 * finishes. Clicking a reason sets pos, which the submit button later reads to send that reason's
 * text to transferAdd. A confirmed submit, or a close event from another screen, sends close and
 * refresh events on the event bus and finishes this screen.
 */
package cn.jaldavo.sxz.ui.home.orders;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.bean.resp.ReasonBean;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.ComRemoteRequest;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.home.adpter.ReceiveAbnormalReasonAdapter;
import cn.jaldavo.sxz.ui.home.entity.ContentItemEntity;
import cn.jaldavo.sxz.ui.home.entity.TitleItemEntity;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@Route(path = "/home/ReceiveAbnormalReason")
public class ReceiveAbnormalReasonActivity extends MineBusinessActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn)
    Button       btn;
    private ReceiveAbnormalReasonAdapter expandableAdapter;
    /**
     * Adapter position of the last clicked reason, or -1 until one is clicked. Positions count
     * title rows as well as reason rows.
     */
    private int pos     = -1;
    /**
     * Stays empty if the extra is missing or of another type, and is then sent as the order number
     * unchanged.
     */
    private String orderId = "";
    /**
     * Sent unchanged as the type field of every transfer request.
     */
    private int type = 2;
    /**
     * Reasons shown under every title after the first; replaced with the server list when the
     * second request succeeds.
     */
    private List<ReasonBean> dhReasonBeans = new ArrayList<>();
    /**
     * Reasons shown under the first title; replaced when the first request succeeds. Both lists
     * start empty, so the first build shows titles with no reasons.
     */
    private List<ReasonBean> zdReasonBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_abnormal_reason;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Either order type supplies the id; any other Parcelable leaves orderId empty.
        Parcelable scanObject = getIntent().getParcelableExtra("data");
        if (scanObject != null) {
            if (scanObject instanceof OrderDetailRes) {
                orderId = ((OrderDetailRes) scanObject).getOrderId();
            } else if (scanObject instanceof OrderRes) {
                orderId = ((OrderRes) scanObject).getOrderId();
            }
        }
        // The adapter must exist before getZdReason runs, since the request callbacks call
        // setNewData on it.
        initRecyclerView();
        getZdReason();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        expandableAdapter = new ReceiveAbnormalReasonAdapter(getExpandListData());
        recyclerView.setAdapter(expandableAdapter);
        expandableAdapter.expandAll(0, true);
        expandableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one reason is checked at a time: all are cleared before the clicked one is
                // set.
                clearChecked(adapter.getData());
                // Reason indices carry their title number, so a reason under the second title,
                // e.g. "2.3", enables submit. One under the first title, e.g. "1.2", disables it
                // and opens the hand-off screen with the order id and the reason text.
                if(((ContentItemEntity) adapter.getItem(position)).getIndex().startsWith("2")){
                    btn.setEnabled(true);
                    btn.setBackgroundResource(R.color.color_FE7621);
                }else {
                    btn.setEnabled(false);
                    btn.setBackgroundResource(R.color.color_cccccc);
                    ARouter.getInstance().build("/home/TurnToOthers").withString("orderId", orderId).withString("reason", ((ContentItemEntity) expandableAdapter.getItem(position)).getTitle()).navigation();
                }
                ((ContentItemEntity) adapter.getItem(position)).setChecked(true);
                pos = position;
                // A full refresh is used because the previously checked row may be anywhere in the
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn})
    public void bindView(View view) {
        switch (view.getId()) {
            case R.id.btn:
                WeakHashMap<String, String> map = new WeakHashMap<>();
                map.put("type", "打回网点");
                // Logs an analytics event with a fixed type label before submitting.
                MobclickAgent.onEvent(getContext(), "c1_ho_006_011", map);
                // Reads the row saved by the last click; a list rebuild does not reset pos.
                String rea = ((ContentItemEntity) expandableAdapter.getItem(pos)).getTitle();
                transferAdd(rea);
                break;
            default:
                break;
        }

    }

    private void clearChecked(List data){
        for(int i =0;i<data.size();i++){
            if(data.get(i) instanceof ContentItemEntity){
                ((ContentItemEntity) data.get(i)).setChecked(false);
            }
        }
    }


    private void transferAdd(String reason){
        User user = LoginUserManager.getInstance().getUser();
        // The progress shown here is hidden in both callbacks, whatever the outcome.
        showLoadingProgress("");
        // Request body: the order id, the fixed type, the logged-in user's code and company code,
        // and the chosen reason text.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("orderNo",orderId);
        map.put("type",type);
        map.put("createUserCode",user.getCode());
        map.put("reason",reason);
        map.put("createSiteCode",user.getCompanyCode());
        HomeRemoteRequest.transferAdd(getRequestId(), map, new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                hideLoadingProgress();
                // The dialog appears only when the handler accepts the result; otherwise the
                // screen stays open with loading hidden.
                if (HttpResultHandler.handler(getContext(),stringHttpResult)) {
                    new RemindDialog(getContext())
                            .builder()
                            .hideCancelBtn()
                            .setConfirmBtn("我知道了")
                            .setTitile("提交成功")
                            .setContent("订单编号：" + orderId + " 转单提交成<br>功，稍后请至<font color=\"#0077FF\"> 转单记录</font>查看", true)
                            .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                @Override
                                public void onClick() {
                                    // Closes the order details screen and refreshes the order list
                                    // before this screen finishes; receiveEvent sends the same
                                    // pair.
                                    EventBusUtil.sendEvent(new Event(TypeConstant.CLOSE_RECEIVE_ORDERS_DETAILS_ACTIVITY));
                                    EventBusUtil.sendEvent(new Event(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
                                    finish();
                                }

                                @Override
                                public void onClickContent() {
                                    // Clicking the dialog text opens the transfer record list
                                    // instead, without sending the close and refresh events.
                                    ARouter.getInstance().build("/home/TurnRecord").navigation();
                                    finish();
                                }
                            })
                            .create();
                }

            }

            @Override
            public void onFailure(int i, String s) {
                hideLoadingProgress();
                MyToastUtils.showErrorToast(s);
            }
        });
    }


    //标题&内容
    private List<MultiItemEntity> getExpandListData() {
        // One title row per string in the array, numbered from 1 with a trailing dot. The first
        // title gets the zd reasons and every other title gets the dh list, so titles 2 and up
        // repeat the same reasons. Reason indices join the two numbers, e.g. title 2's first
        // reason is "2.1".
        String[] title = CommonUtils.getArrays(R.array.receiveAbnormalReasonTitle);
        List<MultiItemEntity> entities = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            TitleItemEntity titleItemEntity = new TitleItemEntity();
            titleItemEntity.setIndex((i + 1) + ".");
            titleItemEntity.setTitle(title[i]);
            if(i == 0){
                for (int j = 0; j < zdReasonBeans.size(); j++) {
                    ContentItemEntity contentItemEntity = new ContentItemEntity();
                    contentItemEntity.setIndex((i + 1) + "." + (j + 1));
                    contentItemEntity.setTitle(zdReasonBeans.get(j).getKey());
                    titleItemEntity.addSubItem(contentItemEntity);
                }
            }else{
                for (int j = 0; j < dhReasonBeans.size(); j++) {
                    ContentItemEntity contentItemEntity = new ContentItemEntity();
                    contentItemEntity.setIndex((i + 1) + "." + (j + 1));
                    contentItemEntity.setTitle(dhReasonBeans.get(j).getKey());
                    titleItemEntity.addSubItem(contentItemEntity);
                }
            }


            entities.add(titleItemEntity);
        }
        return entities;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                // Lets another screen close this one through the event bus, with the same close
                // and refresh events as a confirmed submit.
                case TypeConstant.CLOSE_RECEIVE_ABNORMAL_REASON:
                    EventBusUtil.sendEvent(new Event(TypeConstant.CLOSE_RECEIVE_ORDERS_DETAILS_ACTIVITY));
                    EventBusUtil.sendEvent(new Event(TypeConstant.REFRESH_RECEIVE_ORDERS_FRAGMENT));
                    finish();
                    break;
                default:
                    break;

            }
        }
    }

    private void getDhReason(){
        // Called only from getZdReason's callbacks, so it always runs second.
        ComRemoteRequest.getOptReason("10", "2", new BaseResultCallBack<HttpResult<List<ReasonBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ReasonBean>> listHttpResult) {
                if(HttpResultHandler.handler(ReceiveAbnormalReasonActivity.this,listHttpResult,false)){
                    dhReasonBeans = listHttpResult.data;
                    // Rebuilds all rows from both lists, so any check mark set before this point
                    // is lost.
                    expandableAdapter.setNewData(getExpandListData());
                    expandableAdapter.expandAll(0, true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showErrorToast(msg);
                // On failure the list is still rebuilt, with the dh list left as it was.
                expandableAdapter.setNewData(getExpandListData());
                expandableAdapter.expandAll(0, true);
            }
        });
    }

    private void getZdReason(){
        // The dh reasons are requested after these return, so the list is rebuilt once, with
        // whichever lists loaded. A failed request shows an error and is not retried.
        ComRemoteRequest.getOptReason("8", "3", new BaseResultCallBack<HttpResult<List<ReasonBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ReasonBean>> listHttpResult) {
                if(HttpResultHandler.handler(ReceiveAbnormalReasonActivity.this,listHttpResult,false)){
                    zdReasonBeans = listHttpResult.data;
                    getDhReason();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MyToastUtils.showErrorToast(msg);
                getDhReason();
            }
        });
    }

}
