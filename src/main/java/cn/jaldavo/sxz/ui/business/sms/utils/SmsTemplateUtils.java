/*
 * Lists which SMS placeholders appear in a template text, as VariateTemplateBean items in
 * SmsVariateEnum declaration order.
 */
package cn.jaldavo.sxz.ui.business.sms.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.sxz.ui.business.sms.handler.SmsVariateEnum;
import cn.jaldavo.sxz.ui.business.sms.handler.VariateTemplateBean;

import java.util.ArrayList;
import java.util.List;

public class SmsTemplateUtils {

    private Context context;


    public SmsTemplateUtils(Context context) {
        this.context = context;
    }

    /**
     * Returns null for null or empty text, otherwise a list that may be empty. The match is a
     * plain substring test on each ${...} token, and the drawable id is stored as its decimal
     * string.
     */
    public List<VariateTemplateBean> initVariateTemplate(String textContent) {
        List<VariateTemplateBean> list = null;
        if(TextUtils.isEmpty(textContent)){
            return list;
        }
        list = new ArrayList<>();
        for(SmsVariateEnum variateEnum : SmsVariateEnum.values()){
            if(textContent.contains(variateEnum.getName())){
                VariateTemplateBean extendBean = new VariateTemplateBean();
                extendBean.setName(variateEnum.getName());
                extendBean.setDesc(variateEnum.getDesc());
                extendBean.setResId(String.valueOf(variateEnum.getResId()));
                extendBean.setKey(variateEnum.getKey());
                list.add(extendBean);
            }
        }

        return list;
    }

}
