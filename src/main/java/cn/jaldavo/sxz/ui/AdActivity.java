/*
 * Shows a start-up ad image passed in the launching intent and counts down from 3 before opening
 * MainActivity. init loads the image and sends the first tick; the handler then re-posts itself
 * once a second, updating tvTime, until time reaches 0 and it opens MainActivity and finishes.
 * Tapping the image or the timer opens MainActivity early, and every early exit removes the
 * pending tick so MainActivity is not opened a second time.
 */
package cn.jaldavo.sxz.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.bean.resp.StartAdInfo;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @desp: 启动页
 */

public class AdActivity extends BaseActivity {

    @BindView(R.id.ivStoPic)
    ImageView ivStoPic;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;

    private StartAdInfo data;

    /**
     * Intent extra key under which the caller must put the StartAdInfo parcelable that init reads.
     */
    public static final String START_AD_INFO_KEY = "start_ad_info_key";

    /**
     * Seconds left; each tick shows it and then decrements, so the screen reads 3, 2, 1 and
     * navigates on the fourth tick, about 3 seconds after start.
     */
    private int time = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        data = getIntent().getParcelableExtra(START_AD_INFO_KEY);
        // With no ad info an empty URL is passed instead of dereferencing null data.
        ImageLoadUtil.loadImage(getContext(), data == null ? "" : StoSpUtils.getStoImageUrl(data.getImage()), ivStoPic);

        handler.sendEmptyMessage(0);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.ivStoPic, R.id.llTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivStoPic:
                startActivity(new Intent(getContext(), MainActivity.class));
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getRetransmissionLink())) {
                        // MainActivity is started first so it sits beneath the web page in the
                        // back stack.
                        ARouter.getInstance().build("/user/sys/LoadWeb").withParcelable("startAdInfo", data).navigation();
                    }
                }
                handler.removeMessages(0);
                finish();
                break;
            case R.id.llTime:
                startActivity(new Intent(getContext(), MainActivity.class));
                handler.removeMessages(0);
                finish();
                break;
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Skips the text update when the view is not bound, but the countdown still advances.
            if (time > 0) {
                if (tvTime != null) {
                    tvTime.setText(String.valueOf(time));
                }
                time--;
                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
            }
        }
    };


    @Override
    public void onBackPressed() {
        handler.removeMessages(0);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Remove the pending tick so a destroyed activity does not later open MainActivity.
        handler.removeMessages(0);
        super.onDestroy();
    }
}
