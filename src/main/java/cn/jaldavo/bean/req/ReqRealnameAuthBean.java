package cn.jaldavo.bean.req;

import java.util.ArrayList;
import java.util.List;

public class ReqRealnameAuthBean {
    private String orderNo;
    private String mobile;
    private String name;
    private String valididcardCode;
    private String valididcardType;
    private String sex;
    private String addressDetailed;
    private List<String> orderNoList = new ArrayList<>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValididcardCode() {
        return valididcardCode;
    }

    public void setValididcardCode(String valididcardCode) {
        this.valididcardCode = valididcardCode;
    }

    public String getValididcardType() {
        return valididcardType;
    }

    public void setValididcardType(String valididcardType) {
        this.valididcardType = valididcardType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddressDetailed() {
        return addressDetailed;
    }

    public void setAddressDetailed(String addressDetailed) {
        this.addressDetailed = addressDetailed;
    }

    public List<String> getOrderNoList() {
        return orderNoList;
    }

    public void setOrderNoList(List<String> orderNoList) {
        this.orderNoList = orderNoList;
    }
}
