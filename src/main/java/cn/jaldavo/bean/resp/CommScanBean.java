package cn.jaldavo.bean.resp;

import java.util.List;

public class CommScanBean {
    private CommScanBean.TitleBean title;
    private CommScanBean.UserInfoBean userInfo;
    private CommScanBean.TracesBean traces;
    private List<CommScanBean.ActionDataBean> actionData;

    public CommScanBean.TitleBean getTitle() {
        return title;
    }

    public void setTitle(CommScanBean.TitleBean title) {
        this.title = title;
    }

    public CommScanBean.UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CommScanBean.UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public CommScanBean.TracesBean getTraces() {
        return traces;
    }

    public void setTraces(CommScanBean.TracesBean traces) {
        this.traces = traces;
    }

    public List<CommScanBean.ActionDataBean> getActionData() {
        return actionData;
    }

    public void setActionData(List<CommScanBean.ActionDataBean> actionData) {
        this.actionData = actionData;
    }

    public static class ActionDataBean {
        private DisplayBean display;
        private String action;
        private List<String> params;
        private String level;
        private String type;

        public DisplayBean getDisplay() {
            return display;
        }

        public void setDisplay(DisplayBean display) {
            this.display = display;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class DisplayBean {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    public static class TitleBean {
        private String value;
        private List<CommScanBean.TitleBean.TagsBean> tags;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<CommScanBean.TitleBean.TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<CommScanBean.TitleBean.TagsBean> tags) {
            this.tags = tags;
        }

        public static class TagsBean {
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    public static class TracesBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class UserInfoBean {
        private String address;
        private Boolean show;
        private String userName;
        private String mobile;
        private String orderId;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Boolean isShow() {
            return show;
        }

        public void setShow(Boolean show) {
            this.show = show;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
