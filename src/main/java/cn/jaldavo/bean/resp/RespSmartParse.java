/*
 * Plain holder of public string fields for a parsed contact address: name, phone numbers, email,
 * postcode, province, city, district and their ids.
 */
package cn.jaldavo.bean.resp;

/**
 * 智能解析地址信息
 */
public class RespSmartParse {
    public String RealName; // 姓名
    public String Mobile; // 手机号
    public String Phone;
    public String Fax;
    public String Email;
    public String PostCode;
    public String Province; // 省份
    public String City; // 市
    public String District; // 区
    public String Address; // 详细地址
    public String ProvinceId;
    public String CityId;
    public String DistrictId;
}
