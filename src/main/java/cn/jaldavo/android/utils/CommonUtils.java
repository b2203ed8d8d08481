package cn.jaldavo.android.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jaldavo.android.R;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;

/**
 * 通用工具
 */
public final class CommonUtils {

    private static final String CACHE_SP_NAME = "common_cache";

    private CommonUtils() {
    }

    // ---------------- 空值处理 ----------------

    public static String checkIsEmpty(String str) {
        return str == null ? "" : str;
    }

    public static String checkIsEmptyReplaceZero(String str) {
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    public static Double checkIsNull(Double value) {
        return value == null ? 0d : value;
    }

    public static Integer checkIsNull(Integer value) {
        return value == null ? 0 : value;
    }

    public static Long checkIsNull(Long value) {
        return value == null ? 0L : value;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String substring(String str, int length) {
        if (str == null) {
            return "";
        }
        return str.length() > length ? str.substring(0, length) : str;
    }

    // ---------------- 资源 ----------------

    public static int getColor(int colorId) {
        return ContextCompat.getColor(Utils.getApp(), colorId);
    }

    public static String getString(int stringId) {
        return Utils.getApp().getString(stringId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(Utils.getApp(), drawableId);
    }

    public static String[] getArrays(int arrayId) {
        return Utils.getApp().getResources().getStringArray(arrayId);
    }

    public static String[] getStringArray(int arrayId) {
        return getArrays(arrayId);
    }

    /**
     * 按资源名取图片 id，先找 mipmap 再找 drawable
     */
    public static int getDrawableId(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        Context context = Utils.getApp();
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return id;
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static File getAppPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // ---------------- 文本 ----------------

    public static String getTextString(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /** A long press on the view copies its text. */
    public static void copy(TextView textView) {
        textView.setOnLongClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setText(getTextString(textView));
            MyToastUtils.showSuccessToast("已复制");
            return true;
        });
    }

    /**
     * 把文本中的关键字标色
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return ss;
        }
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(ss);
        while (m.find()) {
            ss.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 必填标记 * 标红
     */
    public static SpannableString setColor(String text) {
        return matcherSearchText(Color.parseColor("#E43037"), text, "*");
    }

    public static String filterImages(String html) {
        if (html == null) {
            return "";
        }
        return html.replaceAll("<img[^>]*>", "");
    }

    /**
     * 证件号中间打码
     */
    public static String formatCardNum(String cardNo) {
        if (TextUtils.isEmpty(cardNo) || cardNo.length() <= 10) {
            return checkIsEmpty(cardNo);
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 6));
        for (int i = 6; i < cardNo.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }

    public static String getPayWay(String payMode) {
        String[] ways = getArrays(R.array.payWay);
        try {
            int index = Integer.parseInt(payMode) - 1;
            if (index >= 0 && index < ways.length) {
                return ways[index];
            }
        } catch (NumberFormatException ignored) {
        }
        return checkIsEmpty(payMode);
    }

    /**
     * 物品类型编码（CommonEnum.GoodsTypeEnum）转名称
     */
    public static String getGoodsType(String code) {
        String name = CommonEnum.GoodsTypeEnum.getNameByCode(code);
        return name != null ? name : checkIsEmpty(code);
    }

    public static String getGoodsTypeCode(String goodsType) {
        for (CommonEnum.GoodsTypeEnum type : CommonEnum.GoodsTypeEnum.values()) {
            if (type.getName().equals(goodsType)) {
                return type.getCode();
            }
        }
        // Any other name is one the user typed, which the enum files under 其他.
        return TextUtils.isEmpty(goodsType) ? "" : CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode();
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
                || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    public static boolean isSpecialCharacter(String str) {
        String regEx = "[ _`~!@#$%^&()+=|{}':;',\\[\\].<>/?~！@#￥%……&（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        return Pattern.compile(regEx).matcher(str).find();
    }

    // ---------------- 输入限制 ----------------

    /**
     * 只能输入中文，最多 maxLength 个
     */
    public static void setChinese(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.CHINESE), new InputFilter.LengthFilter(maxLength)});
    }

    public static void setChineseAndLetter(EditText editText) {
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.CHINESE | CharFilter.LETTER)});
    }

    public static void setNumAndLetter(EditText editText) {
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.LETTER | CharFilter.NUMBER)});
    }

    public static void setNumAndLetterIncludeAt(EditText editText) {
        editText.setFilters(new InputFilter[]{new CharFilter(CharFilter.LETTER | CharFilter.NUMBER | CharFilter.AT)});
    }

    private static final class CharFilter implements InputFilter {
        static final int CHINESE = 1;
        static final int LETTER = 2;
        static final int NUMBER = 4;
        static final int AT = 8;
        private final int allow;

        CharFilter(int allow) {
            this.allow = allow;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                boolean ok = ((allow & CHINESE) != 0 && Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                        || ((allow & LETTER) != 0 && ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')))
                        || ((allow & NUMBER) != 0 && c >= '0' && c <= '9')
                        || ((allow & AT) != 0 && (c == '@' || c == '.' || c == '_' || c == '-'));
                if (!ok) {
                    return "";
                }
            }
            return null;
        }
    }

    // ---------------- 数字 ----------------

    /**
     * Compares two texts in natural order, a null text before any other.
     */
    public static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Whether the text holds six or more consecutive digits, rising or falling, such as 123456 or
     * 098765.
     */
    public static boolean hasSequentialRun(String text) {
        for (int i = 0; i + 6 <= text.length(); i++) {
            String part = text.substring(i, i + 6);
            if ("01234567890".contains(part) || "09876543210".contains(part)) {
                return true;
            }
        }
        return false;
    }

    public static String formatTwoDecimal(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    public static double formatTwoDecimalDouble(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String add(double v1, double v2) {
        return formatTwoDecimal(new BigDecimal(String.valueOf(v1)).add(new BigDecimal(String.valueOf(v2))).doubleValue());
    }

    // ---------------- 日期 ----------------

    public static Date stringToDate(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String dateToString(Date date) {
        return dateToString(date, "HH:mm");
    }

    public static String dateToString(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String getToday() {
        return getToday("yyyy-MM-dd");
    }

    public static String getToday(String format) {
        return dateToString(new Date(), format);
    }

    /**
     * day 为 yyyy-MM-dd
     */
    public static boolean isYesterday(String day) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);
        return dateToString(c.getTime(), "yyyy-MM-dd").equals(day);
    }

    /**
     * 截止时间未过（不早于现在）
     */
    public static boolean compareTime(Date endDate, Date nowDate) {
        return endDate != null && nowDate != null && !endDate.before(nowDate);
    }

    /**
     * 毫秒转 HH:mm:ss
     */
    public static String getFormatHMS(long time) {
        long s = time / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    // ---------------- 视图 ----------------

    public static void setBackgroundAlpha(float alpha) {
        Activity activity = Utils.getTopActivity();
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    public static void setDrawableLeft(TextView textView, int resId) {
        Drawable drawable = getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 给 TabLayout 每个 tab 左右留 marginDp 间距，使指示器与文字同宽
     */
    public static void setIndicator(TabLayout tabs, int marginDp) {
        if (tabs.getChildCount() == 0 || !(tabs.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        int margin = SizeUtils.dp2px(marginDp);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 展开/收起动画
     */
    public static void performAnim(final View view, int height) {
        final boolean show = view.getVisibility() != View.VISIBLE;
        ValueAnimator animator = show ? ValueAnimator.ofInt(0, height) : ValueAnimator.ofInt(height, 0);
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                setHeight(view, value);
                if (!show && value == 0) {
                    view.setVisibility(View.GONE);
                }
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    // ---------------- 其他 ----------------

    public static void dialPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            MyToastUtils.showWarnToast("号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        Context context = Utils.getTopActivityOrApp();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 压缩图片到应用目录，返回压缩后的文件
     */
    public static File compressPic(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > 1280 || options.outHeight / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return new File(path);
        }
        File out = new File(getAppPath(Utils.getApp()), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return new File(path);
        }
        return out;
    }

    public static void saveCacheJson(Object object, String key) {
        SPUtils.getInstance(CACHE_SP_NAME).put(key, GsonUtils.toJson(object));
    }

    public static String getCacheJson(Class<?> clazz, String key) {
        return SPUtils.getInstance(CACHE_SP_NAME).getString(key);
    }

    public static void clearCache(String key) {
        SPUtils.getInstance(CACHE_SP_NAME).remove(key);
    }
}
