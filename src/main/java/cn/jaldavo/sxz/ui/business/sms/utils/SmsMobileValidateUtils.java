/*
 * Checks recipient phone numbers in a list of SMS detail beans before sending. Callers can collect
 * duplicated mobiles, get a message naming the first invalid number for the chosen template kind,
 * or find the row whose waybill number must be filled in. A number passes when it is a
 * 15-character string starting with 95013 or when RegexUtils.isMobileNo accepts it.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import android.text.TextUtils;

import cn.jaldavo.android.utils.RegexUtils;
import cn.jaldavo.bean.req.ReqSmsSendBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信手机号码校验，报错提醒，补全
 */
public class SmsMobileValidateUtils {

    //获取重复的手机号
    public static String getRepeatMobiles(List<ReqSmsSendBean.DetailBean> mList){
        // Returns an empty string for a null or empty list. Every sighting after the first is
        // appended, so mobiles A,B,A,A give "A,A"; blank mobiles are skipped.
        String repeat = "";
        if (mList != null &&!mList.isEmpty()){
            StringBuilder builder = new StringBuilder();
            List<String> devMobiles = new ArrayList<>();
            for(ReqSmsSendBean.DetailBean bean : mList){
                if(!TextUtils.isEmpty(bean.getMobile())){
                    if(devMobiles.contains(bean.getMobile())){
                        //存在
                        if(builder.length() > 0){
                            builder.append(",");
                        }
                        builder.append(bean.getMobile());
                    }else{
                        //不存在
                        devMobiles.add(bean.getMobile());
                    }
                }
            }
            repeat = builder.toString();
        }
        return repeat;
    }

    //校验手机号是否合法
    public static String validateMobileLegal(String mSteeringName,List<ReqSmsSendBean.DetailBean> canUseList){
        // Only "1" and "2" are checked; any other value, or a null or empty list, returns an empty
        // string. Both branches stop at the first invalid number, so the message names a single
        // sequence number.
        StringBuffer sbf = new StringBuffer();
        if (canUseList != null &&!canUseList.isEmpty()){
            if(TextUtils.equals(mSteeringName, "1")){
                //自定义模板，判断手机号合法性
                for(ReqSmsSendBean.DetailBean bean : canUseList){
                    String mobile = bean.getMobile();
                    if(!TextUtils.isEmpty(mobile)){
                        if(!isSecurityNumber(mobile) && !RegexUtils.isMobileNo(mobile)){
                            int seq = bean.getSequence();
                            String str = String.format("编号为%d的%s不合法请修改手机号或使用系统模板（系统模板支持淘系单号直接发送）", seq, mobile);
                            sbf.append(str);
                            break;
                        }
                    }
                }
            }else if(TextUtils.equals(mSteeringName, "2")){
                //系统模板，判断手机号合法性和运单号
                for(ReqSmsSendBean.DetailBean bean : canUseList){
                    // Under the system template, a row that has a waybill number is accepted
                    // without checking its mobile.
                    String number = bean.getNumber();
                    if(!TextUtils.isEmpty(number)){
                        continue;
                    }
                    String mobile = bean.getMobile();
                    if(!isSecurityNumber(mobile) && !RegexUtils.isMobileNo(mobile)){
                        int seq = bean.getSequence();
                        String str = String.format("编号为%d的%s不合法请修改手机号或补全运单号（系统模板支持淘系单号直接发送）", seq, mobile);
                        sbf.append(str);
                        break;
                    }
                }
            }
        }
        return sbf.toString();
    }


    //是否是新的秘拨
    public static boolean isSecurityNumber(String phone){
        return phone.startsWith("95013") && phone.length() == 15;
    }


    //获取单号补全position
    public static int getFillPosition(List<ReqSmsSendBean.DetailBean> canUseList){
        // Uses the same rule as the "2" branch of validateMobileLegal. Returns the index of the
        // first row with no waybill number and an invalid mobile, or -1 when there is none or the
        // list is null or empty.
        int position = -1;
        if (canUseList != null &&!canUseList.isEmpty()){
            for(int i=0;i<canUseList.size();i++){
                ReqSmsSendBean.DetailBean bean = canUseList.get(i);
                String number = bean.getNumber();
                if(TextUtils.isEmpty(number)){
                    String mobile = bean.getMobile();
                    if(!isSecurityNumber(mobile) && !RegexUtils.isMobileNo(mobile)){
                        position = i;
                        break;
                    }
                }
            }
        }
        return position;
    }

}
