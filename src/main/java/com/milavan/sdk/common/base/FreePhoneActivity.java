/*
 * Screen shown while the server places a call for an order: onCreate reads the order id and sender
 * name, draws an avatar and a running phone animation, then sends the call request. A successful
 * request registers a call-state listener, and a ringing state finishes the screen after
 * TIME_DELAY_FINISH ms; a failed request shows the error and finishes after the same delay. The
 * cancel button sends a cancel request and finishes on success or failure. onDestroy removes any
 * pending finish and unregisters the listener.
 */
package com.milavan.sdk.common.base;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.module.SimpleMsg;
import com.milavan.sdk.common.util.Log;
import com.milavan.sdk.common.util.MessageUtils;
import com.milavan.sdk.common.util.ScreenUtils;
import com.milavan.sdk.common.widget.TextDrawable;
import com.milavan.sdk.user.R;

import java.util.TreeMap;

import org.json.JSONObject;

public class FreePhoneActivity extends CPBaseFragmentActivity implements View.OnClickListener{
    
    public static final String TAG = "FreePhoneActivity";
    public static final String INTENT_ACTION_ORDER_ID = "intent.action.order_id";
    public static final String INTENT_ACTION_SENDER_NAME  = "intent.action.sender_name";
    /**
     * Delay in milliseconds before mFinishRunnable runs, used after a failed call request and on a
     * ringing state.
     */
    public static final int TIME_DELAY_FINISH = 2000;

    private Button mBtnCancel;
    private ImageView mImgAvator;
    private ImageView mImgPhone;

    private TextView mTvName;

    private String mOrderId;
    private String mSenderName;

    /**
     * Created with the activity, so it posts to the main thread's looper; onDestroy removes what
     * it still holds.
     */
    private Handler mHandler = new Handler();

    private boolean isConnected = false;

    /**
     * Non-null only after a successful call request; onDestroy uses that to decide whether to
     * unregister.
     */
    private MyPhoneStateListener mPhoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cn_activity_free_phone);
        initDatas();
        initViews();
        initEvents();
        callFreePhone();
    }

    private void initDatas() {
        mOrderId = getIntent().getStringExtra(INTENT_ACTION_ORDER_ID);
        if(TextUtils.isEmpty(mOrderId)){
            finish();
        }
        mSenderName = getIntent().getStringExtra(INTENT_ACTION_SENDER_NAME);
    }

    private void callFreePhone(){
        JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_grasp_order_call_response", getRequestParams(false),
                new CPJsonObjectRequest.RequestHandler() {
                    @Override
                    public void onResponseSuccess(JSONObject data) {
                        isConnected = true;
                        Log.d(TAG,data.toString());
                        // The call-state listener is registered only here, after the server
                        // accepted the call request.
                        createPhoneListener();
                    }

                    @Override
                    public void onResponseFailed(SimpleMsg errorMsg) {
                        MessageUtils.showToast(errorMsg.getMsg());
                        mHandler.postDelayed(mFinishRunnable,TIME_DELAY_FINISH);
                    }
                });
        // Caching is off so the request always goes to the server instead of a stored response.
        request.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(request);
    }

    private void createPhoneListener(){
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);  
        mPhoneStateListener = new MyPhoneStateListener();
        // LISTEN_CALL_STATE makes the system invoke onCallStateChanged on each change of call
        // state.
        telephonyManager.listen(mPhoneStateListener,PhoneStateListener.LISTEN_CALL_STATE);  

    }

    private void initEvents() {
        mBtnCancel.setOnClickListener(this);
    }


    private void initViews() {
        mImgAvator = (ImageView)findViewById(R.id.img_avator);
        mBtnCancel = (Button)findViewById(R.id.btn_cancel);
        mTvName = (TextView)findViewById(R.id.tv_name);

        mTvName.setText(mSenderName);
        // The avatar shows the last two characters of the name, uppercased by the drawable: Wang
        // gives NG, Li gives LI, and an empty or missing name gives an empty avatar.
        String tvName = "";
        if(!TextUtils.isEmpty(mSenderName)){
            if(mSenderName.length()>2) {
                tvName = mSenderName.substring(mSenderName.length() - 2);
            }else{
                tvName = mSenderName;
            }
        }
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig().withBorder(4).withBorderColor(Color.WHITE).fontSize(ScreenUtils.dip2px(14)).toUpperCase().endConfig()
                .buildRound(tvName, Color.BLUE);
        mImgAvator.setImageDrawable(drawable);

        mImgPhone = (ImageView)findViewById(R.id.img_phone);
        // The img_phone background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable phoneDrawable = (AnimationDrawable)mImgPhone.getBackground();
        phoneDrawable.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            hangOutCall();
        }
    }
    
    private void hangOutCall() {
        // Both outcomes close the screen; only the toast on failure differs.
        JsonObjectRequest request = CPJsonObjectRequest.generatorLKJsonObjectRequest("milavan_yima_grasp_order_call_cancel_response", getRequestParams(true),
                new CPJsonObjectRequest.RequestHandler() {
                    @Override
                    public void onResponseSuccess(JSONObject data) {

                        Log.d(TAG,data.toString());
                        finish();
                    }

                    @Override
                    public void onResponseFailed(SimpleMsg errorMsg) {
                        MessageUtils.showToast(errorMsg.getMsg());
                        finish();
                    }
                });
        request.setShouldCache(false);
        CourierSDK.instance().requestQueue().add(request);
    }
    
    private TreeMap<String, String> getRequestParams(boolean isCancel){
        // TreeMap keeps keys sorted, so method comes before order_id; isCancel picks the cancel
        // method name.
        TreeMap<String,String> params = new TreeMap<>();
        params.put("method", isCancel ? "milavan.yima.grasp.order.call.cancel" : "milavan.yima.grasp.order.call");
        params.put("order_id", mOrderId);
        return params;
    }   
    
    private Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops a delayed finish from running after destruction.
        mHandler.removeCallbacks(mFinishRunnable);
        if (mPhoneStateListener != null) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            // LISTEN_NONE detaches the listener so the telephony service stops calling back into
            // this activity.
            telephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mPhoneStateListener = null;
        }
    }

    class MyPhoneStateListener extends PhoneStateListener {

        @Override  
        public void onCallStateChanged(int state, String incomingNumber) {  
            // Only the ringing state schedules a finish; every other state is ignored.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: // 来电响铃时延迟关闭页面
                    mHandler.postDelayed(mFinishRunnable, TIME_DELAY_FINISH);
                    break;  
                default:
                    break;
            }  
        }
    } 
}
