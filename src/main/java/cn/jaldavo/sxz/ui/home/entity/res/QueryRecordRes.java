package cn.jaldavo.sxz.ui.home.entity.res;

import java.util.List;

public class QueryRecordRes {
    private String audioUrl;
    private List<QueryRecordRes.Content> content;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public List<QueryRecordRes.Content> getContent() {
        return content;
    }

    public void setContent(List<QueryRecordRes.Content> content) {
        this.content = content;
    }

    public static class Content {
        private String body;
        private String fromName;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }
    }
}
