package cn.jaldavo.appbase.record;

/**
 * Download offer for a scan database copy: download "1" when linkUrl holds one.
 */
public class DbRecordBean {

    private String download;
    private String linkUrl;

    public String getDownload() {
        return download;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
