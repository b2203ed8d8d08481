/*
 * Home-screen widget that shows receiver and delivery counts and routes its buttons to app
 * screens. Taps on its five buttons arrive as custom broadcasts in onReceive. onReceive either
 * opens the matching ARouter path or, for refresh, starts an UpdateThread. That thread fires two
 * remote count requests, and their callbacks broadcast UPDATE_ACTION back to onReceive with one
 * count each. All widget instances share the static mRemoteViews: updateAppWidget rebuilds it with
 * the click bindings, and onReceive edits it and then pushes it to every widget id. An event-bus
 * subscriber separately opens the express query screen for a waybill number.
 */
package cn.jaldavo.sxz.ui.shortcuts.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RemoteViews;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.android.utils.rxjava.Lifecycleable;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.http.link.StoLinkResultCallBack;
import cn.jaldavo.appbase.utils.DbEngineUtils;
import cn.jaldavo.db.table.User;
import cn.jaldavo.scan.db.engine.ExpressSignInDbEngine;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.db.Delivery;
import cn.jaldavo.sxz.db.engine.DeliveryDbEngine;
import cn.jaldavo.sxz.engine.HomeRemoteRequest;
import cn.jaldavo.sxz.engine.link.LinkHttpResult;
import cn.jaldavo.sxz.ui.home.delivery.bean.NewCountEntity;
import cn.jaldavo.sxz.ui.home.entity.CountEntity;
import cn.jaldavo.sxz.utils.event.Event;
import cn.jaldavo.sxz.utils.event.EventBusUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementation of App Widget functionality.
 */
public class TotalWidgetProvider extends AppWidgetProvider {
    /**
     * Shared by every widget instance and every provider object. updateAppWidget replaces it, and
     * onReceive edits and publishes it, so any text set before a rebuild is dropped when
     * updateAppWidget runs again.
     */
    private static RemoteViews mRemoteViews;

    /**
     * The first five actions are bound to widget buttons in updateAppWidget. UPDATE_ACTION carries
     * counts from the request callbacks. onReceive switches on these exact strings.
     */
    private static final String SEARCH_CLICK_ACTION = "cn.jaldavo.sxz.ui.shortcuts.widget.searchclick";
    private static final String SMS_CLICK_ACTION = "cn.jaldavo.sxz.ui.shortcuts.widget.smsclick";
    private static final String RECEIVER_CLICK_ACTION = "cn.jaldavo.sxz.ui.shortcuts.widget.receiverclick";
    private static final String DELIVERY_CLICK_ACTION = "cn.jaldavo.sxz.ui.shortcuts.widget.deliveryclick";
    private static final String UPDATE_CLICK_ACTION = "cn.jaldavo.sxz.ui.shortcuts.widget.updateclick";
    private static final String UPDATE_ACTION = "cn.jaldavo.sxz.ui.shortcuts.widget.update";
    /**
     * Flag for a user-triggered refresh. The count callbacks show the refreshed toast only for
     * this value, while onUpdate passes 0.
     */
    public static final int REFRESH_SEARCH = 1;
    /**
     * Static because the system creates a new provider object for each broadcast. It limits
     * event-bus registration to the first object constructed in this process.
     */
    private static boolean sEventRegistered;
    private RotateAnimation animation;

    /**
     * Scan type used by queryAll to delete, reinsert and count Delivery rows.
     */
    public final static String WAIT_SEND = "710";// 待投递

    /**
     * Only the first instance registers itself for Event on the bus.
     */
    public TotalWidgetProvider() {
        super();
        if (!sEventRegistered) {
            sEventRegistered = true;
            EventBusUtil.register(this);
        }
    }

