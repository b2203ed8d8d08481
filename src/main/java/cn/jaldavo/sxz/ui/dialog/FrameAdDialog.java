/*
 * Shows a banner ad image in a dialog and acts on taps. onCreate loads the banner's image, and a
 * tap on the image opens the web page route for jump types 1 and 2 and then closes. A tap on the
 * cancel icon only closes the dialog.
 */
package cn.jaldavo.sxz.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jaldavo.android.image.ImageLoadUtil;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.res.HomeBannerRes;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class FrameAdDialog extends Dialog implements View.OnClickListener {
    private ImageView iv_cancel;
    private ImageView iv_ad_image;
    /**
     * Must be non-null by the time the dialog is created, because onCreate and onClick read it
     * without checks.
     */
    private HomeBannerRes homeBannerRes;

    /**
     * Private, so every instance comes through the public constructor with a banner; it fixes the
     * R.style.dialog theme.
     */
    private FrameAdDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public FrameAdDialog(Context context, HomeBannerRes homeBannerRes) {
        this(context);
        this.homeBannerRes = homeBannerRes;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_frame_ad);
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        iv_ad_image = (ImageView) findViewById(R.id.iv_ad_image);

        // The banner's src is passed through StoSpUtils.getStoImageUrl, and the resulting URL is
        // loaded into the ad image.
        ImageLoadUtil.loadImage(getContext(), StoSpUtils.getStoImageUrl(homeBannerRes.getSrc()), iv_ad_image);

        iv_cancel.setOnClickListener(this);
        iv_ad_image.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad_image:// (0:不跳转   1:外链URL跳转   2:banner id跳转)
                // TextUtils.equals accepts null, so a missing jump type matches neither branch and
                // the tap only closes the dialog. Type 2 sends title and bid; type 1 also sends
                // loadUrl.
                if (TextUtils.equals(homeBannerRes.getJumpType(), "2")){
                    ARouter.getInstance().build("/user/sys/LoadWeb")
                            .withString("title", homeBannerRes.getName())
                            .withString("bid",homeBannerRes.getId())
                            .navigation();
                }else if (TextUtils.equals(homeBannerRes.getJumpType(), "1")) {
                    ARouter.getInstance().build("/user/sys/LoadWeb")
                            .withString("title", homeBannerRes.getName())
                            .withString("loadUrl", homeBannerRes.getUrl())
                            .withString("bid",homeBannerRes.getId())
                            .navigation();

                }
                // Runs after any tap on the image, whether or not a page was opened.
                dismiss();
                break;
            case R.id.iv_cancel:
                dismiss();

            default:
                break;
        }
    }
}
