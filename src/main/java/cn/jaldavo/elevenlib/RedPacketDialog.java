/*
 * Shows a bottom-anchored reward dialog whose background image, text colours and element positions
 * are chosen by a string flag that is compared against the constants below. Builder collects the
 * flag, share flag, place, rank, amount, date and listener. Its create method constructs the
 * dialog, then fills the styled description and the share heading. Each flag picks a row of
 * coordinates in the artwork's own pixel space, and a posted runnable scales that row once bgImg
 * has been measured. A hidden share layout is inflated from a ViewStub and drawn into a Bitmap on
 * the share click. dismiss recycles that bitmap and notifies the listener.
 */
package cn.jaldavo.elevenlib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jaldavo.elevenlib.utils.DateUtils;
import cn.jaldavo.elevenlib.utils.ImageUtils;

public class RedPacketDialog extends Dialog implements View.OnClickListener {
    //普遍扫描 = -1
    public static final String SCAN_DAY = "-1";
    //特定扫描 = 1
    public static final String SCAN_DAY_OTHER = "1";
    //生信天下 = 2
    public static final String RECIVER_SEND_TOP = "2";
    //领取地市派件 = 3
    public static final String RECIVER_PROVINCE_DAY = "3";
    //领取全省派件 = 4
    public static final String RECIVER_PROVINCE_20 = "4";
    //领取全国派件 = 5
    public static final String RECIVER_PROVINCE_CONTRY = "5";
    //派件开单 地市 = 6
    public static final String SEND_PROVINCE_DAY = "6";
    //派件开单 全省 = 7
    public static final String SEND_PROVINCE_20 = "7";
    //派件开单 全国 = 8
    public static final String SEND_PROVINCE_CONTRY = "8";
    //未开单默认图片
    public static final String UNPLAY_DEFAULT_IMG = "10";
    //分类介绍
    public static final String RECIVER = "reciver";
    public static final String SEND = "send";

    private View shareView;
    private ImageView anymoreAction;
    private ImageView shareAction;
    private LinearLayout llAction;
    private ImageView cancelAction;
    private LinearLayout llMoney;
    private TextView tvDescription;
    private TextView tvMoney;
    private TextView tvUnit;
    private ImageView bgImg;

    private Bitmap shareBitmap;
    /**
     * Colours are parsed once per dialog and reused by the flag switches in initViewParams and
     * initViewStub.
     */
    private int feb008 = Color.parseColor("#feb008");
    private int c_96261B = Color.parseColor("#96261B");
    private int c_fd6146 = Color.parseColor("#FD6146");
    private int c_fe5b48 = Color.parseColor("#fe5b48");
    /**
     * Each field points at one row of dimens or shareDimens. initViewParams sets them, and they
     * are read only after bgImg is measured.
     */
    private int[] currentDeimen;
    private int[] currentShareDimens;

    /**
     * These hold the measured size of bgImg, not of the screen. They stay zero until the runnable
     * posted in initView runs.
     */
    private int screeHeigth = 0;
    private int screeWidth = 0;
    //背景图原图的宽高
    private int imgHeigth = 1334;
    private int imgWidth = 750;

    //description money endinfo close x
    private int[][] dimens = {
            {448, 707, 1030, 1128, 333},
            {385, 645, 982, 47, 631},
            {530, 751, 1013, 1136, 347},
            {322, 543, 1103, 1209, 341},
            {438, 711, 982, 37, 634},
            {612, 700, 953, 36, 632},
            {0, 525, 992, 1103, 342},
            {0, 0, 915, 53, 616}
    };
    /**
     * In each row, entry 0 is the Y of shareHead and entry 1 is the Y of shareMoneyll, both in the
     * 1334-high space. Row 3 puts the money row at 0.
     */
    private int[][] shareDimens = {
            {496, 597},
            {685, 785},
            {591, 762},
            {504, 0}
    };
    private ViewStub shareStub;
    private TextView shareHead;
    private TextView shareMoney;
    private TextView shareUnit;
    private OnOptionClickListener optionClickListener;


    public RedPacketDialog(@NonNull Context context, String flag, String money, OnOptionClickListener optionClickListener) {
       this(context, flag, money, "", optionClickListener);
    }

    /**
     * The content view is set before initView because every lookup there searches this layout. A
     * null flag throws NullPointerException in the string switch of initViewParams.
     */
    public RedPacketDialog(@NonNull Context context, String flag, String money, String shareFlag, OnOptionClickListener optionClickListener) {
        super(context, R.style.themeDialog);
        setContentView(R.layout.redpacket_province12_layout);
        this.optionClickListener = optionClickListener;
        initView(flag, money, shareFlag);
    }

