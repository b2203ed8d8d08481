package cn.jaldavo.scan.db;

import java.util.List;
import java.util.Map;

/**
 * Operations of one scan table: counts and queries by upload status, insert and update, and the
 * upload request built from pending rows. SEND_STATUS "0" pending, "1" uploaded, "2" failed.
 */
public interface IScanDataEngine<T> {

    String getOpCode();

    String getOpDescription();

    T getNewEntity();

    ReqScanData getReqScanData();

    String getUploadDescription(String opCode, T t);

    Map<String, String> getScanDataInfo(String uuid);

    void updateScanDataStatusAndLoadTime(List<T> data, String uploadTime);

    void updateScanDataStatusAndLoadTime(List<T> data, List<ErrorUploadData> errorData, String uploadTime);

    long getCount();

    void deleteAll();

    T getFirstNoUploadEntry();

    void deleteHistory(long current);

    T getOneCanLoadData();

    List<T> getCanLoadData(String userCode, int length);

    long getLoadErrorCount();

    long getNoUploadCount();

    long getCurrentStatusCount(String status);

    long getLoadErrorCount(String userCode);

    long getNoUploadCount(String userCode);

    long getNoUploadCountBeforeTime(long current);

    long getCurrentStatusCountByTime(String status, long startTime, long endTime);

    long getCurrentStatusCountByUserCodeAndTime(String userCode, String status, long startTime, long endTime);

    long insert(T t);

    void insertDatas(List<T> datas);

    boolean contains(String opCode, String waybillNo, long currentTime);

    boolean contains(String opCode, String waybillNo, long start, long end);

    List<T> queryContains(String opCode, String waybillNo, long currentTime);

    List<T> getEntityByOpCodeAndNo(String opCode, String waybillNo);

    List<T> getNoLoadEntityByOpCodeAndNo(String opCode, String waybillNo);

    T load(String key);

    void update(T entity);

    void deleteByKey(String key);

    List<T> searchNoAndErrorByWaybillNo(String waybillNo);

    List<T> searchByWaybillNo(String status, String waybillNo);
}
