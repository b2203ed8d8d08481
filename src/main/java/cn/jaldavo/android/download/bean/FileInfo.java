package cn.jaldavo.android.download.bean;

/**
 * 下载记录，id 为下载地址与保存路径直接拼接
 */
public class FileInfo {
    private String id;
    private String downloadUrl;
    private String filePath;
    private long size;
    private long downloadLocation;

    public FileInfo() {
    }

    public FileInfo(String downloadUrl, String filePath) {
        this.id = downloadUrl + filePath;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }
}
