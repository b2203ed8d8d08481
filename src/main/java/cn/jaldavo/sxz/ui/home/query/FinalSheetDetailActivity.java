/*
 * Shows a photographed waybill sheet with its number, an optional signer and a pinch-zoomable
 * image, and lets the user save that image to the gallery or share a snapshot of it. init runs
 * ARouter injection before it reads the injected fields, then loads the picture with Glide and
 * logs an analytics event. savePic fetches the same URL again, from Glide's cache only and on a
 * background thread, inserts the file into MediaStore and reports the outcome on the main thread.
 * While a save runs, isPicDownLoad blocks repeat taps. shareSignImg renders flShare into a
 * compressed bitmap and hands it to a ShareAction, whose outcome comes back through shareListener.
 */
package cn.jaldavo.sxz.ui.home.query;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jaldavo.android.utils.ImageUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.rxjava.RxLifecycleUtils;
import cn.jaldavo.android.view.PinchImageView;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.FBusinessActivity;
import cn.jaldavo.sxz.utils.StoSpUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * The injector fills waybillNo, signer, picUrl and source from the Intent that opens this route.
 */
@Route(path = "/sto/form_management/detail")
public class FinalSheetDetailActivity extends FBusinessActivity {

    private TextView tvWaybillNo, tvSignPerson, tvShare, tvSave;
    private FrameLayout flShare;
    private PinchImageView iv;
    private ImageView ivBack;

    /**
     * When empty, the signer row is hidden and the analytics type is "2" instead of "1".
     */
    @Autowired
    public String signer;
    private ShareDialog shareDialog;
    public static final String PICURL = "picUrl";
    public static final String WAYBILLNO = "waybillNo";
    public static final String SIGNER = "signer";

    /**
     * Either a full URL starting with "http" or a path that StoSpUtils.getStoImageUrl expands into
     * one; when empty, no image is loaded and the save button does nothing.
     */
    @Autowired
    public String picUrl;
    @Autowired
    public String waybillNo;
    /**
     * Sent as the analytics "source" value, with "3" used when it is empty.
     */
    @Autowired
    public String source;

    /**
     * Holds the latest snapshot made by shareSignImg. Each share overwrites it, and onDestroy
     * recycles whichever one is left.
     */
    private Bitmap mBitmap;
    /**
     * Set at the start of savePic and cleared in its onError or onComplete. While it is true, the
     * save button shows a wait toast instead of starting another download.
     */
    private boolean isPicDownLoad = false;


    /**
     * init calls this before it touches any of these views.
     */
    private void assignViews() {
        iv = (PinchImageView) findViewById(R.id.iv);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvWaybillNo = (TextView) findViewById(R.id.tv_waybillNo);
        tvSignPerson = (TextView) findViewById(R.id.tv_sign_person);
        tvShare = (TextView) findViewById(R.id.tv_share);
        tvSave = (TextView) findViewById(R.id.tv_save);
        flShare = (FrameLayout) findViewById(R.id.flShare);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_final_sheet_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before the fields are read below; otherwise waybillNo, signer, picUrl and
        // source are still unset.
        ARouter.getInstance().inject(this);
        assignViews();
        tvWaybillNo.setText("当前拍照面单 " + waybillNo);
        tvSignPerson.setVisibility(TextUtils.isEmpty(signer) ? View.GONE : View.VISIBLE);
        tvSignPerson.setText(signer);
        if (!TextUtils.isEmpty(picUrl)) {
            // A value starting with "http" is used as is, and anything else goes through
            // getStoImageUrl. savePic applies the same rule, so it asks Glide for the same URL.
            String url = picUrl.startsWith("http") ? picUrl : StoSpUtils.getStoImageUrl(picUrl);
            // Loading this URL here is what lets savePic later find the file with
            // onlyRetrieveFromCache(true).
            Glide.with(getContext()).load(url).into(iv);

        }
        initShareDialog();

        HashMap<String, String> map = new HashMap<>();
        // Type is "1" when a signer is present and "2" otherwise.
        map.put("type", TextUtils.isEmpty(signer) ? "2" : "1");
        map.put("source", TextUtils.isEmpty(source) ? "3" : source);
        MobclickAgent.onEvent(getContext(), "c3-recb-photo", map);
    }

