package cn.jaldavo.sxz.ui.home.entity.res;

public class OrganizeRes {

    public static class OrganizeList {
        private String fullName;
        private String outerPhone;
        private String address;
        private String notDispatchRange;
        private String dispatchRange;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getOuterPhone() {
            return outerPhone;
        }

        public void setOuterPhone(String outerPhone) {
            this.outerPhone = outerPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNotDispatchRange() {
            return notDispatchRange;
        }

        public void setNotDispatchRange(String notDispatchRange) {
            this.notDispatchRange = notDispatchRange;
        }

        public String getDispatchRange() {
            return dispatchRange;
        }

        public void setDispatchRange(String dispatchRange) {
            this.dispatchRange = dispatchRange;
        }
    }
}
