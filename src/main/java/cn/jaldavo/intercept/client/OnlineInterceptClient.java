/*
 * Decides whether a waybill number is intercepted by checking, in order, locally cached number
 * ranges, then the local Bloom filter, then a remote lookup. The injected BloomDataTriggerTemplate
 * supplies the cached data and the filter and receives event callbacks, so
 * setBloomDataTriggerTemplate must be called before interceptCheck.
 */
package cn.jaldavo.intercept.client;

import cn.jaldavo.intercept.bo.BloomOnlineInterceptVO;
import cn.jaldavo.intercept.manager.ReverseCenterLinkManager;
import cn.jaldavo.intercept.templatePattern.BloomDataTriggerTemplate;

import com.google.common.hash.BloomFilter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class OnlineInterceptClient {

    private BloomDataTriggerTemplate bloomDataTriggerTemplate;

    public void setBloomDataTriggerTemplate(BloomDataTriggerTemplate bloomDataTriggerTemplate) {
        this.bloomDataTriggerTemplate = bloomDataTriggerTemplate;
    }

    public BloomOnlineInterceptVO interceptCheck(String waybillNo) throws IOException {
        //0、查询数据，入监控
        bloomDataTriggerTemplate.enterBloomData(waybillNo);
        // The map may hold a sectionList entry; when it is absent, range matching is skipped and
        // the Bloom check decides.
        Map<String, Object> localDataMap = bloomDataTriggerTemplate.loadLocalBloomData();
        List<BloomOnlineInterceptVO> sectionList = null;
        boolean isSection = false;
        Object sectionData = localDataMap.get("sectionList");
        if (sectionData != null) {
            sectionList = (List<BloomOnlineInterceptVO>)sectionData;
        }
        //1、waybillNo区间内查询
        if (waybillNo == null || "".equals(waybillNo)) {
            throw new RuntimeException("waybillNo is empty");
        }
        // Non-numeric input makes Long.valueOf throw NumberFormatException, so only digit strings
        // reach the range and Bloom checks.
        long waybillNoLong = Long.valueOf(waybillNo);
        BloomOnlineInterceptVO rangeInterceptVO = null;
        if(sectionList!=null && sectionList.size()>0){
            for (BloomOnlineInterceptVO interceptSection : sectionList) {
                if (interceptSection==null || interceptSection.getWaybillNoStart()==null||"".equals(interceptSection.getWaybillNoStart()) || interceptSection.getWaybillNoEnd()==null||"".equals(interceptSection.getWaybillNoEnd())) {
                    continue;
                }
                long start = Long.valueOf(interceptSection.getWaybillNoStart());
                long end = Long.valueOf(interceptSection.getWaybillNoEnd());
                // Bounds are inclusive: with start 100 and end 200, waybills 100, 150 and 200 all
                // match. Sections with a blank bound are skipped and the first match wins. The
                // matched section object itself is updated and returned.
                if (waybillNoLong>=start && waybillNoLong<=end) {
                    rangeInterceptVO = interceptSection;
                    rangeInterceptVO.setWaybillNo(waybillNo);
                    rangeInterceptVO.setInterceptIsOrNot(true);
                    isSection = true;
                    break;
                }
            }
        }
        if(isSection) {
            return rangeInterceptVO;
        }

        //2.原始数据查询
        BloomFilter bloomFilter = bloomDataTriggerTemplate.getBloom();
        if (bloomFilter != null) {
            // A false answer is definite, so the number is reported as not intercepted without any
            // network call; a true answer may be a false positive and is confirmed remotely.
            boolean isBloom = bloomFilter.mightContain(waybillNo);
            if (isBloom) {
                //3.进行在线拦截查询
                bloomDataTriggerTemplate.enterCheckOnline(waybillNo);

                ReverseCenterLinkManager reverseCenterLinkManager = new ReverseCenterLinkManager();
                rangeInterceptVO = reverseCenterLinkManager.checkOnline(waybillNo);
                if(rangeInterceptVO != null && rangeInterceptVO.isInterceptIsOrNot()){
                    //4、触发在线拦截数据，自动上报后台
                    bloomDataTriggerTemplate.checkOnlineSuc(waybillNo);
                }
            } else {
                BloomOnlineInterceptVO bloomOnlineInterceptVO = new BloomOnlineInterceptVO();
                bloomOnlineInterceptVO.setInterceptIsOrNot(false);
                return bloomOnlineInterceptVO;
            }
        } else {
            throw new RuntimeException("bloom null");
        }

        // Here the result is the remote answer, which is null when the remote call did not
        // succeed.
        return rangeInterceptVO;
    }
}
