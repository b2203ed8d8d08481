/*
 * Shows a courier's QR code card and shares it once, through the UMeng share SDK, to the platform
 * named by the type extra. In init, Glide loads qrCode into ivQrCode; once the image is ready,
 * shareQrCode snapshots the whole card and shares that image. Every onResume reapplies the
 * codeType layout. For codeType 1 it also draws a QR bitmap from qrCode and shares a web link
 * instead. Both share paths check the shared isShare flag, so whichever runs first shares and the
 * other does nothing.
 */
package cn.jaldavo.sxz.ui.home.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.android.image.GlideApp;
import cn.jaldavo.android.scan.utils.QrCodeUtils;
import cn.jaldavo.android.utils.ImageUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/home/MyQrCodeShare")
public class MyQrCodeShareActivity extends MineBusinessActivity {

    @BindView(R.id.personName)
    TextView personName;
    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.iv_qrCode)
    ImageView ivQrCode;
    @BindView(R.id.ll_mineCode)
    LinearLayout llMineCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    @Autowired
    String qrCode;

    @Autowired
    String pName;

    @Autowired
    String phone;

    @Autowired
    String type;

    /**
     * 公司名称
     */
    @Autowired
    String companyName;
    /**
     * 码的类型 0:业务码；1：协议客户码
     */
    @Autowired
    int codeType;

    /**
     * Values matched against the type extra to choose the share platform; any other value shares
     * nothing.
     */
    public final static String SHARE_QQ = "share_qq";//qq
    public final static String SHARE_WEIXIN = "share_weixin";//微信
    public final static String SHARE_WEIXIN_CIRCLE = "share_weixin_circle";//朋友圈


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qr_code_share;
    }

    /**
     * Set after the first share attempt, even when type matched no platform, so later Glide
     * callbacks or onResume runs never share again.
     */
    boolean isShare = false;

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        personName.setText(pName);
        phoneNum.setText(phone);
        GlideApp.with(this)
                .load(qrCode)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The listener runs before Glide hands the drawable to ivQrCode, so
                        // shareQrCode delays its snapshot rather than capturing the card now.
                        shareQrCode();
                        return false;
                    }
                })
                .into(ivQrCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a share screen, so the protocol QR
        // bitmap is rebuilt each time.
        initQrCodeTypeView();
    }

    /**
     * 初始化二维码类型对应显示
     */
    private void initQrCodeTypeView() {
        // codeType defaults to 0 when the extra is absent, which gives the business-code text;
        // values other than 0 or 1 leave the description unchanged.
        if (codeType == 0) { //业务码
            tvDesc.setText("客户微信/支付宝扫描二维码，一键下单");
        } else if (1 == codeType) { //协议码
            tvDesc.setText("客户扫码后，可发起协议客户申请");
            // For the protocol code, the name and phone are joined on the first line, and the
            // company name replaces the phone on the second line, blank when empty.
            personName.setText(SendUtils.checkIsEmpty(pName) + "  " + SendUtils.checkIsEmpty(phone));
            phoneNum.setText(TextUtils.isEmpty(companyName) ? "" : companyName);

            createProtocolQrCode();
        }
    }

    /**
     * 创建协议客户二维码
     */
    @SuppressLint("CheckResult")
    private void createProtocolQrCode() {
        // Decoding and drawing run on the io scheduler and the result is set on the main thread;
        // errors are only printed.
        Observable.just(qrCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(data -> {
                    String decode = Uri.decode(data);
                    // Uri.decode turns percent escapes back into plain characters before encoding;
                    // the bitmap side is 231dp converted to pixels.
                    return QrCodeUtils.createQRCodeBitmap(decode, SizeUtils.dp2px(231.0F));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(bitmap -> {
                    ivQrCode.setImageBitmap(bitmap);
                    shareProtocol();
                }, Throwable::printStackTrace);
    }

    /**
     * 申请协议客户分享
     */
    private void shareProtocol() {
        if (!isShare) {
            UMImage umImage = new UMImage(MyQrCodeShareActivity.this, R.drawable.icon_sto_logo);

            // The shared link is qrCode itself, with a fixed title, the courier name in the
            // description and the logo drawable as its image.
            UMWeb web = new UMWeb(SendUtils.checkIsEmpty(qrCode),
                    "申请成为示例快递协议客户",
                    "专属快递员：" + SendUtils.checkIsEmpty(pName), umImage);

            ShareAction shareAction = new ShareAction(getContext()).withMedia(web);

            if (SHARE_QQ.equals(type)) {
                shareAction.setPlatform(SHARE_MEDIA.QQ).share();
            } else if (SHARE_WEIXIN.equals(type)) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
            } else if (SHARE_WEIXIN_CIRCLE.equals(type)) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
            }

            isShare = true;
        }
    }

    Bitmap mBitmap;

    private boolean isDestroyed = false;

    @Override
    public void onPause() {
        super.onPause();
        // Releasing while finishing frees the bitmap early; isDestroyed keeps the later onDestroy
        // call from recycling it twice.
        if (isFinishing()) {
            destroy_2();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroy_2();
    }

    private void destroy_2() {
        if (!isDestroyed) {
            if (mBitmap != null) {
                mBitmap.recycle();//资源释放
                System.gc();//提醒系统及时回收
            }
            isDestroyed = true;
        }
    }

    private void shareQrCode() {

        // A 300ms delay gives the view time to draw the Glide image before the card is captured;
        // this runnable and the protocol path both run on the main thread, so the isShare check
        // cannot interleave.
        llMineCode.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isShare) {
                    mBitmap = ImageUtils.view2Bitmap(llMineCode);
                    // The snapshot is compressed at quality 20, and the same bitmap serves as both
                    // the shared image and its SCALE-compressed thumbnail.
                    mBitmap = ImageUtils.compressByQuality(mBitmap, 20);

                    UMImage umImage = new UMImage(getContext(), mBitmap);//bitmap文件
                    UMImage thumbImage = new UMImage(getContext(), mBitmap);
                    thumbImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
                    umImage.setThumb(thumbImage);

                    ShareAction shareAction = new ShareAction(getContext()).withMedia(umImage);

                    if (SHARE_QQ.equals(type)) {
                        shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                    } else if (SHARE_WEIXIN.equals(type)) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    } else if (SHARE_WEIXIN_CIRCLE.equals(type)) {
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    }

                    isShare = true;
                }
            }
        }, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the UMeng share SDK can complete callbacks from the QQ or WeChat
        // screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
