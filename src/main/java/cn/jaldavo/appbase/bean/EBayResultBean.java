package cn.jaldavo.appbase.bean;

import java.util.List;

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

    public static class RespBodyBean {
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