    /**
     * Runs on the main thread, and only on the registered instance. The event data is cast to
     * String and, when non-empty, passed as waybillno to the express query route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReciverEvent(Event event) {
        if (event != null) {
            String result = (String) event.getData();
            if (!TextUtils.isEmpty(result)) {
                ARouter.getInstance().build("/home/ExpressQuery").withString("waybillno", result).navigation();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts to onUpdate, onDeleted and the
        // other callbacks before the custom actions below are checked.
        super.onReceive(context, intent);
        Logger.i("---- >> intent.getAction() = " + intent.getAction());
        // A broadcast can arrive before updateAppWidget has built the views, so they are built and
        // bound here on demand.
        if (mRemoteViews == null) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Rebuilds the views for each placed widget. If none are placed, the loop does nothing
            // and the fallback below creates views without click bindings.
            for (int appWidgetId : manager.getAppWidgetIds(new ComponentName(context, TotalWidgetProvider.class))) {
                updateAppWidget(context, manager, appWidgetId);
            }
            if (mRemoteViews == null) {
                mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            }
        }

        // Standard widget broadcasts fall through to default but still reach the push at the end
        // of this method.
        switch (intent.getAction()) {
            case SEARCH_CLICK_ACTION:
                ARouter.getInstance().build("/home/ScanWayWillNo").navigation();
                break;
            case SMS_CLICK_ACTION:
                ARouter.getInstance().build("/business/sms/SmsSend").navigation();
                break;
            case RECEIVER_CLICK_ACTION:
                ARouter.getInstance().build("/order/list").withInt("pos", 0).navigation();
                break;
            case DELIVERY_CLICK_ACTION:
                ARouter.getInstance().build("/home/Delivery").navigation();
                break;
            case UPDATE_CLICK_ACTION:
                // Swaps in the refresh animation drawable. The UPDATE_ACTION case restores the
                // static icon once a count broadcast arrives.
                mRemoteViews.setImageViewResource(R.id.widget_update_iv, R.drawable.animation_widget_refresh);
                new UpdateThread(context, REFRESH_SEARCH).start();
                break;
            case UPDATE_ACTION:
                // Each callback fills only one count and leaves the other empty, and the empty
                // checks keep the other view's text. The two responses can therefore arrive in
                // either order. For example, receiverCount 5 with an empty deliveryCount changes
                // only tv_order_num.
                String receiverCount = intent.getExtras().getString("receiverCount");
                String deliveryCount = intent.getExtras().getString("deliveryCount");
                if (!TextUtils.isEmpty(receiverCount)) {
                    mRemoteViews.setTextViewText(R.id.tv_order_num, CommonUtils.checkIsEmpty(receiverCount));
                }
                if (!TextUtils.isEmpty(deliveryCount)) {
                    mRemoteViews.setTextViewText(R.id.tv_delivery_count, CommonUtils.checkIsEmpty(deliveryCount));
                }
                mRemoteViews.setImageViewResource(R.id.widget_update_iv, R.drawable.icon_widget_refresh);
                break;
            default:
                break;

        }
        // Publishes the shared views to every widget id of this provider after any action,
        // including actions that changed nothing.
        AppWidgetManager appWidgetManger = AppWidgetManager.getInstance(context);
        int[] appIds = appWidgetManger.getAppWidgetIds(new ComponentName(context, TotalWidgetProvider.class));
        appWidgetManger.updateAppWidget(appIds, mRemoteViews);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Starts the count fetch with flag 0 before binding views. Its results return later as
        // UPDATE_ACTION broadcasts, which onReceive applies to whatever views exist at that point.
        new UpdateThread(context, 0).start();
        // Perform this loop procedure for each App Widget that belongs to this provider
        final int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            // Each call rebuilds the static views, so after the loop mRemoteViews holds the ones
            // built for the last id.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // A full 0 to 360 degree turn pivoted at the view's centre (0.5f of its own width and
        // height), lasting 3000 ms and kept in an instance field.
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(3000);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    /**
     * Runs both count requests off the main thread. flag is passed to their callbacks to decide
     * whether a toast is shown.
     */
    private class UpdateThread extends Thread {
        Context context;
        int flag;//0- 自动更新 1-正常更新

        public UpdateThread(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        @Override
        public void run() {
            super.run();
            // Gives this worker thread a Looper, which Android requires before code on it
            // constructs a Handler.
            Looper.prepare();
            // The receiver request is issued before the delivery request, but their callbacks may
            // complete in either order.
            getTotalReceiver(context, flag);
            getDeliveryCount(context, flag);
        }
    }

