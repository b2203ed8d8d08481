package cn.jaldavo.db.table.basedata;

public class Route {
    private String id;
    private String status;
    private String versionNo;
    private String routeCode;
    private String nextOrgCode;
    private String nextOrgName;
    private String desOrgCode;
    private String desOrgName;

    public Route(String id, String status, String versionNo, String routeCode, String nextOrgCode, String nextOrgName, String desOrgCode, String desOrgName) {
        this.id = id;
        this.status = status;
        this.versionNo = versionNo;
        this.routeCode = routeCode;
        this.nextOrgCode = nextOrgCode;
        this.nextOrgName = nextOrgName;
        this.desOrgCode = desOrgCode;
        this.desOrgName = desOrgName;
    }

    public Route() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getNextOrgCode() {
        return nextOrgCode;
    }

    public void setNextOrgCode(String nextOrgCode) {
        this.nextOrgCode = nextOrgCode;
    }

    public String getNextOrgName() {
        return nextOrgName;
    }

    public void setNextOrgName(String nextOrgName) {
        this.nextOrgName = nextOrgName;
    }

    public String getDesOrgCode() {
        return desOrgCode;
    }

    public void setDesOrgCode(String desOrgCode) {
        this.desOrgCode = desOrgCode;
    }

    public String getDesOrgName() {
        return desOrgName;
    }

    public void setDesOrgName(String desOrgName) {
        this.desOrgName = desOrgName;
    }
}
