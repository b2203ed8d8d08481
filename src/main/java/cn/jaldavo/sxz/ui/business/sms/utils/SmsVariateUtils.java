/*
 * Works with the ExtendBean list that describes a template's variables. It builds the list from
 * the placeholders found in template text, narrows it to the two free-form variables, or restores
 * it from JSON.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import android.text.TextUtils;

import cn.jaldavo.bean.resp.TemplateBean;
import cn.jaldavo.sxz.ui.business.sms.handler.SmsVariateEnum;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SmsVariateUtils {
    private static final Gson GSON = new Gson();

    public static List<TemplateBean.ExtendBean> getSmsVariateList(String textContent) {
        // Unlike SmsTemplateUtils.initVariateTemplate, empty text yields an empty list rather than
        // null, and each entry also carries the prompt and default value from the enum.
        List<TemplateBean.ExtendBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(textContent)) {
            for (SmsVariateEnum variateEnum : SmsVariateEnum.values()) {
                String name = variateEnum.getName();
                if (textContent.contains(name)) {
                    TemplateBean.ExtendBean extendBean = new TemplateBean.ExtendBean();
                    extendBean.setName(variateEnum.getName());
                    extendBean.setDesc(variateEnum.getDesc());
                    extendBean.setKey(variateEnum.getKey());
                    extendBean.setLimit(variateEnum.getLimit());
                    extendBean.setValue(variateEnum.getValue());
                    list.add(extendBean);
                }
            }
        }
        return list;
    }

    /**
     * 过滤变量，将自定义地址和自定义内容添加显示，其他的不予显示
     *
     * @param mList
     * @return
     */
    public static List<TemplateBean.ExtendBean> filterList(List<TemplateBean.ExtendBean> mList) {
        List<TemplateBean.ExtendBean> list = new ArrayList<>();
        if (mList != null && !mList.isEmpty()) {
            for (TemplateBean.ExtendBean bean : mList) {
                // Matching is on the ${...} token in the name field: a list holding mailNo,
                // zdyaddress and zdycontent entries comes back with only the last two, in their
                // original order.
                if (TextUtils.equals(bean.getName(), SmsVariateEnum.SMS_ZDYADDRESS.getName())
                        || TextUtils.equals(bean.getName(), SmsVariateEnum.SMS_ZDYCONTENT.getName())) {
                    list.add(bean);
                    continue;
                }
            }
        }
        return list;
    }

    /**
     * 获取变量列表
     *
     * @param jsonStr
     * @return
     */
    public static List<TemplateBean.ExtendBean> parseJsonData(String jsonStr) {
        // Returns null for null or empty input and an empty list when the JSON has a syntax error;
        // nothing is logged apart from the stack trace.
        List<TemplateBean.ExtendBean> data = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            Type type = null;
            try {
                type = new TypeToken<ArrayList<TemplateBean.ExtendBean>>() {
                }.getType();
                data = new ArrayList<>();
                if (!TextUtils.isEmpty(jsonStr)) {
                    List<TemplateBean.ExtendBean> list = GSON.fromJson(jsonStr, type);
                    data.addAll(list);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
