package cn.jaldavo.intercept.bo;

/**
 * 拦截查询结果：单号或单号区间、是否拦截及拦截信息
 */
public class BloomOnlineInterceptVO {
    private String waybillNo;
    private String waybillNoStart;
    private String waybillNoEnd;
    private boolean interceptIsOrNot;
    private Integer interceptType;
    private Integer dataSource;
    private String remark;
    private String createOrgCode;
    private String createOrgName;

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getWaybillNoStart() {
        return waybillNoStart;
    }

    public void setWaybillNoStart(String waybillNoStart) {
        this.waybillNoStart = waybillNoStart;
    }

    public String getWaybillNoEnd() {
        return waybillNoEnd;
    }

    public void setWaybillNoEnd(String waybillNoEnd) {
        this.waybillNoEnd = waybillNoEnd;
    }

    public boolean isInterceptIsOrNot() {
        return interceptIsOrNot;
    }

    public void setInterceptIsOrNot(boolean interceptIsOrNot) {
        this.interceptIsOrNot = interceptIsOrNot;
    }

    public Integer getInterceptType() {
        return interceptType;
    }

    public void setInterceptType(Integer interceptType) {
        this.interceptType = interceptType;
    }

    public Integer getDataSource() {
        return dataSource;
    }

    public void setDataSource(Integer dataSource) {
        this.dataSource = dataSource;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateOrgCode() {
        return createOrgCode;
    }

    public void setCreateOrgCode(String createOrgCode) {
        this.createOrgCode = createOrgCode;
    }

    public String getCreateOrgName() {
        return createOrgName;
    }

    public void setCreateOrgName(String createOrgName) {
        this.createOrgName = createOrgName;
    }
}
