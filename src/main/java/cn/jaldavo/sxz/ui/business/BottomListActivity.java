/*
 * Shows one order as a printable slip and lets the user share a picture of it. ARouter first fills
 * orderDetailRes from the launching intent. init then sets up the toolbar share icon and, only
 * when an order arrived, bolds some labels and fills each text view and a barcode image from the
 * order. Tapping the share icon opens a dialog that is created once and then reused. Each dialog
 * choice calls sharePlatform, which snapshots the llAll container into a bitmap, compresses it and
 * hands it to the Umeng share action for QQ, WeChat moments or WeChat chat.
 */
package cn.jaldavo.sxz.ui.business;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.DateUtils;
import cn.jaldavo.android.utils.ImageUtils;
import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.android.view.dialog.ShareDialog;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;
import cn.jaldavo.sxz.ui.mine.activity.MineBusinessActivity;
import cn.jaldavo.sxz.utils.QrCodeUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

@Route(path = "/home/BottomList")
public class BottomListActivity extends MineBusinessActivity {

    /**
     * Root container of the slip; whatever it currently draws is the image that gets shared.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    @BindView(R.id.tv_threeCode)
    TextView tvThreeCode;
    @BindView(R.id.tv_jbAddress)
    TextView tvJbAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_month_number)
    TextView tvMonthNumber;
    @BindView(R.id.tv_print_time)
    TextView tvPrintTime;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.toolbarIcon)
    ImageView toolbarIcon;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_rightIcon)
    ImageView ivRightIcon;
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;

    /**
     * Set by ARouter injection from the intent extra of the same name. It is null when the caller
     * passed none, and then the slip stays unfilled.
     */
    @Autowired
    public OrderDetailRes orderDetailRes;

    /**
     * Created on the first share tap and reused for every later tap.
     */
    ShareDialog mShareDialog;

    /**
     * Platform codes checked by sharePlatform; the dialog callbacks pass the matching literals 0,
     * 1 and 2 rather than these names.
     */
    private static final int QQ = 0;
    private static final int MOMENTS = 1;
    private static final int WECHAT = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Injection has to run before the null check below, otherwise orderDetailRes is still
        // unset at that point.
        ARouter.getInstance().inject(this);
        ivRightIcon.setVisibility(View.VISIBLE);
        ivRightIcon.setBackgroundResource(R.drawable.share);
        if (orderDetailRes != null) {
            initView();
            initData();
        }

        // The share listener is attached even when no order arrived, so sharing then captures the
        // unfilled layout.
        ivRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare();
            }
        });
    }

    private void doShare() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.create(this);
            mShareDialog.setBotClickListener(new ShareDialog.BottomClickListener() {

                @Override
                public void shareQQ() {
                    sharePlatform(0);
                }

                @Override
                public void shareFriendGroup() {
                    sharePlatform(1);
                }

                @Override
                public void shareWeChart() {
                    sharePlatform(2);
                }
            });
        }
        mShareDialog.show();
    }

    private void sharePlatform(int type) {
        // Captures what llAll currently shows, then re-encodes it at quality 20, which shrinks the
        // image handed to the share action.
        Bitmap loadBitmap = loadBitmapFromViewBySystem(llAll);
        Bitmap bitmap = ImageUtils.compressByQuality(loadBitmap, 20);
        UMImage image = new UMImage(getContext(), bitmap);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        ShareAction shareAction = new ShareAction(getContext())
                .withMedia(image);

        // Any type other than 0, 1 or 2 builds the image but shares nothing.
        if (type == QQ) {
            shareAction.setPlatform(SHARE_MEDIA.QQ)
                    .share();
        } else if (type == MOMENTS) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .share();
        } else if (type == WECHAT) {
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                    .share();
        }
    }

    /*
     * 利用系统自带的类DrawingCache生成Bitmap
     */
    public static Bitmap loadBitmapFromViewBySystem(View v) {
        // A null view yields null rather than a bitmap.
        if (v == null) {
            return null;
        }

        // The returned bitmap belongs to the view's drawing cache, which stays enabled after this
        // call.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    private void initData() {
        String printMark = orderDetailRes.getPrintMark();
        String jiBao = orderDetailRes.getJiBao();
        String recName = orderDetailRes.getRecName();
        String recMobile = orderDetailRes.getRecMobile();
        String total = getDetailReceiverAddress(orderDetailRes);
        String tranFee = String.valueOf(orderDetailRes.getTranFee());
        String monthCustomer = orderDetailRes.getMonthCustomer();
        String billCode = orderDetailRes.getBillCode();

        tvThreeCode.setText(CommonUtils.checkIsEmpty(printMark));
        tvJbAddress.setText(CommonUtils.checkIsEmpty(jiBao));
        tvNamePhone.setText(CommonUtils.checkIsEmpty(recName) + " " + CommonUtils.checkIsEmpty(recMobile));
        tvAddress.setText(CommonUtils.checkIsEmpty(total));

        tvGoodName.setText("品名：" + CommonUtils.getGoodsType(orderDetailRes.getGoodsType()));

        // Volume weight is used only when it is present and positive. For example, a volume weight
        // of 0 or null falls back to the plain weight field.
        if (orderDetailRes.getVolumeWeight() != null && orderDetailRes.getVolumeWeight() > 0) {
            tvWeight.setText("重量：" + CommonUtils.checkIsEmpty(String.valueOf(orderDetailRes.getVolumeWeight())) + "KG");
        } else {
            tvWeight.setText("重量：" + CommonUtils.checkIsEmpty(String.valueOf(orderDetailRes.getWeight())) + "KG");
        }
        tvPrice.setText("金额：" + CommonUtils.checkIsEmpty(tranFee) + "元");
        tvMonthNumber.setText("月结编号：" + CommonUtils.checkIsEmpty(monthCustomer));
        // The print time is the device's current time when the slip is filled, not a value taken
        // from the order.
        tvPrintTime.setText("打印时间：" + CommonUtils.checkIsEmpty(DateUtils.getCurrentTime()));
        // The label shows the spaced form of the bill code, while the barcode below encodes the
        // raw bill code.
        tvCode.setText(formatCode(CommonUtils.checkIsEmpty(orderDetailRes.getBillCode())));

        // The barcode is 700 pixels wide and 62 dp tall, with the height converted to pixels.
        Bitmap bitmap = QrCodeUtils.creatBarcode(billCode, 700, SizeUtils.dp2px(62.0F));
        ivCode.setImageBitmap(bitmap);
    }

    /**
     * Puts a space before every group of four characters. A space is inserted whenever the index
     * is a multiple of 5, and each insert shifts the rest right, so every block of five positions
     * becomes one space plus four characters. Tracing "12345678": index 0 gives " 12345678", index
     * 5 gives " 1234 5678", and the loop stops because the length has grown to 10. A non-empty
     * result always starts with a space, and an empty input comes back empty.
     */
    private String formatCode(String t) {
        StringBuilder tag = new StringBuilder(t);
        for (int i = 0; i < tag.length(); i++) {
            if (i % 5 == 0) {
                tag.insert(i, " ");
            }
        }
        return tag.toString();
    }

    /**
     * Joins province, city, area, town and street address with no separator, after passing each
     * part through checkIsEmpty.
     */
    private String getDetailReceiverAddress(OrderDetailRes orderDetailRes) {
        return CommonUtils.checkIsEmpty(orderDetailRes.getRecProv()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecCity()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecArea()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecTown()) + CommonUtils.checkIsEmpty(orderDetailRes.getRecAddress());
    }

    @Override
    public void setListener() {

    }

    private void initView() {
        tvNamePhone.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSign.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvSignTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
