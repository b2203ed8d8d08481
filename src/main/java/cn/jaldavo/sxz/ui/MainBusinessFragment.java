/*
 * Builds a business home screen with a customizable "My apps" grid and four function sections:
 * scan, pickup/delivery handling, shipment query and agreement customers. Six lists back six
 * draggable adapters. initData fills the lists from BusinessHomeCacheUtils or, when nothing is
 * cached, from the CommonEnum values. Each list keeps the same instance for the fragment's
 * lifetime, because its adapter wraps it. Tapping a section item in edit mode adds it to or
 * removes it from commonList and flips its status between 1 and 0. Saving writes every list back
 * to the cache. Outside edit mode a tap routes through ARouter, and scan items may first check
 * time sync and prepayment.
 */
package cn.jaldavo.sxz.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.ViewClickUtils;
import cn.jaldavo.android.view.RecyclerSpace;
import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.appbase.bean.AdvanceChargeBean;
import cn.jaldavo.appbase.data.DataHandleApi;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.appbase.http.StoResultCallBack;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.customer.ProtocolCustomerDetailsActivity;
import cn.jaldavo.sxz.ui.home.entity.DragEntity;
import cn.jaldavo.sxz.ui.mine.fragment.MineBusinessFragment;
import cn.jaldavo.sxz.utils.BusinessHomeCacheUtils;
import cn.jaldavo.sxz.utils.HttpResultHandler;
import cn.jaldavo.sxz.utils.StoSpUtils;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.mobile.common.logging.util.NetUtil;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainBusinessFragment extends MineBusinessFragment {

    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.rv_common)
    RecyclerView rv_common;
    /**
     * Container for the editable My apps grid; init hides it and only the edit button's handler
     * makes it visible.
     */
    @BindView(R.id.ll_home)
    LinearLayout ll_home;

    /**
     * Besides starting edit mode, this button's visibility acts as the mode flag for every
     * adapter's convert: visible means normal mode, hidden means edit mode.
     */
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.rv_gun)
    RecyclerView rv_gun;
    @BindView(R.id.tv_tipname)
    TextView tv_tipname;
    @BindView(R.id.rv_business)
    RecyclerView rv_business;
    @BindView(R.id.rv_query)
    RecyclerView rv_query;
    @BindView(R.id.rl_common_top)
    RelativeLayout rl_common_top;
    @BindView(R.id.rv_customers)
    RecyclerView rv_customers;
    /**
     * Visible only in edit mode; the section click listeners test this view's visibility to choose
     * between toggling an item and navigating.
     */
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.iv_more)
    ImageView iv_more;

    /**
     * 首页
     */
    private List<DragEntity> commonList = null;
    /**
     * Compact copies of the first six non-"More" entries of commonList, with a "_s" suffix on each
     * image name, shown in the top strip rv_common.
     */
    private List<DragEntity> smallList = null;
    /**
     * 扫描模块list
     */
    private List<DragEntity> gunList = null;
    /**
     * 收派处理模块list
     */
    private List<DragEntity> businessList = null;
    /**
     * 快件查询模块list
     */
    private List<DragEntity> queryList = null;

    /**
     * 协议客户模块list
     */
    private List<DragEntity> customersList = null;

    /**
     * 我的应用
     */
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> commonAdapter = null;
    /**
     * smallAdapter feeds the top strip; commonAdapter feeds rv_home; the other four each wrap the
     * section list with the matching name.
     */
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> smallAdapter = null;
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> gunAdapter = null;
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> businessAdapter = null;
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> queryAdapter = null;
    private BaseItemDraggableAdapter<DragEntity, BaseViewHolder> customersAdapter = null;

    private static final int ITEM_SIZE = 3;
    /**
     * Upper limit on commonList size when adding from a section; the check is equality, so a list
     * already at 11 shows a toast and gets nothing more.
     */
    private static final int MAX = 11;

    /**
     * Set once in init from the login user's company code; when false the CUSTOMS entry is left
     * out of the default scan list.
     */
    private boolean isAddPort = false;
    private User loginUser = null;

    private long noUploadCount = 0L;//待上传及上传失败数量

    /**
     * Count shown as a badge on the agreement-customers item; it comes from the cache or from
     * applyCount, and it is also passed on when navigating to that item's route.
     */
    private int photoCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_business;
    }

    /**
     * Registers for events first so refresh events reach this fragment; onDestroyView unregisters
     * it. Lists must exist before initData fills them and before setRCV hands them to the
     * adapters.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        EventBusUtil.register(this);
        loginUser = LoginUserManager.getInstance().getUser();
        // Only the company code that equals this fixed value turns on the CUSTOMS scan entry; a
        // null user leaves isAddPort false.
        if (loginUser != null && TextUtils.equals(loginUser.getCompanyCode(), "362260")) {
            isAddPort = true;
        }

        // The fragment starts in normal mode, so the edit-only grid and tip label start hidden.
        ll_home.setVisibility(View.GONE);
        tv_tipname.setVisibility(View.GONE);

        commonList = new ArrayList<>();
        smallList = new ArrayList<>();
        gunList = new ArrayList<>();
        businessList = new ArrayList<>();
        queryList = new ArrayList<>();
        customersList = new ArrayList<>();

        // Data is loaded before the adapters are built, so each adapter binds to a list that is
        // already filled.
        initData();
        setRCV();

        // A cached nonzero count is shown as it is without asking the server; only a cached 0
        // triggers a network fetch through applyCount.
        photoCount = BusinessHomeCacheUtils.getInstance().getPhotoCount();
        if (photoCount == 0) {
            applyCount();
        } else {
            notifyPhotoCount();
        }
    }

    /**
     * Builds the adapters in a fixed order; setCommon must create smallAdapter and commonAdapter
     * before any later refresh calls notifyDataSetChanged on them.
     */
    private void setRCV() {
        setCommon();
        setGun();
        setBusiness();
        setQuery();
        setCustomers();
    }

    /**
     * Recounts pending and failed uploads each time the screen returns, so the drafts badge
     * reflects uploads finished elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshNoUploadCount();
    }

    /**
     * Adds the not-yet-uploaded count to the upload-error count for the user's code; for example 3
     * pending plus 2 failed gives 5. With no login user the previous value stays.
     */
    private void refreshNoUploadCount() {
        if (loginUser != null) {
            noUploadCount = UploadFactory.getNoLoadCount(getContext(), loginUser.getCode())
                    + UploadFactory.getLoadErrorCount(getContext(), loginUser.getCode());
            // The adapter is null if this runs before setBusiness, so the badge is only rebound
            // once it exists.
            if (businessAdapter != null) {
                businessAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Pairs with the register call in init so events stop arriving once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    /**
     * Toggles between normal and edit mode. Mode is stored only in view visibilities, so these two
     * branches must keep tv_edit and tv_save opposite.
     */
    @OnClick({R.id.tv_edit, R.id.tv_save})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Hiding tv_edit puts every adapter's convert into edit visuals: gray background
                // plus an add or reduce handle.
                tv_edit.setVisibility(View.GONE);
                rl_common_top.setVisibility(View.GONE);
                tv_save.setVisibility(View.VISIBLE);
                tv_tipname.setVisibility(View.VISIBLE);
                ll_home.setVisibility(View.VISIBLE);
                // Removes the trailing "More" entry so it cannot be dragged, removed, or counted
                // against MAX while editing.
                removeMoreItem();
                notifyApdater();
                // Records an analytics event under the fixed event id.
                MobclickAgent.onEvent(getContext(), "c1_ba_013");
                break;
            case R.id.tv_save:
                // Leaving edit mode restores the normal-mode views; the lists edited in place are
                // then persisted below.
                tv_edit.setVisibility(View.VISIBLE);
                rl_common_top.setVisibility(View.VISIBLE);
                tv_save.setVisibility(View.GONE);
                tv_tipname.setVisibility(View.GONE);
                ll_home.setVisibility(View.GONE);

                //后添加的“更多”
                DragEntity more = new DragEntity();
                more.setTitle("更多");
                more.setImgRes("home_more");
                // Appended after editing so "More" is always the last item in commonList and in
                // the cached home list; initData and refreshTopSmallIcon both skip it by title.
                commonList.add(more);

                // Rebuilds the top strip from the edited commonList, so the strip only changes on
                // save, never while items are toggled.
                refreshTopSmallIcon();

                // Every section is saved along with commonList because edits change the status
                // field of section items.
                BusinessHomeCacheUtils.getInstance().saveHome(commonList);
                BusinessHomeCacheUtils.getInstance().saveGun(gunList);
                BusinessHomeCacheUtils.getInstance().saveBusiness(businessList);
                BusinessHomeCacheUtils.getInstance().saveQuery(queryList);
                BusinessHomeCacheUtils.getInstance().saveCustomers(customersList);
                // Stores the version code next to the lists; each drag-end listener also does this
                // after saving its list.
                BusinessHomeCacheUtils.getInstance().saveVersionCode();
                notifyApdater();

                //底部刷新
                EventBusUtil.sendEvent(new Event(30));
                break;
            default:
                break;
        }
    }

    /**
     * An iterator is used so entries can be removed while looping; every entry titled "More" is
     * removed, not just the first.
     */
    private void removeMoreItem() {
        if (commonList != null && commonList.size() > 0) {
            Iterator<DragEntity> iterator = commonList.iterator();
            while (iterator.hasNext()) {
                DragEntity entity = iterator.next();
                if (TextUtils.equals(entity.getTitle(), "更多")) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Copies title, image name with "_s" appended, and route for each non-"More" entry. The list
     * is capped at six: for example with 8 apps only the first 6 in order are copied.
     */
    private void refreshTopSmallIcon() {
        smallList.clear();
        for (int i = 0; i < commonList.size(); i++) {
            if (!"更多".equals(commonList.get(i).getTitle())) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(commonList.get(i).getTitle());
                dragEntity.setImgRes(commonList.get(i).getImgRes() + "_s");
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(commonList.get(i).getRouteUri()));
                if (smallList.size() < 6) {
                    smallList.add(dragEntity);
                }
            }
        }
        // smallAdapter must already exist, so this may only run after setCommon.
        smallAdapter.notifyDataSetChanged();
        isMoreIconVisible();
    }

    /**
     * smallList never grows past six, so the icon shows exactly when six small icons fill the
     * strip: 8 apps give 6 icons and show it, 5 apps hide it.
     */
    private void isMoreIconVisible() {
        if (smallList != null && smallList.size() >= 6) {
            iv_more.setVisibility(View.VISIBLE);
        } else {
            iv_more.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds the main grid and all four sections. It needs every adapter to exist, so it is only
     * safe after setRCV.
     */
    private void notifyApdater() {
        commonAdapter.notifyDataSetChanged();
        gunAdapter.notifyDataSetChanged();
        businessAdapter.notifyDataSetChanged();
        queryAdapter.notifyDataSetChanged();
        customersAdapter.notifyDataSetChanged();

    }

    /**
     * Clears and refills the lists in place instead of replacing them, because the adapters hold
     * these exact list instances; a new list would leave an adapter showing stale data.
     */
    private void initData() {
        commonList.clear();
        smallList.clear();
        gunList.clear();
        businessList.clear();
        queryList.clear();
        customersList.clear();

        // Once the cache reports the home list has been set up, the saved order is used; otherwise
        // the defaults come from HomeTypeEnum order.
        boolean isInit = BusinessHomeCacheUtils.getInstance().isOnce();
        if (isInit) {
            List<DragEntity> hlist = BusinessHomeCacheUtils.getInstance().getHomeList();
            if (hlist == null) {
                hlist = new ArrayList<>();
            }
            for (int i = 0; i < hlist.size(); i++) {
                // The cached list may hold the "More" entry saved by the save button; it is
                // dropped here, and each copy gets status 1 because it sits in My apps.
                if (!"更多".equals(hlist.get(i).getTitle())) {
                    DragEntity dragEntity = new DragEntity();
                    dragEntity.setTitle(hlist.get(i).getTitle());
                    dragEntity.setImgRes(hlist.get(i).getImgRes());
                    dragEntity.setStatus(1);
                    dragEntity.setRouteUri(SendUtils.checkIsEmpty(hlist.get(i).getRouteUri()));
                    dragEntity.setEventId(SendUtils.checkIsEmpty(hlist.get(i).getEventId()));
                    commonList.add(dragEntity);
                }
            }
        } else {
            for (CommonEnum.HomeTypeEnum e : CommonEnum.HomeTypeEnum.values()) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(e.getName());
                dragEntity.setImgRes(e.getResName());
                dragEntity.setStatus(1);
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(e.getRouteUri()));
                dragEntity.setEventId(SendUtils.checkIsEmpty(e.getEventId()));
                if (!"更多".equals(dragEntity.getTitle())) {
                    commonList.add(dragEntity);
                }
            }
        }

        // Same derivation as refreshTopSmallIcon, with the event id copied too: one "_s" copy for
        // each of the first six apps.
        for (int i = 0; i < commonList.size(); i++) {
            if (!"更多".equals(commonList.get(i).getTitle())) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(commonList.get(i).getTitle());
                dragEntity.setImgRes(commonList.get(i).getImgRes() + "_s");
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(commonList.get(i).getRouteUri()));
                dragEntity.setEventId(SendUtils.checkIsEmpty(commonList.get(i).getEventId()));
                if (smallList.size() < 6) {
                    smallList.add(dragEntity);
                }
            }
        }

        // A non-empty cached scan list is used as stored, status and type included; only an empty
        // or missing cache falls back to enum defaults.
        List<DragEntity> glist = BusinessHomeCacheUtils.getInstance().getGunList();
        if (glist != null && glist.size() > 0) {
            gunList.addAll(glist);
        } else {
            for (CommonEnum.GunScanTypeEnum e : CommonEnum.GunScanTypeEnum.values()) {
                //CUSTOMS 仅在 isAddPort 为 true 时添加
                if (e != CommonEnum.GunScanTypeEnum.CUSTOMS || isAddPort) {
                    DragEntity dragEntity = new DragEntity();
                    dragEntity.setTitle(e.getName());
                    dragEntity.setImgRes(e.getResName());
                    dragEntity.setRouteUri(SendUtils.checkIsEmpty(e.getRouteUri()));
                    dragEntity.setEventId(SendUtils.checkIsEmpty(e.getEventId()));
                    gunList.add(dragEntity);
                }
            }
        }
        // Marks as added any scan item whose title matches an app in commonList. It only sets
        // status to 1 and never resets it to 0, so a cached status of 1 stays.
        updateStatus(gunList);
        // Run after gunList is final, so cached and default scan items both get the time-sync
        // marker.
        checkTimeSync();

        List<DragEntity> blist = BusinessHomeCacheUtils.getInstance().getBusinessList();
        if (blist != null && blist.size() > 0) {
            businessList.addAll(blist);
        } else {
            for (CommonEnum.BusinessHanderTypeEnum e : CommonEnum.BusinessHanderTypeEnum.values()) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(e.getName());
                dragEntity.setImgRes(e.getResName());
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(e.getRouteUri()));
                dragEntity.setEventId(SendUtils.checkIsEmpty(e.getEventId()));
                businessList.add(dragEntity);
            }
        }
        // Status is synced after each section is filled, so a title in My apps shows the reduce
        // handle in its section too.
        updateStatus(businessList);

        List<DragEntity> qlist = BusinessHomeCacheUtils.getInstance().getQueryList();
        if (qlist != null && qlist.size() > 0) {
            queryList.addAll(qlist);
        } else {
            for (CommonEnum.QueryFunctionTypeEnum e : CommonEnum.QueryFunctionTypeEnum.values()) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(e.getName());
                dragEntity.setImgRes(e.getResName());
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(e.getRouteUri()));
                dragEntity.setEventId(SendUtils.checkIsEmpty(e.getEventId()));
                queryList.add(dragEntity);
            }
        }
        updateStatus(queryList);

        List<DragEntity> clist = BusinessHomeCacheUtils.getInstance().getCustomersList();
        if (clist != null && clist.size() > 0) {
            customersList.addAll(clist);
        } else {
            for (CommonEnum.CustomersTypeEnum e : CommonEnum.CustomersTypeEnum.values()) {
                DragEntity dragEntity = new DragEntity();
                dragEntity.setTitle(e.getName());
                dragEntity.setImgRes(e.getResName());
                dragEntity.setRouteUri(SendUtils.checkIsEmpty(e.getRouteUri()));
                dragEntity.setEventId(SendUtils.checkIsEmpty(e.getEventId()));
                customersList.add(dragEntity);
            }
        }
        updateStatus(customersList);

    }

    /**
     * 标记需要校验时间同步的扫描功能
     */
    private void checkTimeSync() {
        // Any scan item whose title appears in DragEntity.SYNC_TIME_ARRAYS gets type "0"; the gun
        // click handler treats any non-empty type as needing time sync before opening.
        List<String> list = Arrays.asList(DragEntity.SYNC_TIME_ARRAYS);
        for (DragEntity dragEntity : gunList) {
            String title = dragEntity.getTitle();
            if (list.contains(title)) {
                dragEntity.setType("0");
            }
        }
    }

    /**
     * Matching is by title only, so two entries with the same title in different sections both
     * show as added when one of them is in commonList.
     */
    private void updateStatus(List<DragEntity> list) {
        for (DragEntity dragEntity : list) {
            for (DragEntity entity : commonList) {
                if (TextUtils.equals(dragEntity.getTitle(), entity.getTitle())) {
                    dragEntity.setStatus(1);
                }
            }
        }
    }

    /**
     * Sets up the top strip and the main My apps grid; both adapters are created here and later
     * code relies on them being non-null.
     */
    private void setCommon() {
        // Six columns match the six-item cap on smallList, so the strip fits in one row.
        int spanCount = 6;
        isMoreIconVisible();
        rv_common.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        rv_common.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(2)));
        // The strip only draws the small icon; it has no click or drag handling.
        smallAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home_top, smallList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));
            }
        };
        rv_common.setAdapter(smallAdapter);

        int column = 4;
        rv_home.setLayoutManager(new GridLayoutManager(getContext(), column));
        rv_home.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(3), SendUtils.getColor(R.color.bg_color)));
        commonAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home, commonList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setText(R.id.tv, item.getTitle());
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));
                // In normal mode the handle is hidden; in edit mode it shows a reduce icon,
                // because every entry in My apps can only be removed.
                if (tv_edit != null && tv_edit.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.root, R.drawable.item_back);
                    helper.setVisible(R.id.iv_handler, false);
                } else {
                    helper.setBackgroundRes(R.id.root, R.drawable.business_home_gray);
                    helper.setVisible(R.id.iv_handler, true);
                }
                helper.setImageResource(R.id.iv_handler, R.drawable.function_reduce);

                // A listener is set on each bind. A tap removes this exact object from commonList,
                // then sets status 0 on the first title match in each section so its handle turns
                // back to add.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal is by object reference; section items added earlier are the same
                        // objects, so their status is also reset by the title loops below.
                        commonList.remove(item);
                        for (int i = 0; i < gunList.size(); i++) {
                            if (gunList.get(i).getTitle().equals(item.getTitle())) {
                                gunList.get(i).setStatus(0);
                                break;
                            }
                        }

                        for (int i = 0; i < businessList.size(); i++) {
                            if (businessList.get(i).getTitle().equals(item.getTitle())) {
                                businessList.get(i).setStatus(0);
                                break;
                            }
                        }
                        for (int i = 0; i < queryList.size(); i++) {
                            if (queryList.get(i).getTitle().equals(item.getTitle())) {
                                queryList.get(i).setStatus(0);
                                break;
                            }
                        }
                        for (int i = 0; i < customersList.size(); i++) {
                            if (customersList.get(i).getTitle().equals(item.getTitle())) {
                                customersList.get(i).setStatus(0);
                                break;
                            }
                        }
                        // Rebinds all grids so the removed entry disappears and its section handle
                        // changes at once.
                        notifyApdater();
                    }
                });
            }
        };

        rv_home.setAdapter(commonAdapter);

        // Drag is enabled on the root view of each item, with long press as the trigger, and the
        // order change is written to the cache when the drag ends.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(commonAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_home);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Saving on drag end keeps the reordered list even if the user never taps save;
                // "More" is absent while editing, so it is not saved here.
                BusinessHomeCacheUtils.getInstance().saveHome(commonList);
                BusinessHomeCacheUtils.getInstance().saveVersionCode();
            }
        };
        commonAdapter.enableDragItem(itemTouchHelper, R.id.root, true);
        commonAdapter.setOnItemDragListener(onItemDragListener);
    }


    /**
     * Builds the agreement-customers section; its item click either toggles membership in My apps
     * or navigates, depending on the mode.
     */
    private void setCustomers() {
        rv_customers.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_customers.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(3), SendUtils.getColor(R.color.bg_color)));
        // Nested scrolling is off so this grid scrolls with its parent instead of on its own.
        rv_customers.setNestedScrollingEnabled(false);
        customersAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home, customersList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setText(R.id.tv, item.getTitle());
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));
                // The badge is hidden first on each bind so a recycled holder does not keep a
                // badge from another item.
                helper.getView(R.id.tv_countBadge).setVisibility(View.GONE);
                if (tv_edit != null && tv_edit.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.root, R.drawable.item_back);
                    helper.setVisible(R.id.iv_handler, false);
                    // Only the agreement-customers entry gets a badge, and only in normal mode
                    // with a count above zero; 7 shows "7", 150 shows "99+".
                    if (TextUtils.equals(item.getTitle(), CommonEnum.CustomersTypeEnum.AGREEMENT_CUSTOMERS.getName())
                            && photoCount > 0) {
                        helper.setVisible(R.id.tv_countBadge, true);
                        helper.setText(R.id.tv_countBadge, (photoCount > 99) ? "99+" : String.valueOf(photoCount));
                    }
                } else {
                    helper.setBackgroundRes(R.id.root, R.drawable.business_home_gray);
                    helper.setVisible(R.id.iv_handler, true);
                }

                // Status 0 means the item is not in My apps, so its handle offers add; any other
                // value offers reduce.
                if (item.getStatus() == 0) {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_add);
                } else {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_reduce);
                }
            }
        };

        rv_customers.setAdapter(customersAdapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(customersAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_customers);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BusinessHomeCacheUtils.getInstance().saveCustomers(customersList);
                BusinessHomeCacheUtils.getInstance().saveVersionCode();
            }
        };
        customersAdapter.enableDragItem(itemTouchHelper, R.id.root, true);
        customersAdapter.setOnItemDragListener(onItemDragListener);
        customersAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When isFastClick returns true the tap is ignored.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                final DragEntity item = customersList.get(position);
                // Edit mode: toggles membership in My apps. Normal mode: opens the item's route
                // and logs its event id.
                if (tv_save.getVisibility() == View.VISIBLE) {
                    // Removal looks up the first commonList entry with the same title; if none
                    // matches, status stays unchanged.
                    if (item.getStatus() != 0) {
                        for (int i = 0; i < commonList.size(); i++) {
                            if (commonList.get(i).getTitle().equals(item.getTitle())) {
                                commonList.remove(i);
                                item.setStatus(0);
                                break;
                            }
                        }
                    } else {
                        // At exactly MAX entries the add is refused with a toast and nothing
                        // changes; removal is never limited.
                        if (commonList != null && commonList.size() == MAX) {
                            MyToastUtils.showInfoToast(String.format("我的应用最多添加%d个", MAX));
                            return;
                        }
                        // The section object itself goes into commonList, so later status changes
                        // on either side affect the same instance.
                        item.setStatus(1);
                        commonList.add(item);
                    }
                    commonAdapter.notifyDataSetChanged();
                    customersAdapter.notifyDataSetChanged();
                } else {
                    String uri = customersList.get(position).getRouteUri();
                    if (!TextUtils.isEmpty(uri)) {
                        // Only the agreement-customers route gets the current photoCount as an
                        // extra; other routes open with no extras, and an empty route only logs
                        // the event.
                        if (TextUtils.equals(uri, CommonEnum.CustomersTypeEnum.AGREEMENT_CUSTOMERS.getRouteUri())) {
                            ARouter.getInstance().build(uri)
                                    .withInt("photoCount", photoCount)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build(uri).navigation();
                        }
                    }
                    // The analytics event is sent whether or not a route was opened.
                    if (!TextUtils.isEmpty(customersList.get(position).getEventId())) {
                        MobclickAgent.onEvent(getContext(), customersList.get(position).getEventId());
                    }
                }
            }
        });
    }

    /**
     * Same toggle, navigate and drag setup as the other sections, applied to the shipment query
     * list.
     */
    private void setQuery() {
        rv_query.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_query.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(3), SendUtils.getColor(R.color.bg_color)));
        rv_query.setNestedScrollingEnabled(false);

        queryAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home, queryList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setText(R.id.tv, item.getTitle());
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));
                if (tv_edit != null && tv_edit.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.root, R.drawable.item_back);
                    helper.setVisible(R.id.iv_handler, false);
                } else {
                    helper.setBackgroundRes(R.id.root, R.drawable.business_home_gray);
                    helper.setVisible(R.id.iv_handler, true);
                }
                // The handle icon follows status alone, independent of the mode check above.
                if (item.getStatus() == 0) {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_add);
                } else {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_reduce);
                }
            }
        };

        rv_query.setAdapter(queryAdapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(queryAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_query);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BusinessHomeCacheUtils.getInstance().saveQuery(queryList);
                BusinessHomeCacheUtils.getInstance().saveVersionCode();
            }
        };
        queryAdapter.enableDragItem(itemTouchHelper, R.id.root, true);
        queryAdapter.setOnItemDragListener(onItemDragListener);
        queryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                final DragEntity item = queryList.get(position);
                // In edit mode, status decides remove or add, and the same MAX limit applies as in
                // the other sections.
                if (tv_save.getVisibility() == View.VISIBLE) {
                    if (item.getStatus() != 0) {
                        for (int i = 0; i < commonList.size(); i++) {
                            if (commonList.get(i).getTitle().equals(item.getTitle())) {
                                commonList.remove(i);
                                item.setStatus(0);
                                break;
                            }
                        }
                    } else {
                        if (commonList != null && commonList.size() == MAX) {
                            MyToastUtils.showInfoToast(String.format("我的应用最多添加%d个", MAX));
                            return;
                        }
                        item.setStatus(1);
                        commonList.add(item);
                    }
                    commonAdapter.notifyDataSetChanged();
                    queryAdapter.notifyDataSetChanged();
                } else {
                    // In normal mode, items with an empty route do nothing except log their event
                    // id if one is set.
                    String uri = queryList.get(position).getRouteUri();
                    if (!TextUtils.isEmpty(uri)) {
                        ARouter.getInstance().build(uri).navigation();
                    }
                    if (!TextUtils.isEmpty(queryList.get(position).getEventId())) {
                        MobclickAgent.onEvent(getContext(), queryList.get(position).getEventId());
                    }
                }
            }
        });

    }

    /**
     * Builds the handling section; its drafts entry carries the pending-upload badge.
     */
    private void setBusiness() {
        rv_business.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_business.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(3), SendUtils.getColor(R.color.bg_color)));
        rv_business.setNestedScrollingEnabled(false);
        businessAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home, businessList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setText(R.id.tv, item.getTitle());
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));
                // The badge is cleared on every bind because holders are recycled; only the drafts
                // item sets it again below.
                helper.setVisible(R.id.tv_countBadge, false);
                helper.setText(R.id.tv_countBadge, "");
                if (tv_edit != null && tv_edit.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.root, R.drawable.item_back);
                    helper.setVisible(R.id.iv_handler, false);
                    // Uses noUploadCount from refreshNoUploadCount; for example a count of 120 is
                    // shown as "99+".
                    if (TextUtils.equals(item.getTitle(), CommonEnum.BusinessHanderTypeEnum.DRAFTS.getName())
                            && noUploadCount > 0) {
                        helper.setVisible(R.id.tv_countBadge, true);
                        helper.setText(R.id.tv_countBadge, (noUploadCount > 99) ? "99+" : String.valueOf(noUploadCount));
                    }
                } else {
                    helper.setBackgroundRes(R.id.root, R.drawable.business_home_gray);
                    helper.setVisible(R.id.iv_handler, true);
                }
                if (item.getStatus() == 0) {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_add);
                } else {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_reduce);
                }
            }
        };

        rv_business.setAdapter(businessAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(businessAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_business);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BusinessHomeCacheUtils.getInstance().saveBusiness(businessList);
                BusinessHomeCacheUtils.getInstance().saveVersionCode();
            }
        };
        businessAdapter.enableDragItem(itemTouchHelper, R.id.root, true);
        businessAdapter.setOnItemDragListener(onItemDragListener);
        businessAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                final DragEntity item = businessList.get(position);
                // Toggles membership in My apps in edit mode, using the same rules as the other
                // sections.
                if (tv_save.getVisibility() == View.VISIBLE) {
                    if (item.getStatus() != 0) {
                        for (int i = 0; i < commonList.size(); i++) {
                            if (commonList.get(i).getTitle().equals(item.getTitle())) {
                                commonList.remove(i);
                                item.setStatus(0);
                                break;
                            }
                        }
                    } else {
                        if (commonList != null && commonList.size() == MAX) {
                            MyToastUtils.showInfoToast(String.format("我的应用最多添加%d个", MAX));
                            return;
                        }
                        item.setStatus(1);
                        commonList.add(item);
                    }
                    commonAdapter.notifyDataSetChanged();
                    businessAdapter.notifyDataSetChanged();
                } else {
                    // Normal mode opens the stored route when it is set, then logs the event id.
                    String name = businessList.get(position).getTitle();
                    String uri = businessList.get(position).getRouteUri();
                    if (!TextUtils.isEmpty(uri)) {
                        ARouter.getInstance().build(uri).navigation();
                    }
                    if (!TextUtils.isEmpty(businessList.get(position).getEventId())) {
                        MobclickAgent.onEvent(getContext(), businessList.get(position).getEventId());
                    }
                }
            }
        });
    }

    /**
     * Builds the scan section; its click path adds time-sync and prepayment checks before opening
     * a scan screen.
     */
    private void setGun() {
        rv_gun.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rv_gun.addItemDecoration(new RecyclerSpace(SizeUtils.dp2px(3), SendUtils.getColor(R.color.bg_color)));
        rv_gun.setNestedScrollingEnabled(false);

        gunAdapter = new BaseItemDraggableAdapter<DragEntity, BaseViewHolder>(R.layout.item_business_home, gunList) {
            @Override
            protected void convert(BaseViewHolder helper, DragEntity item) {
                helper.setText(R.id.tv, item.getTitle());
                helper.setImageResource(R.id.iv, CommonUtils.getDrawableId(item.getImgRes()));
                if (tv_edit != null && tv_edit.getVisibility() == View.VISIBLE) {
                    helper.setBackgroundRes(R.id.root, R.drawable.item_back);
                    helper.setVisible(R.id.iv_handler, false);
                } else {
                    helper.setBackgroundRes(R.id.root, R.drawable.business_home_gray);
                    helper.setVisible(R.id.iv_handler, true);
                }

                if (item.getStatus() == 0) {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_add);
                } else {
                    helper.setImageResource(R.id.iv_handler, R.drawable.function_reduce);
                }

            }
        };

        rv_gun.setAdapter(gunAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(gunAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_gun);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                BusinessHomeCacheUtils.getInstance().saveGun(gunList);
                BusinessHomeCacheUtils.getInstance().saveVersionCode();
            }
        };
        gunAdapter.enableDragItem(itemTouchHelper, R.id.root, true);
        gunAdapter.setOnItemDragListener(onItemDragListener);
        gunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                final DragEntity item = gunList.get(position);
                // In edit mode the item is toggled in My apps just as in the other sections; the
                // checks below apply only in normal mode.
                if (tv_save.getVisibility() == View.VISIBLE) {
                    if (item.getStatus() != 0) {
                        for (int i = 0; i < commonList.size(); i++) {
                            if (commonList.get(i).getTitle().equals(item.getTitle())) {
                                commonList.remove(i);
                                item.setStatus(0);
                                break;
                            }
                        }
                    } else {
                        if (commonList != null && commonList.size() == MAX) {
                            MyToastUtils.showInfoToast(String.format("我的应用最多添加%d个", MAX));
                            return;
                        }
                        item.setStatus(1);
                        commonList.add(item);
                    }
                    commonAdapter.notifyDataSetChanged();
                    gunAdapter.notifyDataSetChanged();
                } else {
                    DragEntity dragEntity = gunList.get(position);
                    String type = dragEntity.getType();
                    // An empty type means the item needs no time sync, so it opens directly; any
                    // non-empty type, such as the "0" from checkTimeSync, needs a successful sync
                    // first.
                    if (TextUtils.isEmpty(type)) {
                        handlerGunJump(position);
                    } else {
                        if (TimeSyncManager.getInstance(getContext()).isTimeSync()) {
                            handlerGunJump(position);
                        } else {
                            // When time is not synced, the dialog's confirm action starts a new
                            // sync; cancel just closes it.
                            RemindDialog remindDialog = new RemindDialog(getContext());
                            remindDialog.builder()
                                    .setTitile("提示")
                                    .setContent("服务器时间同步异常，请确认手机网络通畅，并重新登录")
                                    .setCancelBtn("取消")
                                    .setConfirmBtn("确定")
                                    .setOnFinishListener(new RemindDialog.OnFinishListener() {
                                        @Override
                                        public void onClick() {
                                            // The callback always shows msg.obj as a toast, which
                                            // must therefore be a String; the scan screen opens
                                            // only when arg1 is 1.
                                            TimeSyncManager.getInstance(getContext()).timeSync(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg) {
                                                    MyToastUtils.showInfoToast((String) msg.obj);
                                                    if (msg.arg1 == 1) {
                                                        handlerGunJump(position);
                                                    }
                                                    return false;
                                                }
                                            });
                                        }
                                    }).create();
                        }
                    }
                }
            }
        });
    }

    /**
     * 处理扫描功能跳转
     *
     * @param position position
     */
    private void handlerGunJump(int position) {
        //收件和寄件需要校验预付款
        String title = gunList.get(position).getTitle();
        // Items are matched by display title against the enum names. Receive maps to type 0 and
        // the collect route; send maps to type 1 and the send-scan route.
        if (CommonEnum.GunScanTypeEnum.RECEIVER.getName().equals(title)) {
            //预付款
            if (StoSpUtils.getYFKStatus()) {
                // Offline, the decision falls back to the staff status cached by an earlier
                // checkAccount.
                if (!NetUtil.isNetworkConnected(getContext())) {
                    noNetCheck(0);
                } else {
                    // When the account-validation flag is set, a server check decides; otherwise a
                    // dialog shows the stored scan error message and nothing opens.
                    if (StoSpUtils.getWdIsAccValidate()) {
                        checkAccount(0);
                    } else {
                        RemindDialog remindDialog = new RemindDialog(getContext());
                        remindDialog.builder()
                                .setTitile("提示")
                                .setContent(StoSpUtils.getWdScanErrorMessage())
                                .setCancelBtn("取消")
                                .setConfirmBtn("确定")
                                .create();
                    }
                }
            } else {
                ARouter.getInstance().build("/sto/scan/collect").navigation();
            }

        } else if (CommonEnum.GunScanTypeEnum.SEND.getName().equals(title)) {
            //预付款
            if (StoSpUtils.getYFKStatus()) {
                if (!NetUtil.isNetworkConnected(getContext())) {
                    noNetCheck(1);
                } else {
                    if (StoSpUtils.getWdIsAccValidate()) {
                        checkAccount(1);
                    } else {
                        RemindDialog remindDialog = new RemindDialog(getContext());
                        remindDialog.builder()
                                .setTitile("提示")
                                .setContent(StoSpUtils.getWdScanErrorMessage())
                                .setCancelBtn("取消")
                                .setConfirmBtn("确定")
                                .create();
                    }
                }
            } else {
                ARouter.getInstance().build("/business/scan/SendScan").navigation();
            }
        } else {
            // Other scan items open their stored route when it is set.
            String uri = gunList.get(position).getRouteUri();
            if (!TextUtils.isEmpty(uri)) {
                ARouter.getInstance().build(uri).navigation();
            }
        }

        // The event id is logged on every path, including the ones that only show a dialog or
        // start an async check.
        if (!TextUtils.isEmpty(gunList.get(position).getEventId())) {
            MobclickAgent.onEvent(getContext(), gunList.get(position).getEventId());
        }
    }

    /**
     * Listeners are bound through annotations and in the set-up methods, so this hook has nothing
     * to add.
     */
    @Override
    public void setListener() {

    }

    /**
     * Event HOME_BUSINESS_REFRESH reloads from cache only when the cached home list is non-empty,
     * so an empty cache never wipes the grids; the upload count is refreshed either way. Event 2001
     * fetches the photo count again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                case TypeConstant.HOME_BUSINESS_REFRESH:
                    List<DragEntity> hlist = BusinessHomeCacheUtils.getInstance().getHomeList();
                    if (hlist != null && hlist.size() > 0) {
                        initData();
                        // The null check prevents a crash when an event arrives before setCommon;
                        // notifyApdater also sits inside this check, since it needs every adapter.
                        if (smallAdapter != null) {
                            smallAdapter.notifyDataSetChanged();
                            notifyApdater();
                        }
                    }
                    // Runs even when the cached home list is empty, so the drafts badge still
                    // updates.
                    refreshNoUploadCount();
                    break;
                case ProtocolCustomerDetailsActivity.EVENT_CODE:
                    applyCount();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Asks the server whether the staff account may scan. Type 0 or 1 picks the collect or send
     * route, both here and in the offline fallback. With no login user nothing happens and no
     * loading view is shown.
     */
    private void checkAccount(int type) {
        User user = LoginUserManager.getInstance().getUser();
        if (user != null) {
            showLoadingProgress("");
            // Queries by the user's code with the fixed role string "EMP"; the loading view stays
            // until onSuccess or onFailure hides it.
            Call<HttpResult<AdvanceChargeBean>> call = ApiFactory.getApiService(DataHandleApi.class).checkAcc(user.getCode(), "EMP");
            HttpManager.getInstance().execute(call, new StoResultCallBack<HttpResult<AdvanceChargeBean>>() {
                @Override
                public void onSuccess(HttpResult<AdvanceChargeBean> httpResult) {
                    hideLoadingProgress();
                    // When HttpResultHandler.handler returns false, the else branch below still
                    // opens the scan screen.
                    if (HttpResultHandler.handler(getContext(), httpResult, false)) {
                        AdvanceChargeBean advanceChargeBean = httpResult.data;
                        // A result with no data also lets the user through to scanning.
                        if (advanceChargeBean == null) {
                            Logger.d("预付款 data is null");
                            goJump();
                        } else {
                            boolean status = advanceChargeBean.isStatus();
                            // The returned status is cached under the user's code so noNetCheck
                            // can decide offline later; false means no block and the scan screen
                            // opens.
                            StoSpUtils.setStaffStatus(loginUser.getCode(), status);
                            if (!status) {
                                goJump();
                            } else {
                                // A true status blocks scanning; its message is cached for offline
                                // use and shown in a dialog.
                                StoSpUtils.setStaffErrorMsg(loginUser.getCode(), advanceChargeBean.getStatusMessage());
                                RemindDialog remindDialog = new RemindDialog(getContext());
                                remindDialog.builder()
                                        .setTitile("提示")
                                        .setContent(advanceChargeBean.getStatusMessage())
                                        .setCancelBtn("取消")
                                        .setConfirmBtn("确定")
                                        .create();
                            }
                        }
                    } else {
                        goJump();
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    hideLoadingProgress();
                    // On a failed request, the cached status from an earlier check decides, as if
                    // offline.
                    noNetCheck(type);
                }

                // Maps type 0 to the collect route and 1 to the send-scan route; any other value
                // does nothing.
                private void goJump() {
                    switch (type) {
                        case 0:
                            ARouter.getInstance().build("/sto/scan/collect").navigation();
                            break;
                        case 1:
                            ARouter.getInstance().build("/business/scan/SendScan").navigation();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Fetches the agreement-customer photo count and refreshes its badge in every outcome, success
     * or failure.
     */
    private void applyCount() {
        // Reset before the request, so the badge stays hidden until a value arrives and stays
        // hidden if the call fails or returns no data.
        photoCount = 0;
        HomeRemoteRequest.applyCount(getRequestId(), new BaseResultCallBack<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (HttpResultHandler.handler(getContext(), result, false)) {
                    if (!TextUtils.isEmpty(result.data)) {
                        // data must be a decimal integer string; the parsed value is cached, which
                        // lets init skip this request next time when it is nonzero.
                        photoCount = Integer.parseInt(result.data);
                        BusinessHomeCacheUtils.getInstance().savePhotoCount(photoCount);
                        notifyPhotoCount();
                    } else {
                        notifyPhotoCount();
                    }
                } else {
                    notifyPhotoCount();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                notifyPhotoCount();
            }
        });
    }

    /**
     * The badge is drawn in convert from the photoCount field, so a rebind is all that is needed;
     * skipped when the adapter is not built yet.
     */
    private void notifyPhotoCount() {
        if (customersAdapter != null) {
            customersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Offline decision for prepayment scans, based on values saved earlier under the login user's
     * code.
     */
    private void noNetCheck(int type) {
        if (StoSpUtils.getWdIsAccValidate()) {
            // A cached false status from checkAccount lets the user scan; true shows the blocking
            // message that was cached with it.
            boolean status = StoSpUtils.getStaffStatus(loginUser.getCode());
            if (!status) {
                switch (type) {
                    case 0:
                        ARouter.getInstance().build("/sto/scan/collect").navigation();
                        break;
                    case 1:
                        ARouter.getInstance().build("/business/scan/SendScan").navigation();
                        break;
                    default:
                        break;
                }
            } else {
                RemindDialog remindDialog = new RemindDialog(getContext());
                remindDialog.builder()
                        .setTitile("提示")
                        .setContent(StoSpUtils.getStaffErrorMsg(loginUser.getCode()))
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定")
                        .create();
            }
        } else {
            // With account validation off, the stored scan error message is shown and no scan
            // screen opens.
            RemindDialog remindDialog = new RemindDialog(getContext());
            remindDialog.builder()
                    .setTitile("提示")
                    .setContent(StoSpUtils.getWdScanErrorMessage())
                    .setCancelBtn("取消")
                    .setConfirmBtn("确定")
                    .create();
        }
    }
}
