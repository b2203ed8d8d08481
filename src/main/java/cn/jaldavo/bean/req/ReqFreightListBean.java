package cn.jaldavo.bean.req;

import java.util.ArrayList;
import java.util.List;

public class ReqFreightListBean {
    private List<ReqFreightListBean.ListBean> list = new ArrayList<>();
    private String originProvince;
    private String originCity;
    private String originDistrict;

    public List<ReqFreightListBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ReqFreightListBean.ListBean> list) {
        this.list = list;
    }

    public String getOriginProvince() {
        return originProvince;
    }

    public void setOriginProvince(String originProvince) {
        this.originProvince = originProvince;
    }

    public String getOriginCity() {
        return originCity;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public String getOriginDistrict() {
        return originDistrict;
    }

    public void setOriginDistrict(String originDistrict) {
        this.originDistrict = originDistrict;
    }

    public static class ListBean {
        private String ykg;
        private String destinationProvince;
        private String destinationCity;
        private String destinationDistrict;

        public String getYkg() {
            return ykg;
        }

        public void setYkg(String ykg) {
            this.ykg = ykg;
        }

        public String getDestinationProvince() {
            return destinationProvince;
        }

        public void setDestinationProvince(String destinationProvince) {
            this.destinationProvince = destinationProvince;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public void setDestinationCity(String destinationCity) {
            this.destinationCity = destinationCity;
        }

        public String getDestinationDistrict() {
            return destinationDistrict;
        }

        public void setDestinationDistrict(String destinationDistrict) {
            this.destinationDistrict = destinationDistrict;
        }
    }
}
