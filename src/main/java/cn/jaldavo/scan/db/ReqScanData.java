/*
 * Serializable request body that pairs client identity fields with a raw list of records.
 */
package cn.jaldavo.scan.db;

import java.io.Serializable;
import java.util.List;

public class ReqScanData implements Serializable {
    public String orgCode;      //营业网点
    public String userCode;     //用户编码
    public String pdaCode;      //PDA编码
    public String appId;        //APP版本号
    public String opTerminal;   //操作终端
    public String deviceType;   //设备类型
    public String clientProgramRole; //客户端快递员
    /**
     * Raw List, so any element type is accepted; Serializable only succeeds if the elements are
     * serializable.
     */
    public List records;


    public ReqScanData() {

    }

    /**
     * Sets only four fields; pdaCode, appId, opTerminal and deviceType stay null until assigned.
     */
    public ReqScanData(String orgCode, String userCode, String clientProgramRole, List data) {
        records = data;
        this.orgCode = orgCode;
        this.userCode = userCode;
        this.clientProgramRole = clientProgramRole;
    }

}
