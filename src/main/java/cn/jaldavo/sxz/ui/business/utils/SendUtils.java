/*
 * Static helpers for the send and address screens. They read colours and strings from the
 * application resources, check whether a location provider is on, and look up a picked contact's
 * name and phone. They also turn region lists, LocationDetail, AddressBookReq, customer beans and
 * order beans into display strings. The convert2* builders copy fields into a fresh AddressBookReq
 * and pass each value through checkIsEmpty, so null values become empty strings. The receiver
 * variants also format the weight with getFormatterNum and resolve the goods type through
 * CommonEnum.GoodsTypeEnum, and no method keeps state between calls.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.jaldavo.android.utils.Utils;
import cn.jaldavo.bean.LocationDetail;
import cn.jaldavo.bean.req.AddressBookReq;
import cn.jaldavo.bean.req.CommonCustomerReq;
import cn.jaldavo.bean.resp.RespExcelOrderBean;
import cn.jaldavo.bean.resp.RespOrderDetailBean;
import cn.jaldavo.bean.resp.RespRegionBean;
import cn.jaldavo.sxz.ui.business.utils.enums.CommonEnum;
import cn.jaldavo.sxz.ui.home.entity.res.CommonCustomerRes;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendUtils {
    /**
     * 获取颜色
     * @param id
     * @return
     */
    public static int getColor(int id){
        // From API 23 (M) onward ContextCompat resolves the colour; older releases fall back to
        // Resources.getColor(int), which later API levels deprecate.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            return ContextCompat.getColor(Utils.getApp(),id);
        }else{
            return Utils.getApp().getResources().getColor(id);
        }
    }
    /**
     * 检查手机GPS是否开启
     * @param context
     * @return
     */
    public static final boolean isOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // 通过WLAN或者移动网络
        boolean isNetWorkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True if either GPS or the network provider is enabled; false only when both are off.
        if (isGpsEnabled || isNetWorkEnabled) {
            return true;
        }
        return false;
    }

    /**
     * Resolves against the application context from Utils.getApp() rather than a caller-supplied
     * context.
     */
    public static String getString(@NonNull int id){
        return Utils.getApp().getResources().getString(id);
    }

    /**
     * 商品类型
     *
     * @return
     */
    public static String getGoodsType(String str) {
        // Maps the codes "1" to "5" to fixed Chinese goods-type labels; any other input, including
        // null, is returned unchanged.
        String temp = str;
        if ("1".equals(str)) {
            temp = "日用品";
        } else if ("2".equals(str)) {
            temp = "食品";
        } else if ("3".equals(str)) {
            temp = "文件";
        } else if ("4".equals(str)) {
            temp = "衣服";
        } else if ("5".equals(str)) {
            temp = "数码产品";
        }
        return temp;
    }

    //去除空格、横线和括号
    public static String removeBlankSpaceAndLine(String str) {
        // Example: "(010) 1234-5678" loses its spaces, then its hyphen, then its brackets, giving
        // "01012345678". Only ASCII round brackets are removed, and null or empty input comes back
        // as is.
        String tempStr = str;
        if (!TextUtils.isEmpty(tempStr)) {
            tempStr = tempStr.replaceAll(" ", "").replaceAll("-", "");
            tempStr = tempStr.replace("(", "").replace(")", "");
        }
        return tempStr;
    }



    /**
     * 返回联系人的姓名和电话
     * String[0]:name
     * String[1]:phone
     *
     * @param contactData
     * @return
     */
    public static String[] getPhoneContacts(@NonNull Uri contactData) {
        // Two queries: the row behind contactData supplies the display name and _ID, and a second
        // query on the phone data table for that _ID supplies the number. Returns null when the
        // first query has no row; contact[1] stays null when the contact has no phone row.
        ContentResolver cr = Utils.getApp().getContentResolver();
        String[] contact = new String[2];
        Cursor cursor = cr.query(contactData, null, null, null, null);
        try {
        if (cursor != null && cursor.moveToFirst()) {
            // The cursor for contactData must expose both DISPLAY_NAME and _ID, so the URI has to
            // point at a contact row.
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));


            // The selection matches CONTACT_ID to the id read above; when the contact has several
            // numbers, only the first row returned is used.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
            try {
            if (phone != null && phone.moveToFirst()) {
                // data1 is the column that holds the number in phone data rows (the same column as
                // Phone.NUMBER).
                contact[1] = phone.getString(phone.getColumnIndex("data1"));
            }
            } finally {
                // The inner cursor is closed in finally, so it is released even if reading the
                // number throws.
                if (phone != null) {
                    phone.close();
                }
            }

        } else {
            return null;
        }
        } finally {
            // The outer cursor is closed here on every path, including the early return of null.
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }

    /**
     * 拼接 xx省 xx市 xx区/县
     *
     * @param data
     * @return
     */
    public static String setProvinceCityArea(List<RespRegionBean> data) {
        // Joins the full names of at most the first three regions with single spaces, skipping
        // null items, empty names and names already present in the text. Example: [Beijing,
        // Beijing, Chaoyang] gives "Beijing " after i=0, skips i=1 as a duplicate, then appends
        // "Chaoyang" with no space at i=2, giving "Beijing Chaoyang".
        StringBuilder sb = new StringBuilder();

        int size = data.size();
        // Any items past the third are ignored, a shorter list is used in full, and an empty list
        // gives "".
        size = size > 3 ? 3 : size;

        for (int i = 0; i < size; i++) {
            RespRegionBean item = data.get(i);
            String value;
            if(null!=item && !TextUtils.isEmpty(item.getFullName())){
                value = item.getFullName();
            }else{
                continue;
            }
            String tempS = sb.toString();
            // The duplicate test is a substring check on the joined text, so a name contained in
            // an earlier name is also dropped, e.g. "Beijing" after "Beijing City".
            if(!tempS.contains(value)){
                sb.append(value);
                // A space follows a name only when its index is below size - 1.
                if (i < size - 1) {
                    sb.append(" ");
                }
            }
        }
        return sb.toString();
    }

    /**
     * 过滤重复的省市区
     *
     * @param addressBookReq
     * @return
     */
    public static List<RespRegionBean> filterRepetitionRegion(List<RespRegionBean> addressBookReq) {
        // Returns the regions in their original order. It drops null items, items with an empty
        // full name, and any item whose full name already occurs as a substring of the names kept
        // so far. Unlike setProvinceCityArea, it sets no length cap.
        List<RespRegionBean> regions = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        int size = addressBookReq.size();
        for (int i = 0; i < size; i++) {
            RespRegionBean item = addressBookReq.get(i);
            String value;
            if(null!=item && !TextUtils.isEmpty(item.getFullName())){
                value = item.getFullName();
            }else{
                continue;
            }
            String tempS = sb.toString();
            if(!tempS.contains(value)){
                sb.append(value);
                regions.add(item);
            }
        }
        return regions;
    }

    /**
     * Builds "province city district" and puts a space before the city and the district only. A
     * null argument gives "", and an empty province makes the result start with a space.
     */
    public static String stringBuilder(LocationDetail locationDetail){
        if(locationDetail == null){
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(locationDetail.getProvince())) {
            stringBuilder.append(locationDetail.getProvince());
        }
        if (!TextUtils.isEmpty(locationDetail.getCity())) {
            stringBuilder.append(" ").append(locationDetail.getCity());
        }
        if (!TextUtils.isEmpty(locationDetail.getDistrict())) {
            stringBuilder.append(" ").append(locationDetail.getDistrict());
        }

        return stringBuilder.toString();
    }


    /**
     * Same layout as the LocationDetail overload, built from prov, city and area.
     */
    public static String stringBuilder(AddressBookReq addressBookReq){
        if(addressBookReq == null){
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(addressBookReq.getProv())) {
            stringBuilder.append(addressBookReq.getProv());
        }
        if (!TextUtils.isEmpty(addressBookReq.getCity())) {
            stringBuilder.append(" ").append(addressBookReq.getCity());
        }
        if (!TextUtils.isEmpty(addressBookReq.getArea())) {
            stringBuilder.append(" ").append(addressBookReq.getArea());
        }

        return stringBuilder.toString();
    }



    /**
     * Turns null into "" so the setters in the convert2* builders never receive null; an empty
     * string stays empty.
     */
    public static String checkIsEmpty(String str) {
        if (TextUtils.isEmpty(str)) return "";
        return str;
    }

    /**
     * 格式化姓名和电话，空值显示提示文字
     * @param addressBookReq
     * @return
     */
    public static String convert2NameAndPhoneAdapter(AddressBookReq addressBookReq) {
        // Produces "name  phone" with two spaces between them. An empty name or phone is replaced
        // by the fixed placeholder labels below, so a non-null bean never yields an empty string.
        if (addressBookReq == null) return "";

        String name = addressBookReq.getName();
        String phone = addressBookReq.getPhone();
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(name)) {
            stringBuilder.append(name);
        } else {
            stringBuilder.append("姓名");
        }

        if(!TextUtils.isEmpty(phone)){
            stringBuilder.append("  ").append(phone);
        } else {
            stringBuilder.append("  ").append("手机/固话");
        }

        return stringBuilder.toString();
    }

    /**
     * 格式化姓名和电话
     * @param addressBookReq
     * @return
     */
    public static String convert2NameAndPhone(AddressBookReq addressBookReq) {
        // No placeholders here. An empty name leaves the phone preceded by two spaces, and both
        // values empty give "".
        if (addressBookReq == null) return "";

        String name = addressBookReq.getName();
        String phone = addressBookReq.getPhone();
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(name)) {
            stringBuilder.append(name);
        }

        if(!TextUtils.isEmpty(phone)){
            stringBuilder.append("  ").append(phone);
        }

        return stringBuilder.toString();
    }

    /**
     * 格式化发件地址信息
     * @param addressBookReq
     * @return
     */
    public static String convert2Address(AddressBookReq addressBookReq) {
        // Region parts are space-separated and the street address goes on a new line, e.g. prov A,
        // city B, area C, address D gives "A B C\nD". Any empty part is skipped.
        if (addressBookReq == null) return "";

        String prov = addressBookReq.getProv();
        String city = addressBookReq.getCity();
        String area = addressBookReq.getArea();
        String address = addressBookReq.getAddress();
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(prov)) {
            stringBuilder.append(prov);
        }

        if (!TextUtils.isEmpty(city)) {
            stringBuilder.append(" ").append(city);
        }

        if (!TextUtils.isEmpty(area)) {
            stringBuilder.append(" ").append(area);
        }

        if (!TextUtils.isEmpty(address)) {
            stringBuilder.append("\n").append(address);
        }

        return stringBuilder.toString();
    }

    /**
     * 格式化发件地址信息
     *
     * @param addressBookReq
     * @return
     */
    public static String convert2AddressNoEmpty(AddressBookReq addressBookReq) {
        // Same four fields as convert2Address, but joined with no separators at all, so the same
        // example gives "ABCD".
        if (addressBookReq == null) return "";

        String prov = addressBookReq.getProv();
        String city = addressBookReq.getCity();
        String area = addressBookReq.getArea();
        String address = addressBookReq.getAddress();
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(prov)) {
            stringBuilder.append(prov);
        }

        if (!TextUtils.isEmpty(city)) {
            stringBuilder.append(city);
        }

        if (!TextUtils.isEmpty(area)) {
            stringBuilder.append(area);
        }

        if (!TextUtils.isEmpty(address)) {
            stringBuilder.append(address);
        }

        return stringBuilder.toString();
    }

    /**
     * 替换空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        // The pattern removes tabs, carriage returns, newlines and every other character matched
        // by \s. Null or empty input returns "" rather than null.
        String dest = "";
        if (!TextUtils.isEmpty(str)) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 保留两位小数
     *
     * @param doubleToStr
     * @return
     */
    public static String formatDecimal(Double doubleToStr) {
        // Rounds half-up to two places, prints through Double.toString and strips a zero fraction;
        // null gives "". Examples: 3.0 gives "3", 2.456 gives "2.46", and 2.5 stays "2.5" because
        // Double.toString drops the trailing zero.
        if(doubleToStr!=null){
            BigDecimal bd = new BigDecimal(doubleToStr.doubleValue());
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            String s = Double.valueOf(bd.doubleValue()).toString();
            // new BigDecimal throws NumberFormatException for NaN or infinite values, so only
            // finite values get here, and their Double.toString form always contains a point.
            String sMoney = s.substring(s.indexOf("."));
            // 小数部分为零时去掉
            if (".0".equals(sMoney) || ".00".equals(sMoney)) {
                s = s.substring(0, s.indexOf("."));
            }
            return s;
        }else{
            return "";
        }
    }

    /**
     * 保留两位小数点
     * @param num
     * @return
     */
    public static String getFormatterNum(double num){
        // Always prints two decimals, e.g. 1 gives "1.00" and 1.5 gives "1.50". The decimal
        // separator comes from the default locale's format symbols.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * double为整数时去掉小数部分
     * @param num
     * @return
     */
    public static String getNumForDouble(double num){
        Double aDouble = new Double(num);
        if (aDouble == null) {
            String.valueOf(num);
        }
        // Uses the int form when num equals its truncation, e.g. 5.0 gives "5" and 5.25 gives
        // "5.25". Values outside int range never equal their truncation, so they go through
        // String.valueOf(num).
        return aDouble.intValue() - num == 0 ? String.valueOf(aDouble.intValue()) : String.valueOf(num);
    }

    /**
     * 将AddressBookReq对象，返回详细地址信息
     * @param addressBookReq
     * @return
     */
    public static String stringBuilderAddress(AddressBookReq addressBookReq){
        // Each empty part is replaced by a fixed placeholder label for province, city,
        // district/county or detailed address. Only prov and city are separated by a space; area
        // and address follow directly. The argument must not be null.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(addressBookReq.getProv())) {
            stringBuilder.append(addressBookReq.getProv());
        } else {
            stringBuilder.append("省");
        }
        if (!TextUtils.isEmpty(addressBookReq.getCity())) {
            stringBuilder.append(" ").append(addressBookReq.getCity());
        } else {
            stringBuilder.append(" ").append("市");
        }
        if (!TextUtils.isEmpty(addressBookReq.getArea())) {
            stringBuilder.append(addressBookReq.getArea());
        } else {
            stringBuilder.append("区（县）");
        }
        if (!TextUtils.isEmpty(addressBookReq.getAddress())) {
            stringBuilder.append(addressBookReq.getAddress());
        } else {
            stringBuilder.append("详细地址");
        }
        return stringBuilder.toString();
    }

    /**
     * 将CommonCustomer对象，转换成AddressBookReq对象
     * @param commonCustomerResCommon
     * @return
     */
    public static AddressBookReq convert2AddressBookReq(@NonNull CommonCustomerRes.CommonCustomer commonCustomerResCommon){
        // Copies region names and codes, address, name, phone and cardNo (stored as idCard) into a
        // new AddressBookReq, passing every value through checkIsEmpty.
        AddressBookReq parcelBookReq = new AddressBookReq();
        parcelBookReq.setProv(checkIsEmpty(commonCustomerResCommon.getProvince()));
        parcelBookReq.setCity(checkIsEmpty(commonCustomerResCommon.getCity()));
        parcelBookReq.setArea(checkIsEmpty(commonCustomerResCommon.getArea()));
        parcelBookReq.setProvCode(checkIsEmpty(commonCustomerResCommon.getProvinceCode()));
        parcelBookReq.setCityCode(checkIsEmpty(commonCustomerResCommon.getCityCode()));
        parcelBookReq.setAreaCode(checkIsEmpty(commonCustomerResCommon.getAreaCode()));
        parcelBookReq.setAddress(checkIsEmpty(commonCustomerResCommon.getAddress()));
        parcelBookReq.setName(checkIsEmpty(commonCustomerResCommon.getName()));
        parcelBookReq.setPhone(checkIsEmpty(commonCustomerResCommon.getPhone()));
        parcelBookReq.setIdCard(checkIsEmpty(commonCustomerResCommon.getCardNo()));
        return parcelBookReq;
    }

    /**
     * 获取省市区
     * @param commonCustomerResCommon
     * @return
     */
    public static String getProvinceCityArea(AddressBookReq commonCustomerResCommon){
        // Concatenates prov, city and area with no separators and skips empty parts; the argument
        // must not be null.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(commonCustomerResCommon.getProv())) {
            stringBuilder.append(commonCustomerResCommon.getProv());
        }
        if (!TextUtils.isEmpty(commonCustomerResCommon.getCity())) {
            stringBuilder.append(commonCustomerResCommon.getCity());
        }
        if (!TextUtils.isEmpty(commonCustomerResCommon.getArea())) {
            stringBuilder.append(commonCustomerResCommon.getArea());
        }
        return stringBuilder.toString();
    }

    /**
     * 将CommonCustomerReq对象，转换成AddressBookReq对象
     * @param commonCustomerReq
     * @return
     */
    public static AddressBookReq convert2AddressBookReq(@NonNull CommonCustomerReq commonCustomerReq){
        // Same field mapping as the CommonCustomer overload, read from a CommonCustomerReq.
        AddressBookReq parcelBookReq = new AddressBookReq();
        parcelBookReq.setProv(checkIsEmpty(commonCustomerReq.getProvince()));
        parcelBookReq.setCity(checkIsEmpty(commonCustomerReq.getCity()));
        parcelBookReq.setArea(checkIsEmpty(commonCustomerReq.getArea()));
        parcelBookReq.setProvCode(checkIsEmpty(commonCustomerReq.getProvinceCode()));
        parcelBookReq.setCityCode(checkIsEmpty(commonCustomerReq.getCityCode()));
        parcelBookReq.setAreaCode(checkIsEmpty(commonCustomerReq.getAreaCode()));
        parcelBookReq.setAddress(checkIsEmpty(commonCustomerReq.getAddress()));
        parcelBookReq.setName(checkIsEmpty(commonCustomerReq.getName()));
        parcelBookReq.setPhone(checkIsEmpty(commonCustomerReq.getPhone()));
        parcelBookReq.setIdCard(checkIsEmpty(commonCustomerReq.getCardNo()));
        return parcelBookReq;
    }

    /**
     * 将RespOrderDetailBean对象，转换成AddressBookReq对象--发件人
     * @param respOrderDetailBean
     * @return
     */
    public static AddressBookReq convert2Sender(@NonNull RespOrderDetailBean respOrderDetailBean){
        // Sender side of an order: senderMobile fills phone and customerNo is stored as idCard.
        AddressBookReq parcelBookReq = new AddressBookReq();
        parcelBookReq.setProv(checkIsEmpty(respOrderDetailBean.getSenderProv()));
        parcelBookReq.setCity(checkIsEmpty(respOrderDetailBean.getSenderCity()));
        parcelBookReq.setArea(checkIsEmpty(respOrderDetailBean.getSenderArea()));
        parcelBookReq.setProvCode(checkIsEmpty(respOrderDetailBean.getSenderProvCode()));
        parcelBookReq.setCityCode(checkIsEmpty(respOrderDetailBean.getSenderCityCode()));
        parcelBookReq.setAreaCode(checkIsEmpty(respOrderDetailBean.getSenderAreaCode()));
        parcelBookReq.setAddress(checkIsEmpty(respOrderDetailBean.getSenderAddress()));
        parcelBookReq.setName(checkIsEmpty(respOrderDetailBean.getSenderName()));
        parcelBookReq.setPhone(checkIsEmpty(respOrderDetailBean.getSenderMobile()));
        parcelBookReq.setIdCard(checkIsEmpty(respOrderDetailBean.getCustomerNo()));
        return parcelBookReq;
    }

    /**
     * 将RespOrderDetailBean对象，转换成AddressBookReq对象-->收件人
     * @param respOrderDetailBean
     * @return
     */
    public static AddressBookReq convert2Receiver(@NonNull RespOrderDetailBean respOrderDetailBean){
        // Receiver side of an order, plus pay mode, goods price, customer code (from
        // getMonthCustomer), weight and goods type.
        AddressBookReq parcelBookReq = new AddressBookReq();
        parcelBookReq.setProv(checkIsEmpty(respOrderDetailBean.getReceiverProv()));
        parcelBookReq.setCity(checkIsEmpty(respOrderDetailBean.getReceiverCity()));
        parcelBookReq.setArea(checkIsEmpty(respOrderDetailBean.getReceiverArea()));
        parcelBookReq.setProvCode(checkIsEmpty(respOrderDetailBean.getReceiverProvCode()));
        parcelBookReq.setCityCode(checkIsEmpty(respOrderDetailBean.getReceiverCityCode()));
        parcelBookReq.setAreaCode(checkIsEmpty(respOrderDetailBean.getReceiverAreaCode()));
        parcelBookReq.setAddress(checkIsEmpty(respOrderDetailBean.getReceiverAddress()));
        parcelBookReq.setName(checkIsEmpty(respOrderDetailBean.getReceiverName()));
        parcelBookReq.setPhone(checkIsEmpty(respOrderDetailBean.getReceiverMobile()));

        parcelBookReq.setPayMode(checkIsEmpty(respOrderDetailBean.getPayMode()));
        parcelBookReq.setPayForGoodsPrice(checkIsEmpty(respOrderDetailBean.getPayForGoodsPrice()));

        parcelBookReq.setCustomerCode(checkIsEmpty(respOrderDetailBean.getMonthCustomer()));
        // The weight is reparsed and printed with two decimals, e.g. "2" becomes "2.00"; an empty
        // weight defaults to "1.00". A non-numeric weight makes Double.parseDouble throw
        // NumberFormatException out of this method.
        if(!TextUtils.isEmpty(respOrderDetailBean.getWeight())){
            parcelBookReq.setWeight(getFormatterNum(Double.parseDouble(respOrderDetailBean.getWeight())));
        }else{
            parcelBookReq.setWeight("1.00");
        }

        // 商品类型显示的是code码，需要转化成name显示
        String goodsTypeCode = respOrderDetailBean.getGoodsTypeCode();
        // A code that GoodsTypeEnum knows keeps its code and takes the enum's name. An unknown
        // value is kept as the name and the code becomes ADDBANKCARD's code. An empty code leaves
        // both fields unset here.
        if(!TextUtils.isEmpty(goodsTypeCode)){
            String nameByCode = CommonEnum.GoodsTypeEnum.getNameByCode(goodsTypeCode);
            if(!TextUtils.isEmpty(nameByCode)){
                parcelBookReq.setGoodsTypeCode(goodsTypeCode);
                parcelBookReq.setGoodsTypeName(checkIsEmpty(nameByCode));
            }else{
                parcelBookReq.setGoodsTypeCode(CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode());
                parcelBookReq.setGoodsTypeName(checkIsEmpty(goodsTypeCode));
            }
        }
        return parcelBookReq;
    }

    /**
     * 将RespExcelOrderBean对象，转换成AddressBookReq对象-->收件人
     * @param respExcelOrderBean
     * @return
     */
    public static AddressBookReq convert2Receiver(@NonNull RespExcelOrderBean respExcelOrderBean){
        // Same as the order-detail receiver mapping, but with no goods price, and the customer
        // code comes from getCustomerCode.
        AddressBookReq parcelBookReq = new AddressBookReq();
        parcelBookReq.setProv(checkIsEmpty(respExcelOrderBean.getReceiverProv()));
        parcelBookReq.setCity(checkIsEmpty(respExcelOrderBean.getReceiverCity()));
        parcelBookReq.setArea(checkIsEmpty(respExcelOrderBean.getReceiverArea()));
        parcelBookReq.setProvCode(checkIsEmpty(respExcelOrderBean.getReceiverProvCode()));
        parcelBookReq.setCityCode(checkIsEmpty(respExcelOrderBean.getReceiverCityCode()));
        parcelBookReq.setAreaCode(checkIsEmpty(respExcelOrderBean.getReceiverAreaCode()));
        parcelBookReq.setAddress(checkIsEmpty(respExcelOrderBean.getReceiverAddress()));
        parcelBookReq.setName(checkIsEmpty(respExcelOrderBean.getReceiverName()));
        parcelBookReq.setPhone(checkIsEmpty(respExcelOrderBean.getReceiverMobile()));

        parcelBookReq.setPayMode(checkIsEmpty(respExcelOrderBean.getPayMode()));

        parcelBookReq.setCustomerCode(checkIsEmpty(respExcelOrderBean.getCustomerCode()));
        // Same weight rule: reparse and print with two decimals, or "1.00" when the weight is
        // empty.
        if(!TextUtils.isEmpty(respExcelOrderBean.getWeight())){
            parcelBookReq.setWeight(getFormatterNum(Double.parseDouble(respExcelOrderBean.getWeight())));
        }else{
            parcelBookReq.setWeight("1.00");
        }

        // 商品类型显示的是code码，需要转化成name显示
        String goodsTypeCode = respExcelOrderBean.getGoodsTypeCode();
        // Same goods-type resolution as the order-detail overload.
        if(!TextUtils.isEmpty(goodsTypeCode)){
            String nameByCode = CommonEnum.GoodsTypeEnum.getNameByCode(goodsTypeCode);
            if(!TextUtils.isEmpty(nameByCode)){
                parcelBookReq.setGoodsTypeCode(goodsTypeCode);
                parcelBookReq.setGoodsTypeName(checkIsEmpty(nameByCode));
            }else{
                parcelBookReq.setGoodsTypeCode(CommonEnum.GoodsTypeEnum.ADDBANKCARD.getCode());
                parcelBookReq.setGoodsTypeName(checkIsEmpty(goodsTypeCode));
            }
        }
        return parcelBookReq;
    }
}
