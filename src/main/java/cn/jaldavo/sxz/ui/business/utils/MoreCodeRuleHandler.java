/*
 * Sorts a set of scanned codes into result lists for one operation code. handler sends each
 * trimmed code that is not in the filter to ScanCodeEngine, with this object as the
 * ScanRuleCallBack. Those callbacks append the code to the repeat, illegal, intercept, e-waybill
 * or next lists, and build ScanDataTemp records for next and e-waybill codes. handler then posts
 * to the main thread and passes every list to a MoreCodeRuleCallBack. The opCode steers routing:
 * 410 turns intercepted codes into next records, and e-waybills are kept apart for 110, 120 and
 * 410, treated as next for 210, and marked illegal otherwise.
 */
package cn.jaldavo.sxz.ui.business.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jaldavo.android.http.ApiFactory;
import cn.jaldavo.android.http.ReqBodyWrapper;
import cn.jaldavo.appbase.data.TimeSyncManager;
import cn.jaldavo.appbase.data.rule.ScanCodeEngine;
import cn.jaldavo.appbase.data.rule.ScanRuleCallBack;
import cn.jaldavo.appbase.data.upload.ScanDataEnum;
import cn.jaldavo.appbase.data.upload.UploadFactory;
import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.basedata.InterceptExpress;
import cn.jaldavo.sxz.db.ScanDataTemp;
import cn.jaldavo.sxz.engine.service.BusinessApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class MoreCodeRuleHandler implements ScanRuleCallBack {

    /**
     * The result lists are filled by the engine callbacks and never cleared by handler, so a
     * second run on the same instance adds to the first run's results.
     */
    private List<String> repeats = new ArrayList<>();
    private List<String> illegals = new ArrayList<>();
    private List<ScanDataTemp> nexts = new ArrayList<>();
    private List<String> nextCodes = new ArrayList<>();
    private int freshTotal = 0;
    private String opCode;
    /**
     * Copied into every ScanDataTemp as its input weight.
     */
    private String weight;
    private Context context;
    private Set<String> codes;
    private List<String> mFilter;
    /**
     * Set by getPhoneByMailNos to the map the server returns for the next codes.
     */
    private Map<String, String> mailNos;

    private List<String> interceptWaybills = new ArrayList<>();
    private List<String> interceptRanges = new ArrayList<>();
    /**
     * ScanDataTemp records for e-waybill codes, added together with ebayCodes.
     */
    private List<ScanDataTemp> ebays = new ArrayList<>();
    private List<String> ebayCodes = new ArrayList<>();//电子面单

    /**
     * Receiver of the sorted results; handler calls its methods on the main thread.
     */
    public interface MoreCodeRuleCallBack {
        void repeat(List<String> repeats);

        void illegal(List<String> illegals);

        void next(List<String> nextCodes, List<ScanDataTemp> nexts, int freshTotal);

        void finished();

        void interceptWaybill(List<String> waybillnos);

        void interceptRange(List<String> waybillnos);

        void ebay(List<String> ebaycodes, List<ScanDataTemp> ebays);
    }

    public void handler(final MoreCodeRuleCallBack callBack) {
        // With no codes nothing is posted, so the callback is never called, not even finished().
        if (codes == null || codes.isEmpty()) {
            return;
        }

        for (String code : codes) {
            // Trimming happens before the filter check, so mFilter must hold trimmed codes to
            // match.
            code = code.trim();
            if (mFilter != null && mFilter.contains(code)) {
                continue;
            }

            ScanDataEnum tabEnum = UploadFactory.getScanDataEnum(opCode);

            ScanCodeEngine.getInstance(context).handlerScanCode(code, tabEnum, this);
        }

        // The runnable reads the lists when it runs on the main thread and passes the list fields
        // themselves, so the receiver sees the same objects this handler fills.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.repeat(repeats);
                    callBack.illegal(illegals);
                    callBack.interceptWaybill(interceptWaybills);
                    callBack.interceptRange(interceptRanges);
                    callBack.ebay(ebayCodes, ebays);
                    callBack.next(nextCodes, nexts, freshTotal);

                    // finished() is called only when no code was marked illegal, so one illegal
                    // code holds it back even if all others went through.
                    if (illegals.isEmpty()) {
                        callBack.finished();
                    }
                }
            }
        });
    }

    private void getPhoneByMailNos() {
        if (nextCodes.isEmpty()) {
            return;
        }

        // call.execute() runs the request synchronously and blocks the calling thread; Android
        // refuses network work on the main thread, so this must run on a background thread.
        try {
            Map<String, List<String>> postBody = new HashMap<>();
            postBody.put("mailNos", nextCodes);

            Call<HttpResult<Map<String, String>>> call = ApiFactory.getApiService(BusinessApi.class)
                    .getPhoneByMailNos(ReqBodyWrapper.getReqBody(postBody));

            Response<HttpResult<Map<String, String>>> response = call.execute();
            // On an HTTP failure, a null body or any respCode other than "000", mailNos keeps its
            // previous value; an IOException is only printed.
            if (response == null || !response.isSuccessful()) {
                return;
            }

            HttpResult<Map<String, String>> result = response.body();
            if (result == null || !TextUtils.equals(result.respCode, "000")) {
                return;
            }

            mailNos = result.data;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public MoreCodeRuleHandler(Context context, Set<String> codes, List<String> filter,
            String opCode, String weight) {
        this.context = context;
        this.codes = codes;
        this.mFilter = filter;
        this.opCode = opCode;
        this.weight = weight;
    }

    /**
     * Empty codes are not recorded.
     */
    @Override
    public void empty(String s) {

    }

    @Override
    public void repeat(String s) {
        repeats.add(s);
    }

    @Override
    public void illegal(String code) {
        illegals.add(code);
    }

    @Override
    public void next(String code) {
        // For "q_g_l_j" only codes starting with "55" join nextCodes, yet every code still gets a
        // ScanDataTemp in nexts, so the two lists can differ in length. Scanning 5512 and 7734
        // gives one next code but two records.
        if (TextUtils.equals("q_g_l_j", opCode)) {
            if (code.startsWith("55")) {
                nextCodes.add(code);
            }
        } else {
            nextCodes.add(code);
        }

        ScanDataTemp bean = new ScanDataTemp();
        bean.setWaybillNo(code);
        bean.setOpCode(opCode);
        bean.setScanTime(TimeSyncManager.getInstance(context).getServerTime());
        bean.setInputWeight(weight);
        bean.setIsEbay(false);

        nexts.add(bean);
    }

    /**
     * Bag codes are not collected here.
     */
    @Override
    public void bagNext(String s) {

    }

    @Override
    public void interceptWaybill(String code, InterceptExpress interceptExpress) {
        // Under opCode 410 an intercepted waybill is handled as a normal scan and gets a
        // ScanDataTemp record; under any other opCode it is only listed.
        if (TextUtils.equals(opCode, "410")) {
            next(code);
        } else {
            interceptWaybills.add(code);
        }
    }

    @Override
    public void interceptRange(String code, InterceptExpress interceptExpress) {
        if (TextUtils.equals(opCode, "410")) {
            next(code);
        } else {
            interceptRanges.add(code);
        }
    }

    @Override
    public void sealOk(String s) {

    }

    @Override
    public void ebay(String s) {
        // Receive codes 110 and 120, and opCode 410, keep e-waybills apart with isEbay true. 210
        // treats them as normal scans with isEbay false. Any other opCode marks them illegal,
        // which also keeps finished() from being called.
        if (isReceiveOpCode() || TextUtils.equals("410", opCode)) {
            ebayCodes.add(s);

            ScanDataTemp bean = new ScanDataTemp();
            bean.setWaybillNo(s);
            bean.setOpCode(opCode);
            bean.setScanTime(TimeSyncManager.getInstance(context).getServerTime());
            bean.setInputWeight(weight);
            bean.setIsEbay(true);

            ebays.add(bean);
        } else if (TextUtils.equals("210", opCode)) {
            next(s);
        } else {
            illegal(s);
        }
    }

    private boolean isReceiveOpCode() {
        //收件操作码 110 / 120
        return TextUtils.equals("110", opCode) || TextUtils.equals("120", opCode);
    }

    /**
     * The engine's finish signal is not used; handler posts the results itself after its loop.
     */
    @Override
    public void scanRuleFinish() {

    }
}
