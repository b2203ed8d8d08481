/*
 * Shows a person's name, phone number and QR code image, then captures the card layout as a bitmap
 * and shares it to the platform chosen by type. Glide loads the QR code URL into the image view,
 * and its ready callback schedules the capture. The compressed bitmap is kept in a field so that
 * destroy can recycle it when the fragment is destroyed or paused while detached.
 */
package cn.jaldavo.sxz.ui.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.utils.ImageUtils;
import cn.jaldavo.sxz.R;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareMineCodeFragment extends MineBusinessFragment {


    @BindView(R.id.personName)
    TextView personName;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.ll_mineCode)
    LinearLayout llMineCode;

    String qrCode;
    String pName;
    String phone;
    String type;

    /**
     * Accepted type values; any other value still captures the bitmap but shares nothing.
     */
    public static final String SHARE_QQ = "share_qq";
    public static final String SHARE_WEIXIN = "share_weixin";
    public static final String SHARE_WEIXIN_CIRCLE = "share_weixin_circle";
    /**
     * Compressed snapshot passed to the share action; recycled in destroy.
     */
    Bitmap mBitmap;
    /**
     * Set after the first capture so that later ready callbacks do not share again.
     */
    boolean isShare=false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_mine_qccode;
    }

    public static ShareMineCodeFragment newInstance(String qrcode, String personName, String phone, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("qrCode", qrcode);
        bundle.putString("personName", personName);
        bundle.putString("phone", phone);
        bundle.putString("type", type);
        ShareMineCodeFragment fragment = new ShareMineCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        qrCode = arguments.getString("qrCode");
        pName = arguments.getString("personName");
        phone = arguments.getString("phone");
        type = arguments.getString("type");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        personName.setText(pName);
        phoneNum.setText(phone);
        // Both listener methods return false, so Glide still displays the image or handles the
        // failure as usual; only a successful load starts sharing.
        GlideApp.with(this)
                .load(qrCode)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        shareQrCode();
                        return false;
                    }
                })
                .into(ivQrCode);

    }
    @Override
    public void onPause() {
        super.onPause();
        // Releases the bitmap early when the fragment is paused while detached; the guard in
        // destroy stops onDestroy from recycling it a second time.
        if (isDetached()) {
            // TODO 此处记得释放掉需要释放的View
            destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy();
    }
    /**
     * Makes the release in destroy run at most once per instance.
     */
    private boolean isDestroyed = false;

    private void destroy() {
        if (!isDestroyed) {
            if (mBitmap != null) {
                mBitmap.recycle();
                System.gc();
            }
            isDestroyed = true;
        }
    }
    private void shareQrCode() {
        // Glide calls onResourceReady before it puts the drawable into the view, so the capture is
        // posted 300 ms later to let the layout show the QR code.
        llMineCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isShare){
                    mBitmap = ImageUtils.view2Bitmap(llMineCode);
                    mBitmap = ImageUtils.compressByQuality(mBitmap, 20);//保证压缩后的数据大小
                    UMImage image = new UMImage(mContext, mBitmap); //bitmap文件为图片的bitmap对象
                    // The thumbnail is built from the same bitmap and uses the SCALE compress
                    // style.
                    UMImage thumb =  new UMImage(mContext, mBitmap);
                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                    image.setThumb(thumb);

                    ShareAction shareAction = new ShareAction(mContext).withMedia(image);
                    if (SHARE_QQ.equals(type)) {
                        shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                    } else if (SHARE_WEIXIN.equals(type)) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    } else if (SHARE_WEIXIN_CIRCLE.equals(type)) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    }
                    // Set even when type matched no platform, so each instance captures at most
                    // once.
                    isShare = true;
                }
            }
        }, 300);
    }
}