    private void initView(String flag,  String money, String shareFlag) {

        tvDescription = findViewById(R.id.tv_description);
        llMoney = findViewById(R.id.ll_money);
        tvMoney = findViewById(R.id.tv_money);
        tvUnit = findViewById(R.id.tv_unit);
        llAction = findViewById(R.id.ll_action);
        cancelAction = findViewById(R.id.cancel_action);
        shareAction = findViewById(R.id.shareAction);
        anymoreAction = findViewById(R.id.anymoreAction);
        shareStub = findViewById(R.id.shareStub);
        bgImg = findViewById(R.id.bgImg);
        rootView = findViewById(R.id.rootView);

        cancelAction.setOnClickListener(this);
        shareAction.setOnClickListener(this);
        anymoreAction.setOnClickListener(this);
        // initViewParams runs before the share layout is inflated, so currentShareDimens is
        // already chosen. It is only applied later, inside the posted runnable.
        initViewParams(flag, money, shareFlag);

        setCancelable(true);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.getDecorView().setPadding(0,0,0,0);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.scale_in_scale_out_anim);
        }
        // Positions depend on bgImg's measured size, which is zero before layout, so the scaling
        // is deferred with post. Example: a measured height of 1000 gives tvDescription Y =
        // 448*1000/1334 = 335 for row 0.
        bgImg.post(new Runnable() {
            @Override
            public void run() {
                screeHeigth = bgImg.getMeasuredHeight();
                screeWidth = bgImg.getMeasuredWidth();
                mathViewXY();
                mathShareViewY();
            }
        });
        initViewStub(flag,money,shareFlag);
    }

    private void initViewStub(String flag, String money, String shareFlag) {
        // A ViewStub can be inflated only once, so the inflated view and its children are cached.
        // shareView is kept GONE here; it is only rendered into a bitmap in onClick.
        if (null == shareView){
            shareView = shareStub.inflate();
            shareHead = shareView.findViewById(R.id.shareHead);
            shareMoney = shareView.findViewById(R.id.shareMoney);
            shareUnit = shareView.findViewById(R.id.shareUnit);
            shareMoneyll = shareView.findViewById(R.id.shareMoney_ll);
        }
        shareView.setVisibility(View.GONE);
        shareMoney.setText(money);
        ImageView imageView = shareView.findViewById(R.id.shareImg);
        int resId;
        // Picks the share artwork and text colour by flag. SCAN_DAY also splits on whether
        // shareFlag equals "send". An unknown flag returns early, leaving shareImg and the colours
        // untouched.
        switch (flag){
            case RECIVER_PROVINCE_DAY:
            case RECIVER_PROVINCE_20:
            case RECIVER_PROVINCE_CONTRY:
                resId = R.drawable.share_reciver;
                shareMoney.setTextColor(c_fe5b48);
                shareUnit.setTextColor(c_fe5b48);
                shareHead.setTextColor(c_fe5b48);
                break;
            case    SCAN_DAY:
                    if (TextUtils.equals("send",shareFlag)){
                        resId = R.drawable.share_send;
                        shareMoney.setTextColor(c_fd6146);
                        shareUnit.setTextColor(c_fd6146);
                        shareHead.setTextColor(c_fd6146);
                    }else{
                        resId = R.drawable.share_reciver;
                        shareMoney.setTextColor(c_fe5b48);
                        shareUnit.setTextColor(c_fe5b48);
                        shareHead.setTextColor(c_fe5b48);
                    }
                break;
            case SCAN_DAY_OTHER:
                resId = R.drawable.share_shenzisongfu;
                shareMoney.setTextColor(c_fe5b48);
                shareUnit.setTextColor(c_fe5b48);
                shareHead.setTextColor(c_fe5b48);
                break;
            case RECIVER_SEND_TOP:
                // Money and unit are blanked, so only the heading text appears over this artwork.
                shareMoney.setText("");
                shareUnit.setText("");
                resId = R.drawable.share_shengxintianxia;
                shareHead.setTextColor(c_fe5b48);
                break;
            case SEND_PROVINCE_DAY:
            case SEND_PROVINCE_20:
            case SEND_PROVINCE_CONTRY:
                resId = R.drawable.share_send;
                shareMoney.setTextColor(c_fd6146);
                shareUnit.setTextColor(c_fd6146);
                shareHead.setTextColor(c_fd6146);
                break;
            case UNPLAY_DEFAULT_IMG:
                shareMoney.setText("");
                shareUnit.setText("");
                resId = R.drawable.unplay_default_img;
                break;
            default:
                return;
        }
        imageView.setImageResource(resId);


    }

    private LinearLayout shareMoneyll;
    private RelativeLayout rootView;

    /**
     * Applies the same height-only scaling as mathViewXY to the share heading and money row. It
     * does nothing when no row has been chosen.
     */
    private void mathShareViewY() {
        if (null == currentShareDimens){
            return;
        }

        // The multiplication and division are done in int before the float assignment, so the
        // result is truncated. Example: 685*1000/1334 = 513.
        float headY = currentShareDimens[0] * screeHeigth / imgHeigth;
        float money = currentShareDimens[1] * screeHeigth / imgHeigth;

        shareHead.setY(headY);
        shareMoneyll.setY(money);

    }


    /**
     * Every branch, including default, assigns both currentDeimen and currentShareDimens, so the
     * posted scaling finds a row for any non-null flag.
     */
    private void initViewParams(String flag, String money, String shareFlag) {
        tvMoney.setText(money);
        switch (flag){
            case SEND_PROVINCE_DAY:
                tvDescription
                        .setTextColor(Color.WHITE);
                currentDeimen = dimens[2];
                currentShareDimens = shareDimens[0];
                bgImg.setImageResource(R.drawable.redpackect_send_province_day);
                break;
            case SEND_PROVINCE_20:
                tvDescription
                        .setTextColor(Color.WHITE);
                currentDeimen = dimens[3];
                currentShareDimens = shareDimens[0];
                bgImg.setImageResource(R.drawable.redpackect_send_province_20);
                break;
            case SEND_PROVINCE_CONTRY:
                tvDescription
                        .setTextColor(feb008);
                currentDeimen = dimens[4];
                currentShareDimens = shareDimens[0];
                bgImg.setImageResource(R.drawable.redpackect_send_contry_20);
                break;
            case RECIVER_PROVINCE_DAY:
                tvDescription
                        .setTextColor(c_96261B);
                currentDeimen = dimens[0];
                currentShareDimens = shareDimens[1];
                bgImg.setImageResource(R.drawable.redpackect_rec_province_day);
                break;
            case RECIVER_PROVINCE_20:
                tvDescription
                        .setTextColor(feb008);
                currentDeimen = dimens[0];
                currentShareDimens = shareDimens[1];
                bgImg.setImageResource(R.drawable.redpackect_rec_province_day_20);
                break;
            case RECIVER_PROVINCE_CONTRY:
                tvDescription
                        .setTextColor(c_96261B);
                currentDeimen = dimens[1];
                currentShareDimens = shareDimens[1];
                bgImg.setImageResource(R.drawable.redpackect_rec_contry_20);
                break;
            case RECIVER_SEND_TOP:
                currentDeimen = dimens[7];
                currentShareDimens = shareDimens[3];
                tvMoney.setText("");
                tvUnit.setText("");
                bgImg.setImageResource(R.drawable.redpacket_rec_send_top);
                break;
            case    SCAN_DAY:
                currentDeimen = dimens[6];
                tvMoney.setTextColor(feb008);
                tvUnit.setTextColor(feb008);
                // This matches the artwork choice in initViewStub: "send" uses the send row, and
                // anything else, including an empty shareFlag, uses the receive row.
                currentShareDimens = TextUtils.equals("send", shareFlag) ? shareDimens[0] : shareDimens[1];
                bgImg.setImageResource(R.drawable.redpacket_scan_comm);
                break;
            case SCAN_DAY_OTHER:
                tvDescription
                        .setTextColor(Color.WHITE);
                tvMoney.setTextColor(Color.WHITE);
                tvUnit.setTextColor(Color.WHITE);
                currentDeimen = dimens[5];
                currentShareDimens = shareDimens[2];
                bgImg.setImageResource(R.drawable.redpacket_scan_other);
                break;
            // Unknown flags blank all three texts and fall back to row 0 with the default image.
            default:
                tvMoney.setText("");
                tvUnit.setText("");
                tvDescription.setText("");
                currentDeimen = dimens[0];
                currentShareDimens = shareDimens[0];
                bgImg.setImageResource(R.drawable.unplay_default_img);
        }


    }

    private void mathViewXY() {
        // The four Y values scale by height, and the close button's X scales by width, because the
        // two axes can stretch by different factors. Example with a measured 720×1280 and row 7:
        // close X = 616*720/750 = 591 and close Y = 53*1280/1334 = 50.
        float value1 = currentDeimen[0] * screeHeigth / imgHeigth;
        float value2 = currentDeimen[1] * screeHeigth / imgHeigth;
        float value3 = currentDeimen[2] * screeHeigth / imgHeigth;
        float value4 = currentDeimen[3] * screeHeigth / imgHeigth;
        float value5 = currentDeimen[4] * screeWidth / imgWidth;

        tvDescription.setY(value1);
        llMoney.setY(value2);
        llAction.setY(value3);
        cancelAction.setY(value4);
        cancelAction.setX(value5);
        // The four views are made visible only here, after they have been placed.
        tvDescription.setVisibility(View.VISIBLE);
        llMoney.setVisibility(View.VISIBLE);
        llAction.setVisibility(View.VISIBLE);
        cancelAction.setVisibility(View.VISIBLE);
    }


    @Override
    public void dismiss() {
        // The cached share bitmap is recycled here, so a listener that kept the bitmap from
        // shareAction must not draw it after dismiss.
        if(null != shareBitmap && !shareBitmap.isRecycled()){
            shareBitmap.recycle();
            shareBitmap = null;
        }
        // onDismiss fires, then the listener is cleared so no callback reaches it afterwards.
        if (null != optionClickListener){
            optionClickListener.onDismiss();
            optionClickListener = null;
        }
        System.gc();
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        int Id = v.getId();
        if(Id == R.id.anymoreAction){
            if(null != optionClickListener){
                optionClickListener.lookAnyMore();
            }
        }else if(Id == R.id.shareAction){
            if(null != optionClickListener){
                // The bitmap is rendered once from the hidden shareView at bgImg's measured size.
                // Later clicks reuse it until dismiss recycles it.
                if(null == shareBitmap){
                    shareBitmap = ImageUtils.view2Bitmap(shareView, screeWidth, screeHeigth, 30);
                }
                optionClickListener.shareAction(shareBitmap);
            }
        }else if(Id == R.id.cancel_action){
            // dismiss itself reports onDismiss and clears the listener before this check runs.
            dismiss();
            if(null != optionClickListener){
                optionClickListener.onDismiss();
            }
        }
    }


    /**
     * Plain holder for Builder's values. name carries the sendOrReceive argument and is passed on
     * only to the share content.
     */
    private static class Paraments {
        private String flag;
        private String province;
        private String sort;
        private String money;
        private String date;
        private String name;
        private String shareFlag;
        private OnOptionClickListener optionClickListener;

    }
    public static class Builder {
        private Paraments p;
        private Context context;
        public Builder(Context context, String sendOrReceive) {
            this.context = context;
            p = new Paraments();
            p.name = sendOrReceive;
        }

        public Builder setFlag(String s) {
            p.flag = s;
            return this;
        }

        public Builder setShareFlag(String s) {
            this.p.shareFlag = s;
            return this;
        }

        /**
         * An empty or null date is replaced by today's date, which DateUtils formats with the
         * given pattern.
         */
        public Builder setShowData(String district, String num, String money, String date){
            p.province = district;
            p.sort = num;
            p.money = money;
            p.date = TextUtils.isEmpty(date) ? DateUtils.getCurrentDate("MM月dd日") : date;
            return this;
        }

        public Builder setOnClick(OnOptionClickListener optionlisenter){
            p.optionClickListener = optionlisenter;
            return this;
        }

        public RedPacketDialog create(){
            RedPacketDialog redPacketDialog = new RedPacketDialog(context, p.flag, p.money, p.shareFlag, p.optionClickListener);
            // buildContent returns null for flags that have no description, and TextUtils.isEmpty
            // treats null as empty, so the else branch blanks the text.
            SpannableStringBuilder builder = buildContent(p.flag, p.province, p.sort,  p.date);
            if (!TextUtils.isEmpty(builder)) {
                redPacketDialog.tvDescription.setText(builder);
            }else {
                redPacketDialog.tvDescription.setText("");
            }

            String shareFlag;
            // When a share flag is set, the share heading is built as if for SEND_PROVINCE_DAY
            // ("send") or RECIVER_PROVINCE_DAY (anything else), whatever p.flag is. Otherwise
            // p.flag is used.
            if (!TextUtils.isEmpty(p.shareFlag)){
                shareFlag = TextUtils.equals("send", p.shareFlag) ? SEND_PROVINCE_DAY :  RECIVER_PROVINCE_DAY;
            }else{
                shareFlag = p.flag;
            }

            SpannableStringBuilder shareBuilder = RedPacketUtils.buildShareContent(
                    shareFlag, p.province, p.sort,  p.date, p.name);
            if (!TextUtils.isEmpty(shareBuilder)) {
                redPacketDialog.shareHead.setText(shareBuilder);
            }else {
                redPacketDialog.shareHead.setText("");
            }
            return redPacketDialog;
        }
    }

    /**
     * Only the six province and country flags and SCAN_DAY_OTHER produce text; every other flag
     * returns null. Switching on a null flag throws NullPointerException.
     */
    private static SpannableStringBuilder buildContent(String flag, String district, String num, String date){
        SpannableStringBuilder ssBuilder = null;
        String sort = "";
        switch (flag){
            case RECIVER_PROVINCE_DAY:
            case RECIVER_PROVINCE_20:
            case RECIVER_PROVINCE_CONTRY:
            case SEND_PROVINCE_DAY:
            case SEND_PROVINCE_20:
            case SEND_PROVINCE_CONTRY:
                String district1 = "";
                String title = "恭喜你\n成功领取申通感恩红包\n";
                String paraments = "";
                String bottom = "";
                // The receive and send branches differ only in their fixed strings. The country
                // flags leave the district out of district1 and keep only the date.
                if (RECIVER_PROVINCE_CONTRY.equals(flag) || RECIVER_PROVINCE_20.equals(flag) || RECIVER_PROVINCE_DAY.equals(flag)){//接受
                    if(RECIVER_PROVINCE_CONTRY.equals(flag)){
                        paraments = "申采飞扬\n";
                        district1 = date + " ";
                        bottom = "全国双十一揽件达人\n";
                    }else{
                        paraments = "申采飞扬\n";
                        district1 = date + " " + district;
                        bottom = "双十一揽件达人\n";
                    }

                }else{//派件
                    if(SEND_PROVINCE_CONTRY.equals(flag)){
                        paraments = "出申入化\n";
                        district1 = date + " ";
                        bottom = "全国双十一派件超人\n";
                    }else{
                        paraments = "出申入化\n";
                        district1 = date + " " + district;
                        bottom = "双十一派件超人\n";
                    }
                }
                // content ends with the rank line, and the fixed note is appended after it in the
                // builder.
                String content = title + paraments + district1 + bottom;

                sort = num + "\n";
                content += sort;

                ssBuilder = new SpannableStringBuilder(content + "* 参与活动获奖者需要分享朋友圈后方可领取奖励红包");
                // Five consecutive spans in dip sizes 11, 17, 10, 19 and 9 cover the title,
                // paraments, district1 plus bottom, the rank line and the note. Each span starts
                // where the previous one ends, so they never overlap. Example: the title is 15
                // chars and paraments is 5, so the first two spans are 0–15 and 15–20.
                int start = 0;
                int end = title.length();
                ssBuilder.setSpan(new AbsoluteSizeSpan(11, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                start = title.length();
                end = (title + paraments).length();
                ssBuilder.setSpan(new AbsoluteSizeSpan(17, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                start = (title + paraments).length();
                end = (title + paraments + district1 + bottom).length();
                ssBuilder.setSpan(new AbsoluteSizeSpan(10, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                start = end;
                end = (content).length();
                ssBuilder.setSpan(new AbsoluteSizeSpan(19, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                start = end;
                end = (content + "* 参与活动获奖者需要分享朋友圈后方可领取奖励红包").length();
                ssBuilder.setSpan(new AbsoluteSizeSpan(9, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case SCAN_DAY_OTHER:
                // Two spans: 11 dip for the heading line and 13 dip for the line carrying num.
                sort = "额外红包 " + num + "\n";
                    String startcontent = "成功领取申通感恩红包\n";
                    ssBuilder = new SpannableStringBuilder(startcontent + sort);
                    start = 0;
                    end = startcontent.length();
                    ssBuilder.setSpan(new AbsoluteSizeSpan(11, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = startcontent.length();
                    end = (startcontent + sort).length();
                    ssBuilder.setSpan(new AbsoluteSizeSpan(13, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;

        }

        return ssBuilder;
    }

    /**
     * lookAnyMore comes from the anymore button, and shareAction receives the cached bitmap that
     * dismiss later recycles. onDismiss is called from dismiss.
     */
    public interface OnOptionClickListener {
        void lookAnyMore();
        void shareAction(Bitmap bitmap);
        void onDismiss();
    }


}
