/*
 * Shows a full-screen promotional image picked at random from three drawables, with a countdown
 * badge in the top-end corner. The badge ticks 3, 2, 1, 0 once per second and then opens
 * MainActivity and finishes this screen. init places the badge below the status bar, loads the
 * image and then starts the timer. Tapping the badge skips ahead to MainActivity. Tapping the
 * image opens MainActivity and a web route through ARouter. Each path ends with finish().
 */
package cn.jaldavo.sxz.ui.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.BarUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.MainActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * 双11类型公告
 */
public class StoDoubleElevenActivity extends BaseActivity {

    /**
     * These fields are assigned by StoDoubleElevenActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.ivStoPic)
    ImageView ivStoPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sto_double_eleven;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The badge is 67 by 27 dp and pinned to the parent's top-end corner. Its top margin is
        // the status bar height in px plus 10 dp, so it sits just under the bar rather than behind
        // it.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(SizeUtils.dp2px(67), SizeUtils.dp2px(27));
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.setMargins(0, statusBarHeight+SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
        llTime.setLayoutParams(params);
        // The image is loaded before the countdown starts, and both run after the badge layout is
        // set.
        showPic();
        timeCount();
    }

    private void showPic() {
        // nextInt(100) gives 0 to 99, and the switch maps random%3 to one of three drawables. Of
        // those 100 values, 34 give remainder 0 and 33 each give 1 and 2.
        int random = new Random().nextInt(100);
        // The switch always overwrites this initial value, since the remainder of a non-negative
        // int by 3 is always 0, 1 or 2.
        int resId = R.drawable.sto_double_eleven1;
        switch (random%3){
            case 0:
                resId = R.drawable.sto_double_eleven1;
                break;
            case 1:
                resId = R.drawable.sto_double_eleven2;
                break;
            case 2:
                resId = R.drawable.sto_double_eleven3;
                break;
        }
        GlideApp.with(this).load(resId).into(ivStoPic);
    }

    @Override
    public void setListener() {

    }

    private void timeCount() {
        // interval starts at once and take(4) keeps ticks 0 to 3, which map turns into 3, 2, 1, 0
        // at 0, 1, 2 and 3 seconds. The ticks arrive on RxJava's computation scheduler, so
        // observeOn moves them to the main thread before the TextView is touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .map(aLong -> 3 - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvTime.setText(String.valueOf(aLong));
                        // The final value 0 arrives at the third second, and only that value
                        // leaves the screen.
                        if(aLong==0){
                            startActivity(new Intent(getContext(), MainActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both views reach this method through the debounced listeners set in the binding class.
     */
    @OnClick({R.id.ivStoPic,R.id.llTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llTime:
                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
                break;
            case R.id.ivStoPic:
                startActivity(new Intent(getContext(), MainActivity.class));
                // MainActivity is started before the web route is requested, and this screen
                // finishes after both.
                ARouter.getInstance().build("/home/red_pack_web")
                        .withString("url", "https://promo.example/double11/index.html")
                        .navigation();
                finish();
                break;
        }
    }

}
