/*
 * Helpers for the home screens: reading the stored bill-type settings, querying remaining sheet
 * counts, filtering EditText input, parsing and comparing times, and small text, clipboard and fee
 * helpers. The bill-type methods all go through getBillListRes, which parses the JSON kept by
 * PrintSaveSpData and never returns null. So setBillTypeChangeListener, getBillType and the
 * request body built by billParams always get an object, even when nothing valid is stored. The
 * other methods are standalone static helpers with no shared state.
 */
package cn.jaldavo.sxz.ui.home.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.BaseResultCallBack;
import cn.jaldavo.android.http.HttpManager;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.android.utils.CommonUtils;
import cn.jaldavo.android.utils.GsonUtils;
import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.sxz.ui.home.allprint.BillTypeChangeListener;
import cn.jaldavo.sxz.ui.home.allprint.PrintSaveSpData;
import cn.jaldavo.sxz.ui.home.allprint.esufacesingleaccess.SurfaceSingleType;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.sxz.engine.service.HomeApi;
import cn.jaldavo.sxz.ui.home.entity.CheckBalanceEntity;
import cn.jaldavo.sxz.ui.home.entity.res.BillListRes;
import cn.jaldavo.sxz.ui.home.entity.res.RecycleCountRes;
import cn.jaldavo.sxz.ui.home.entity.res.OrderDetailRes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeUtils {
    public static BillListRes getBillListRes() {
        BillListRes billListRes = new BillListRes();

        try {
            // A null from fromJson is replaced just below and any exception is caught, so callers
            // always receive a non-null object, possibly with empty fields.
            billListRes = GsonUtils.fromJson(PrintSaveSpData.getBillType(), BillListRes.class);

            if (billListRes == null) {
                billListRes = new BillListRes();
            }
        } catch (Exception e) {
            billListRes = new BillListRes();
        }
        return billListRes;
    }

    public static String getBillType() {
        BillListRes billListRes = getBillListRes();
       return billListRes.getBillTypeName();
    }


    /**
     * Calls the listener's callback for the stored bill type: bought stock, recycled stock, or
     * any other (site-held) stock.
     */
    public static void setBillTypeChangeListener(BillTypeChangeListener listener) {
        // The listener is invoked once, right away, and is not kept. Both BUY types go to
        // bill99Buying and both RECYCLE types go to bill99Recycle. Every other value, including
        // one that matches none of the four, goes to bill44Having.
        String billType = getBillListRes().getBillType();
        if (TextUtils.equals(billType, SurfaceSingleType.BILL99BUY.billType) || TextUtils.equals(billType, SurfaceSingleType.Bill522BUY.billType)) {
            listener.bill99Buying();
        } else if (TextUtils.equals(billType, SurfaceSingleType.BILL99RECYCLE.billType) || TextUtils.equals(billType, SurfaceSingleType.BILL522RECYCLE.billType)) {
            listener.bill99Recycle();
        } else {
            listener.bill44Having();
        }
    }

    /**
     * Sheets left in the stored site-held stock.
     */
    public static void checkBalance(String requestId, BaseResultCallBack<HttpResult<CheckBalanceEntity>> callBack) {
        // The request body is rebuilt from the stored settings on every call, so a changed bill
        // type takes effect on the next request. requestId and callBack are handed straight to
        // HttpManager.
        HttpManager.getInstance().execute(ApiFactory.getApiService(HomeApi.class).checkBalance(ReqBodyWrapper.getReqBody(billParams())), requestId, callBack);
    }

    /**
     * Sheets left in the stored recycled stock.
     */
    public static void getByBillCodes(String requestId, BaseResultCallBack<HttpResult<RecycleCountRes>> callBack) {
        // Sends the same body as checkBalance; only the endpoint and the result type differ.
        HttpManager.getInstance().execute(ApiFactory.getApiService(HomeApi.class).getByBillCodes(ReqBodyWrapper.getReqBody(billParams())), requestId, callBack);
    }

    /**
     * Both balance queries share this map: bill type, customer name, password and site name, each
     * read fresh through getBillListRes.
     */
    private static Map<String, Object> billParams() {
        BillListRes billListRes = getBillListRes();
        Map<String, Object> params = new HashMap<>();
        params.put("billType", billListRes.getBillType());
        params.put("cusName", billListRes.getCusName());
        params.put("cusPwd", billListRes.getCusPwd());
        params.put("siteName", billListRes.getSiteName());
        return params;
    }

    public static void removeSpecialCharacter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every inserted character is checked, and a single match rejects the whole
                // insertion, so pasting a word that contains one "#" inserts nothing.
                for (int i = start; i < end; i++) {  //按照mStart、mEnd的坐标进行遍历,不能逆向遍历，跟删除表情时候不用。
                    if (CommonUtils.isSpecialCharacter(String.valueOf(source.charAt(i)))) {  // 可以判断表情(要加强容错性，表情、标签的正则加不加都行)
                        return "";
                    }
                }
                // Returning null tells the framework to accept the source text as typed.
                return null;
            }
        };
        // setFilters replaces the field's existing filters, so any earlier filter on this
        // EditText, such as a length limit, is dropped.
        editText.setFilters(new InputFilter[]{filter});  //给修改框加上过滤器，拦截特殊标签
    }

    public static Date stringToDate(String time) {
        // A new formatter is made per call and uses the default time zone. On a parse failure the
        // stack trace is printed and null is returned, so callers must check for null.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static boolean compareTime(Date endDate, Date nowDate, long millisecond) {
        // Returns true only when endDate is strictly more than millisecond after nowDate. With the
        // 30-minute limit, 31 minutes ahead gives true, while exactly 30 minutes ahead or an
        // endDate in the past gives false.
        if (endDate.getTime() - nowDate.getTime() > millisecond) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean compareTime(Date endDate, Date nowDate) {
        //判断是否超过半小时
        long interval = 30 * 60 * 1000;
        return compareTime(endDate, nowDate, interval);
    }

    public static void setTextViewFlags(TextView textview) {
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing has to be turned back on in the next line.
        textview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        textview.getPaint().setAntiAlias(true);   //抗锯齿
    }

    public static void copy(String string) {
        ClipboardManager clipboardManager = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器
        // Uses the application context, so it works from any screen; the success toast follows
        // right after the text is placed on the clipboard.
        clipboardManager.setText(string);
        MyToastUtils.showSuccessToast("已复制");
    }

    public static boolean isNumeric(String str) {
        // Scans from the last character down and stops at the first non-digit. An empty string has
        // nothing to reject and returns true. Character.isDigit also accepts non-ASCII digits such
        // as full-width ones.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // ` ~ ! @ # $ % ^ & ( ) + = | { } ' : ; ' , [ ] . < > / ? ~！@#￥%……&（）——+|{}【】‘；：”“’。，、？
    public static boolean isSpecialCharacter(String str) {
        // Besides the listed ASCII and full-width punctuation, the pattern also matches space,
        // underscore, newline, carriage return and tab. find() reports a match anywhere in the
        // string, so "ab c" gives true.
        String regEx = "[ _`~!@#$%^&()+=|{}':;',\\[\\].<>/?~！@#￥%……&（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    //数字 a-z A-Z   不能输入特殊字符、中文
    public static void setNumAndLetter(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {  //按照mStart、mEnd的坐标进行遍历,不能逆向遍历，跟删除表情时候不用。
                    // Same all-or-nothing rejection as removeSpecialCharacter, but using this
                    // class's own special-character pattern plus a check for Chinese characters.
                    if (HomeUtils.isSpecialCharacter(String.valueOf(source.charAt(i))) || CommonUtils.isChinese(source.charAt(i))) {  // 可以判断表情(要加强容错性，表情、标签的正则加不加都行)
                        return "";
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});  //给修改框加上过滤器，拦截特殊标签
    }

    //如果存在实际物流服务费，就用实际物流服务费，如果不存在，就用预估的物流服务费
    public static double getTranFeeOrEstimatePrice(OrderDetailRes data){
        double price=0;
        if(data!=null){
            // A tran fee above zero wins and is passed through formatTwoDecimalDouble. A zero or
            // negative fee falls back to the estimate unchanged, and a null data gives 0.
            if(data.getTranFee().doubleValue()>0){
                price = CommonUtils.formatTwoDecimalDouble(data.getTranFee().doubleValue());
            }else{
                price = data.getEstimatePrice().doubleValue();
            }
        }
        return price;
    }

    /**
     * @param msg 注意事项#提示内容
     * @return HTML 格式的内容
     */
    public static String split( String msg){
        String content="";
        if(!TextUtils.isEmpty(msg)){
            // Text before the first "#" becomes the body, and text after it is shown two line
            // breaks below in red. For example, "Note#Check address" gives "Note<br><br><font
            // color=\"#FF6868\">Check address</font>". Text after a second "#" is not included,
            // and an empty or null msg returns an empty string.
            String[] split = msg.split("#");
            content = split[0]+"<br><br><font color=\"#FF6868\">"+split[1]+"</font>";
        }
        return content;
    }
}
