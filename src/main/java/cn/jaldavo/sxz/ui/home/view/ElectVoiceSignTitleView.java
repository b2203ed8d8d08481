/*
 * A title bar with a back icon, two tabs that switch between electronic and voice signing, and an
 * error link. Tapping a tab restyles both tabs so the tapped one looks selected, then tells the
 * listener which mode was chosen; back is simply forwarded to the listener. The error link opens a
 * RemindDialog. That dialog's cancel button posts a refresh event, closes the host screen if it is
 * an ElectVoiceSignActivity, and routes to the picture-sign screen. The listener is optional and
 * is read at click time.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.view.dialog.RemindDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.createorder.TypeConstant;
import cn.jaldavo.sxz.ui.business.scan.ElectVoiceSignActivity;
import cn.jaldavo.sxz.utils.event.Event;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;

/**
 * 电子/语音 签名 标题栏
 */

public class ElectVoiceSignTitleView extends FrameLayout {
    private ImageView ivBack;
    private TextView tvElectSign, tvVoiceSign, tvError;
    private OnElectVoiceSignListener onElectVoiceSignListener;

    public ElectVoiceSignTitleView(@NonNull Context context) {
        this(context, null);
    }

    public ElectVoiceSignTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElectVoiceSignTitleView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_elect_voice_sign, this);

        ivBack = view.findViewById(R.id.ivBack);
        tvElectSign = view.findViewById(R.id.tvElectSign);
        tvVoiceSign = view.findViewById(R.id.tvVoiceSign);
        tvError = view.findViewById(R.id.tvError);


        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onElectVoiceSignListener != null) {
                    onElectVoiceSignListener.back();
                }
            }
        });

        tvElectSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight changes before the listener call, so it updates even when no
                // listener is set.
                setSelectedType(true);
                if (onElectVoiceSignListener != null) {
                    onElectVoiceSignListener.elect();
                }
            }
        });


        tvVoiceSign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedType(false);
                if (onElectVoiceSignListener != null) {
                    onElectVoiceSignListener.voice();
                }
            }
        });

        tvError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new RemindDialog(getContext()).builder().setTitile("运单信息有误").setContent("请客户在出错面单上签字<br>使用“拍照签收”签收该运单<br><font color=\"#FF00000\"> *跳转将丢失已扫数据</font>", true)
                        .setCancelBtn("拍照签收").setConfirmBtn("好的").setCancelable(false).setOnCancelListener(new RemindDialog.OnCancelListerer() {
                    @Override
                    public void onClick() {
                        // The event is posted first, then the host is finished, then navigation
                        // runs; the event is sent whether or not the host is an
                        // ElectVoiceSignActivity.
                        EventBus.getDefault().post(new Event<>(TypeConstant.REFRESH_SING_DATA));
                        // The check uses the context captured by the constructor. Any other host
                        // stays open while the picture-sign screen is opened.
                        if (context instanceof ElectVoiceSignActivity) {
                            ((Activity) context).finish();
                        }
                        ARouter.getInstance().build("/sto/scan/picture_sign").navigation();
                    }
                }).create();
            }
        });

    }

    public void setOnElectVoiceSignListener(OnElectVoiceSignListener onElectVoiceSignListener) {
        this.onElectVoiceSignListener = onElectVoiceSignListener;
    }

    /**
     * Only colors and backgrounds change, and no selected state is stored, so the tabs keep the
     * look set by the inflated layout until a tab is tapped.
     */
    private void setSelectedType(boolean elect) {
        if (elect) {
            tvElectSign.setTextColor(Color.parseColor("#ffffff"));
            tvElectSign.setBackgroundResource(R.drawable.shape_rectangle_orange_left_selected);

            tvVoiceSign.setTextColor(Color.parseColor("#666666"));
            tvVoiceSign.setBackgroundResource(R.drawable.shape_rectangle_gray_right_unselected);
        } else {
            tvElectSign.setTextColor(Color.parseColor("#666666"));
            tvElectSign.setBackgroundResource(R.drawable.shape_rectangle_gray_left_unselected);

            tvVoiceSign.setTextColor(Color.parseColor("#ffffff"));
            tvVoiceSign.setBackgroundResource(R.drawable.shape_rectangle_orange_right_selected);
        }
    }

    /**
     * Callbacks for the three clickable parts of the bar. elect and voice are called after the
     * tabs are restyled; back is forwarded unchanged.
     */
    public interface OnElectVoiceSignListener {
        void elect();

        void voice();

        void back();
    }
}
