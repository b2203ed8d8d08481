/*
 * Decides whether a scanned code equals one of the two operation codes stored in
 * ExpressReceiveDbEngine, the business code or the org-site code, so that pickup scanning can
 * filter that code out instead of treating it as a waybill.
 */
package cn.jaldavo.sxz.ui.business.scan.handler;

import android.content.Context;
import android.text.TextUtils;

import cn.jaldavo.scan.db.engine.ExpressReceiveDbEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤码
 */
public class HandlerFilterCode {

    //实名运单交件
    public static final String REALNAME_DELIVER_OPCODE = "s_m_j_d";

    /**
     * 揽件是否可以过滤掉运单
     */
    public static boolean isReceiverOpCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // Only non-empty stored codes are added, so an empty database value can never match, and
        // an empty input has already returned false above.
        List<String> receiverOpCodeList = new ArrayList<>();

        String businessOpCode = ExpressReceiveDbEngine.getInstance(context).getBusinessOpCode();
        String orgSideOpCode = ExpressReceiveDbEngine.getInstance(context).getOrgSiteOpCode();

        if (!TextUtils.isEmpty(businessOpCode)) {
            receiverOpCodeList.add(businessOpCode);
        }

        if (!TextUtils.isEmpty(orgSideOpCode)) {
            receiverOpCodeList.add(orgSideOpCode);
        }

        return receiverOpCodeList.contains(code);
    }
}
