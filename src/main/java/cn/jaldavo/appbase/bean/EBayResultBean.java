package cn.jaldavo.appbase.bean;

import java.util.List;

/**
 * Answer of the eBay scan-record upload: an overall status and one entry per record sent, in
 * request order.
 */
public class EBayResultBean {
    private boolean respStatus;
    private List<RespBody> respBody;

    public boolean isRespStatus() {
        return respStatus;
    }

    public void setRespStatus(boolean respStatus) {
        this.respStatus = respStatus;
    }

    public List<RespBody> getRespBody() {
        return respBody;
    }

    public void setRespBody(List<RespBody> respBody) {
        this.respBody = respBody;
    }

    public static class RespBody {
        private boolean success;
        private String reason;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
