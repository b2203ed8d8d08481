package cn.jaldavo.scan.db;

/**
 * Upload request of the clearance pickup scan, which also names the site, the user and where the
 * scan took place.
 */
public class CustomsReceiveReqScanData extends ReqScanData {
    public String orgName;
    public String userName;
    public String city;
    public String mobile;
    public String facilityType;
}
