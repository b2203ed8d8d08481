/*
 * Keeps a locally stored Bloom filter of intercepted waybill numbers in step with a remote source,
 * while subclasses supply local loading and storing. A sync pass reads the local map, then either
 * reloads everything remotely or applies a remote increment, and ends by handing the resulting map
 * to storeBloomData. A full reload happens when nothing is stored locally, when rebuildNo is
 * missing or not later than the current time, when no versionNo is stored, or when the increment
 * sets rebuildFlag. The map's keys carry the state: versionNo and rebuildNo as strings, bloomBytes
 * as the serialized filter, and sectionList.
 */
package cn.jaldavo.intercept.templatePattern;

import cn.jaldavo.intercept.bloom.GuavaBloom;
import cn.jaldavo.intercept.manager.ReverseCenterLinkManager;

import com.google.common.hash.BloomFilter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 *
 * @Description:    bloomfilter 数据同步触发
 */
public abstract class BloomDataTriggerTemplate {


    /**
     * Declared final, so subclasses can change only the abstract hooks and not this decision
     * sequence. An IOException from any remote fetch propagates before anything is stored.
     */
    public final void bloomDataSyncTriger() throws IOException {
        Map<String, Object> bloomDataMap = loadLocalBloomData();


        // loadLocalBloomData must not return null, because isEmpty is called on the result
        // directly.
        if(bloomDataMap.isEmpty()) {

            //加载在线的拦截运单数据
            bloomDataMap = loadRemoteBloomData();


        } else {

            String versionNoStr = (String) bloomDataMap.get("versionNo");
            Long versionNo = null;
            // A missing or empty string leaves the number null; text that is not a decimal long
            // makes Long.valueOf throw NumberFormatException.
            if (versionNoStr != null && !"".equals(versionNoStr)) {
                versionNo = Long.valueOf(versionNoStr);
            }

            Long rebuildNo = null;
            String rebuildNoStr = (String) bloomDataMap.get("rebuildNo");

            if (rebuildNoStr != null && !"".equals(rebuildNoStr)) {
                rebuildNo = Long.valueOf(rebuildNoStr);
            }

            // rebuildNo is compared with this wall-clock value in milliseconds. With rebuildNo
            // 5000 and current 4000 the local data is kept and an increment is tried; with current
            // 6000 control goes to the full reload in the else branch.
            long current = System.currentTimeMillis();

            // 本地拦截数据是否需要重新构建

            if (rebuildNo != null && rebuildNo > current) {

                //需要从在线拉取拦截运单数据
                if (versionNo == null) {

                    bloomDataMap = loadRemoteBloomData();

                    // Each early return stores the map itself and skips the final store, so every
                    // completed pass stores exactly once.
                    storeBloomData(bloomDataMap);

                    return;

                } else { //从在线增量获取拦截数据

                    //获取增量拦截运单换成数据
                    Map<String, Object> incrInterceptDataMap = loadRemoteIncrBloomData(versionNo);

                    // A refused increment (success false or no data) leaves the local data as it is.
                    if (incrInterceptDataMap == null) {

                        storeBloomData(bloomDataMap);

                        return;
                    }

                    Boolean rebuildFlag = (Boolean) incrInterceptDataMap.get("rebuildFlag");

                    if (rebuildFlag != null && rebuildFlag) {

                        //需要从在线拉取拦截运单数据

                        bloomDataMap = loadRemoteBloomData();

                        storeBloomData(bloomDataMap);

                        return;
                    }


                    // A sectionList in the increment replaces the local one outright; it is not
                    // merged.
                    Object sectionObject = incrInterceptDataMap.get("sectionList");
                    if (sectionObject != null) {

                        bloomDataMap.put("sectionList", sectionObject);
                    }


                    Object bloomObject = incrInterceptDataMap.get("bloomWaybillNo");
                    if (bloomObject != null) {
                        List<String> interceptNoBloom = (List<String>) bloomObject;

                        if (interceptNoBloom != null && interceptNoBloom.size() > 0) {


                            //合并当前本地拦截运单和增量运单生成新的BloomFilter

                            byte[] existBloomBytes = (byte[]) bloomDataMap.get("bloomBytes");

                            // The stored bytes are read back into a filter, each new waybill
                            // number is added, and the reserialized filter replaces bloomBytes. An
                            // empty list leaves the bytes untouched.
                            BloomFilter guavaBloomFilter = GuavaBloom.readFrom(existBloomBytes);
                            if (interceptNoBloom != null) {
                                for (String waybillNo : interceptNoBloom) {
                                    guavaBloomFilter.put(waybillNo);
                                }

                                byte[] newBits = GuavaBloom.writeToBytes(guavaBloomFilter);
                                bloomDataMap.put("bloomBytes", newBits);
                            }


                        }


                        // versionNo only advances when the bloomWaybillNo key is present. An
                        // increment that carries only sectionList leaves the stored version
                        // unchanged, so the next pass asks again from the same version.
                        String incrVersionNo = (String) incrInterceptDataMap.get("versionNo");

                        bloomDataMap.put("versionNo", incrVersionNo);
                    }

                }


            } else {

                //需要从在线拉取拦截运单数据
                bloomDataMap = loadRemoteBloomData();

            }
        }


        // Reached after the first full load, after a merged increment, or after the full reload
        // for an expired or missing rebuildNo.
        storeBloomData(bloomDataMap);


    }


    public abstract Map<String, Object> loadLocalBloomData();


    /**
     * Receives whatever map this pass produced, including a remote result on a full reload.
     */
    public abstract void storeBloomData(Map<String, Object> bloomDataMap);


    private Map<String,Object> loadRemoteBloomData() throws IOException {

        // A new manager is created for each call, so no connection state is kept between calls.
        ReverseCenterLinkManager reverseCenterLinkManager = new ReverseCenterLinkManager();
        return reverseCenterLinkManager.loadRemoteInterceptData();


    }


    private Map<String,Object> loadRemoteIncrBloomData(long versionNo) throws IOException {
        ReverseCenterLinkManager reverseCenterLinkManager = new ReverseCenterLinkManager();
        // The version is sent as decimal text, for example 42 becomes "42".
        return reverseCenterLinkManager.loadRemoteIncrInterceptData(String.valueOf(versionNo));

    }




    public abstract void enterBloomData(String waybillNo);

    public abstract void checkOnlineSuc(String waybillNo);

    public abstract BloomFilter getBloom();

    public abstract void enterCheckOnline(String waybillNo);
}
