/*
 * Forwards H5 page tracking to the shared TrackIntegrator singleton and reads A/B test log data
 * from ABTestService. Page start and page end are each reported to an auto-behaviour log and to an
 * SPM-keyed page log. The getters map a view to page identifiers and return null rather than an
 * empty id.
 */
package com.alipay.mobile.nebulacore.wallet;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.monitor.track.TrackAutoHelper;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.nebula.log.H5TrackIntegrator;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;

public class H5TrackIntegratorImpl implements H5TrackIntegrator {

    /**
     * Records the start in both the auto-behaviour log and the SPM-keyed page log, matching the
     * two end calls made in logAutoBehavorPageEnd.
     */
    @Override
    public void logAutoBehavorPageStart(String spm, Object view) {
        TrackIntegrator.getInstance().logAutoBehavorPageStart(spm, view);
        TrackIntegrator.getInstance().logPageStartWithSpmId(spm, view);
    }

    @Override
    public void logAutoBehavorPageStart(String spm, Object view, boolean rpc) {
        TrackIntegrator.getInstance().logAutoBehavorPageStart(spm, view, rpc);
    }

    /**
     * The caller's map is changed in place. Any "header" entry is dropped first, so the SPM-keyed
     * end log gets the params without one. "header" is then set to "H5-AM" before the
     * auto-behaviour end log. Any exception is logged and swallowed.
     */
    @Override
    public void logAutoBehavorPageEnd(String spm, String abTestInfo, Object view, String bizCode, HashMap<String, String> params) {
        try {
            if (params == null) {
                params = new HashMap<>();
            }

            if (params.containsKey("header")) {
                params.remove("header");
            }

            Behavor behavor = new Behavor();
            behavor.setSeedID(spm);
            behavor.setAbTestInfo(abTestInfo);
            // Marks the Behavor as automatically tracked; it carries this flag, the seed and the
            // A/B info into the auto-behaviour end log.
            behavor.setBehaviourPro(TrackAutoHelper.AUTO_TRACK_TYPE);
            TrackIntegrator.getInstance().logPageEndWithSpmId(spm, view, bizCode, params);
            params.put("header", "H5-AM");
            TrackIntegrator.getInstance().logAutoBehavorPageEnd(spm, view, bizCode, params, behavor);
        } catch (Exception e) {
            H5Log.e("", e);
        }

    }

    /**
     * Returns the mini page id only when a page record exists for the view and its id is
     * non-empty; otherwise returns null.
     */
    @Override
    public String getSpmRpcId(Object view) {
        TrackIntegrator.PageInfo pageInfo = TrackIntegrator.getInstance().getPageInfoByView(view);
        return pageInfo != null && !TextUtils.isEmpty(pageInfo.miniPageId) ? pageInfo.miniPageId : null;
    }

    /**
     * Works like getSpmRpcId but uses the auto page record, and also requires its needRpc flag to
     * be set.
     */
    @Override
    public String getAutoSpmRpcId(Object view) {
        TrackIntegrator.PageInfo pageInfo = TrackIntegrator.getInstance().getAutoPageInfoByView(view);
        return pageInfo != null && !TextUtils.isEmpty(pageInfo.miniPageId) && pageInfo.needRpc ? pageInfo.miniPageId : null;
    }

    @Override
    public String getPageId(Object view) {
        return TrackIntegrator.getInstance().getPageIdByView(view);
    }

    @Override
    public String ABTestGetLogForSpmID(String spmID) {
        // Returns null when no ABTestService can be found.
        ABTestService abTestService = (ABTestService)H5Utils.findServiceByInterface(ABTestService.class.getName());
        return abTestService != null ? abTestService.getLogForSpmID(spmID) : null;
    }
}
