package cn.jaldavo.sxz.ui.home.delivery.bean;

public class RemindBean {
    private boolean open;
    private RemindBean.TipsBean tips;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public RemindBean.TipsBean getTips() {
        return tips;
    }

    public void setTips(RemindBean.TipsBean tips) {
        this.tips = tips;
    }

    public static class TipsBean {
        private String value;
        private String color;
        private String bgColor;
        private int size;
        private RemindBean.TipsBean.ActionDataBean actionData;
        private String type;
        private String icon;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public RemindBean.TipsBean.ActionDataBean getActionData() {
            return actionData;
        }

        public void setActionData(RemindBean.TipsBean.ActionDataBean actionData) {
            this.actionData = actionData;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public static class ActionDataBean {
            private String actionType;
            private String action;

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }
        }
    }
}