    /**
     * Each of the three dialog buttons maps to one SHARE_MEDIA target and runs the same
     * snapshot-and-share flow.
     */
    private void initShareDialog() {
        shareDialog = ShareDialog.create(getContext());
        shareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {
            @Override
            public void shareQQ() {
                shareSignImg(SHARE_MEDIA.QQ);
            }

            @Override
            public void shareFriendGroup() {
                shareSignImg(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void shareWeChart() {
                shareSignImg(SHARE_MEDIA.WEIXIN);
            }
        });
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null) {
                    shareDialog.show();
                }
            }
        });

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a save is running, the user gets a wait toast; with no picUrl, the tap is
                // ignored without any message.
                if (isPicDownLoad) {
                    MyToastUtils.showErrorToast("图片正在下载中，请等待");
                } else if (!TextUtils.isEmpty(picUrl)) {
                    savePic();
                }
            }
        });

    }

    /**
     * Sets the busy flag and the loading dialog before subscribing; both are cleared again in
     * onError or onComplete.
     */
    private void savePic() {
        isPicDownLoad = true;
        showLoadingProgress("图片下载中");
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                String url = picUrl.startsWith("http") ? picUrl : StoSpUtils.getStoImageUrl(picUrl);
                // submit().get() blocks this io thread until Glide answers. Because of
                // onlyRetrieveFromCache(true), an image that is not already cached fails instead
                // of downloading, and the exception thrown here reaches onError.
                File imageFile = Glide.with(getContext())
                        .asFile()
                        .apply(RequestOptions.priorityOf(Priority.HIGH)
                                .onlyRetrieveFromCache(true))
                        .load(url)
                        .submit().get();
                if (imageFile != null && imageFile.exists()) {
                    emitter.onNext(imageFile);
                } else {
                    // Once onError is emitted, the emitter ignores the onComplete call below, so
                    // the observer sees only the error.
                    emitter.onError(new Exception());
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(new Function<File, Boolean>() {
                    @Override
                    public Boolean apply(File glideFile) throws Exception {
                        // Example: waybillNo "123" saved at 1700000000000 ms gives
                        // "sxz_123_1700000000000.jpg". The timestamp gives repeated saves of the
                        // same sheet different titles.
                        String fileName = "sxz_" + waybillNo + "_" + System.currentTimeMillis() + ".jpg";
                        boolean result = true;
                        try {
                            // A null return or a FileNotFoundException gives a false result; any
                            // other exception goes to onError instead.
                            result = MediaStore.Images.Media.insertImage(getContentResolver(), glideFile.getAbsolutePath(), fileName, null) != null;
                        } catch (FileNotFoundException e) {
                            result = false;
                            e.printStackTrace();
                        }
                        // 最后通知图库更新
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + glideFile.getAbsolutePath())));
                        // true leads to the success toast and false to the failure toast; in both
                        // cases the stream then completes and clears the busy state.
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess) {
                            MyToastUtils.showSuccessToast("下载成功");
                        } else {
                            MyToastUtils.showErrorToast("下载失败");
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyToastUtils.showErrorToast("下载失败");
                        hideLoadingProgress();
                        isPicDownLoad = false;
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingProgress();
                        isPicDownLoad = false;
                    }
                });
    }


    /**
     * Only onResult reacts, with a success toast; start, error and cancel produce no message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            MyToastUtils.showInfoToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * The bitmap work runs on an io thread and the ShareAction runs on the main thread. What gets
     * shared is a rendered snapshot of flShare, not the original picture file.
     */
    private void shareSignImg(final SHARE_MEDIA shareMedia) {
        Observable.create(new ObservableOnSubscribe<UMImage>() {
            @Override
            public void subscribe(ObservableEmitter<UMImage> emitter) throws Exception {
                mBitmap = ImageUtils.view2Bitmap(flShare);
                // Quality 20 keeps the shared image small. The same compressed bitmap is used for
                // both the image and its thumbnail.
                mBitmap = ImageUtils.compressByQuality(mBitmap, 20);
                UMImage image = new UMImage(getContext(), mBitmap);//图片分享
                UMImage thumb = new UMImage(getContext(), mBitmap);
                // The SCALE compress style is set only on the thumbnail copy.
                thumb.compressStyle = UMImage.CompressStyle.SCALE;
                image.setThumb(thumb);
                // No onComplete is emitted, so each tap produces exactly one image and the
                // observer's onComplete never runs.
                emitter.onNext(image);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle())
                .subscribe(new Observer<UMImage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UMImage image) {
                        // The share outcome is delivered to shareListener, where only a success
                        // shows a toast.
                        new ShareAction(getContext()).withMedia(image).setCallback(shareListener).setPlatform(shareMedia).share();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the snapshot still held in mBitmap is recycled; bitmaps from earlier shares were
        // already replaced in this field.
        if (mBitmap != null) {
            mBitmap.recycle();
            System.gc();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed to UMShareAPI as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