    /**
     * 获取app 数据
     *
     * @param context
     */
    private void getDeliveryCount(Context context, int flag) {
        // On success, sends UPDATE_ACTION with only deliveryCount filled. A null result sends
        // nothing. On failure, the error message is shown and UPDATE_ACTION is sent with no counts.
        HomeRemoteRequest.getLinkDeliveryCount(getRequestId(), new StoLinkResultCallBack<NewCountEntity>() {
            @Override
            public void success(NewCountEntity result) {
                // With a null result, the refresh icon keeps the animation drawable until some
                // other UPDATE_ACTION arrives.
                if (result != null) {
                    Intent it = new Intent(UPDATE_ACTION);
                    Bundle bd = new Bundle();
                    bd.putString("receiverCount", "");
                    bd.putString("deliveryCount", result.getDeliveryCount());
                    it.putExtras(bd);
                    context.sendBroadcast(it);
                    if (flag == REFRESH_SEARCH) {
                        MyToastUtils.showInfoToast("数据已刷新");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                MyToastUtils.showErrorToast(msg);
                Intent it = new Intent(UPDATE_ACTION);
                Bundle bd = new Bundle();
                bd.putString("receiverCount", "");
                bd.putString("deliveryCount", "");
                it.putExtras(bd);
                context.sendBroadcast(it);
            }
        });
    }

    /**
     * Without a logged-in user, it opens the login route and sends no request. Otherwise it sends
     * the employee code, name and company name. On success it broadcasts unfinishedCount as
     * receiverCount. On failure it only shows a toast, leaving the icon reset to the delivery
     * request's broadcast.
     */
    private void getTotalReceiver(Context context, int flag) {
        User loginUser = LoginUserManager.getInstance().getUser();
        if (loginUser == null) {
            onNotSignIn();
        } else {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("empCode", loginUser.getCode());
            params.put("empName", loginUser.getRealName());
            params.put("companyName", loginUser.getCompanyName());
            HomeRemoteRequest.getLinkCount(getRequestId(), params, new StoLinkResultCallBack<CountEntity>() {
                @Override
                public void success(CountEntity result) {
                    if (result != null) {
                        // String.valueOf turns the count into text such as 3, which onReceive
                        // writes into tv_order_num.
                        String receiverCount = CommonUtils.checkIsEmpty(String.valueOf(result.getUnfinishedCount()));
                        Intent it = new Intent(UPDATE_ACTION);
                        Bundle bd = new Bundle();
                        bd.putString("receiverCount", receiverCount);
                        bd.putString("deliveryCount", "");
                        it.putExtras(bd);
                        context.sendBroadcast(it);
                        if (flag == REFRESH_SEARCH) {
                            MyToastUtils.showInfoToast("数据已刷新");
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    MyToastUtils.showErrorToast(msg);
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void queryAll(Context context, int flag, LinkHttpResult<List<Delivery>> result) {
        // Runs only when the top activity implements Lifecycleable. The chain is bound to that
        // activity's lifecycle through RxLifecycleUtils.
        Activity view = Utils.getTopActivity();
        if (view instanceof Lifecycleable) {
            Observable.just(result.data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .compose(RxLifecycleUtils.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Delivery>>() {
                        @Override
                        public void accept(List<Delivery> deliveries) throws Exception {
                            ExpressSignInDbEngine instance = DbEngineUtils.getScanDbEngine(ExpressSignInDbEngine.class);
                            String time = DateUtils.getStringByFormat(TimeSyncManager.getInstance(context).getServerTime(), "yyyy-MM-dd");
                            // time1 is midnight at the start of the server-time day, in
                            // milliseconds. It is the time bound passed to the sign-in engine's
                            // contains check below.
                            long time1 = DateUtils.getDateByFormat(time + " 00:00:00", "yyyy-MM-dd HH:mm:ss").getTime();//删除之前已提交的数据
                            // Removal goes through the iterator, so the list can shrink while it
                            // is walked without a ConcurrentModificationException.
                            for (Iterator<Delivery> iterator = deliveries.iterator(); iterator.hasNext(); ) {
                                Delivery next = iterator.next();
                                // A delivery is dropped when the sign-in engine's contains check
                                // matches its own op code, this waybill number and time1.
                                if (instance.contains(instance.getOpCode(), next.getWaybillNo(), time1)) {
                                    iterator.remove();
                                }
                            }
                            // All stored WAIT_SEND rows are cleared first, so rows from earlier
                            // fetches that are missing from this list are gone before the insert.
                            DeliveryDbEngine.getInstance(Utils.getApp()).deleteByScanType(WAIT_SEND);
                            DeliveryDbEngine.getInstance(Utils.getApp()).insertOrReplace(deliveries);

                            // Counts WAIT_SEND rows between 00:00:00 and 23:59:59 of the device's
                            // current date, whereas the filter above used the server date.
                            String deliveryCount = String.valueOf(DeliveryDbEngine.getInstance(Utils.getApp()).getCount(WAIT_SEND, DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd") + " 00:00:00", DateUtils.getStringByFormat(new Date(), "yyyy-MM-dd") + " 23:59:59"));
                            Intent it = new Intent(UPDATE_ACTION);
                            Bundle bd = new Bundle();
                            bd.putString("receiverCount", "");
                            bd.putString("deliveryCount", deliveryCount);
                            it.putExtras(bd);
                            context.sendBroadcast(it);
                            if (flag == REFRESH_SEARCH) {
                                MyToastUtils.showInfoToast("数据已刷新");
                            }
                        }
                    });
        }
    }

    /**
     * Both count requests use the class name as their request id.
     */
    private String getRequestId() {
        return this.getClass().getName();
    }

    /**
     * Unlike the shortcut activities, this only navigates, since a widget provider has no activity
     * to finish.
     */
    private void onNotSignIn() {
        ARouter.getInstance().build("/user/Login").navigation();
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgeManger,
                                       int appWidgetId) {
        // Starts from a fresh copy of the layout each time, discarding any counts or icon set
        // earlier on the static views.
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        //绑定接单按钮点击事件
        Intent intentReceiverClick = new Intent(RECEIVER_CLICK_ACTION);
        // Every PendingIntent here uses request code 0, but the actions differ. The intents
        // therefore do not match, and each button keeps its own broadcast.
        PendingIntent pendingSignIntent = PendingIntent.getBroadcast(context, 0, intentReceiverClick, 0);
        mRemoteViews.setOnClickPendingIntent(R.id.rl_receive, pendingSignIntent);


        //绑定领派件按钮点击事件
        Intent intentDeliveryClick = new Intent(DELIVERY_CLICK_ACTION);
        PendingIntent pendingGetIntent = PendingIntent.getBroadcast(context, 0, intentDeliveryClick, 0);
        mRemoteViews.setOnClickPendingIntent(R.id.rl_delivery, pendingGetIntent);

        //绑定查件按钮点击事件
        Intent intentSearchClick = new Intent(SEARCH_CLICK_ACTION);
        PendingIntent pendingSearchIntent = PendingIntent.getBroadcast(context, 0, intentSearchClick, 0);
        mRemoteViews.setOnClickPendingIntent(R.id.rl_search, pendingSearchIntent);

        //绑定短信按钮点击事件
        Intent intentSmsClick = new Intent(SMS_CLICK_ACTION);
        PendingIntent pendingSmsIntent = PendingIntent.getBroadcast(context, 0, intentSmsClick, 0);
        mRemoteViews.setOnClickPendingIntent(R.id.rl_sms, pendingSmsIntent);

        //绑定更新数据点击事件
        Intent intentUpdateClick = new Intent(UPDATE_CLICK_ACTION);
        PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(context, 0, intentUpdateClick, 0);
        mRemoteViews.setOnClickPendingIntent(R.id.rl_refresh, pendingUpdateIntent);

        // Pushes to this single id. onReceive later publishes the shared views to all ids at once.
        appWidgeManger.updateAppWidget(appWidgetId, mRemoteViews);
    }


    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Restored ids are left to the base behaviour. The next onReceive pushes the shared views to
     * whatever ids AppWidgetManager reports at that point.
     */
    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }
}
