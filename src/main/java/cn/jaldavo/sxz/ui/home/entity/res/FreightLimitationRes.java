/*
 * Holds one freight rule used to estimate shipping cost: origin and destination regions by id and
 * by code, delivery mode, value-added service, coverage, weight steps with their prices, delivery
 * time and an estimated price. Strings and the two primitive ints travel through a Parcel with
 * writeString and writeInt, while the nullable Double and Integer fields use writeValue so a
 * missing number survives the round trip as null. Four getters, for ykg, continuedWeight, ageing
 * and price, pass the field through CommonUtils.checkIsNull before returning, whereas the two unit
 * prices are returned as stored. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package cn.jaldavo.sxz.ui.home.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

import cn.jaldavo.android.utils.CommonUtils;

/**
 * Desc 运费限制 ----运费试算
 */
public class FreightLimitationRes implements Parcelable {

    // 始发省id
    private String originProvince;
    // 始发城市id
    private String originCity;
    // 始发区id
    private String originDistrict;
    // 始发省编码
    private String originProvinceCode;
    // 始发城市编码
    private String originCityCode;
    // 始发区编码
    private String originDistrictCode;
    // 目标省id
    private String destinationProvince;
    // 目标省编码
    private String destinationProvinceCode;
    // 目标城市id
    private String destinationCity;
    // 目标城市编码
    private String destinationCityCode;
    // 配送方式(1-上门配送 2-自提)
    private String distributionType;
    // 增值服务(0-保价，1-保价：为了和下单一致-完成之后全为1)
    private String valueAddedService;
    // 覆盖范围
    private String coverageArea;
    // 线路规划编号
    private int lineCapacity;
    // 首重
    private Double ykg;
    // 续重
    private Double continuedWeight;
    // 时效
    private Integer ageing;
    // 首重价格
    private Double initialUnitPrice;
    // 续重单位价格
    private Double continuedWeightPrice;
    // 是否显示运费是限制的该状态存在（1显示其他不显示）
    private int status;
    // 目标区编码
    private String destinationDistrictCode;
    // 目标区id
    private String destinationDistrict;

    // 下单时预估的该单的运费
    private Double price;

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

    public String getOriginProvinceCode() {
        return originProvinceCode;
    }

    public void setOriginProvinceCode(String originProvinceCode) {
        this.originProvinceCode = originProvinceCode;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public void setOriginCityCode(String originCityCode) {
        this.originCityCode = originCityCode;
    }

    public String getOriginDistrictCode() {
        return originDistrictCode;
    }

    public void setOriginDistrictCode(String originDistrictCode) {
        this.originDistrictCode = originDistrictCode;
    }

    public String getDestinationProvince() {
        return destinationProvince;
    }

    public void setDestinationProvince(String destinationProvince) {
        this.destinationProvince = destinationProvince;
    }

    public String getDestinationProvinceCode() {
        return destinationProvinceCode;
    }

    public void setDestinationProvinceCode(String destinationProvinceCode) {
        this.destinationProvinceCode = destinationProvinceCode;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        this.destinationCityCode = destinationCityCode;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getValueAddedService() {
        return valueAddedService;
    }

    public void setValueAddedService(String valueAddedService) {
        this.valueAddedService = valueAddedService;
    }

    public String getCoverageArea() {
        return coverageArea;
    }

    public void setCoverageArea(String coverageArea) {
        this.coverageArea = coverageArea;
    }

    /**
     * Primitive int, so it is 0 until set and is parceled with writeInt.
     */
    public int getLineCapacity() {
        return lineCapacity;
    }

    public void setLineCapacity(int lineCapacity) {
        this.lineCapacity = lineCapacity;
    }

    /**
     * Unlike the raw field, this result comes from CommonUtils.checkIsNull, so callers get
     * whatever that helper returns for the stored first weight, including when it is null.
     */
    public Double getYkg() {
        return CommonUtils.checkIsNull(ykg);
    }

    public void setYkg(Double ykg) {
        this.ykg = ykg;
    }

    public Double getContinuedWeight() {
        return CommonUtils.checkIsNull(continuedWeight);
    }

    public void setContinuedWeight(Double continuedWeight) {
        this.continuedWeight = continuedWeight;
    }

    /**
     * Two setAgeing overloads exist; a call with an int argument such as setAgeing(3) binds to the
     * int version, one with an Integer variable binds to this one, and both store a boxed Integer
     * in the same field.
     */
    public void setAgeing(Integer ageing) {
        this.ageing = ageing;
    }

    /**
     * Exposed as a primitive int although the field is an Integer, after CommonUtils.checkIsNull
     * has seen it.
     */
    public int getAgeing() {
        return CommonUtils.checkIsNull(ageing);
    }

    public void setAgeing(int ageing) {
        this.ageing = ageing;
    }

    /**
     * Returned as stored, without CommonUtils.checkIsNull, so this and getContinuedWeightPrice
     * yield null when the value was never set or was parceled as null.
     */
    public Double getInitialUnitPrice() {
        return initialUnitPrice;
    }

    public void setInitialUnitPrice(Double initialUnitPrice) {
        this.initialUnitPrice = initialUnitPrice;
    }

    public Double getContinuedWeightPrice() {
        return continuedWeightPrice;
    }

    public void setContinuedWeightPrice(Double continuedWeightPrice) {
        this.continuedWeightPrice = continuedWeightPrice;
    }

    /**
     * Per the field note, only 1 means the limited freight should be shown; a primitive int
     * defaults to 0, so an unset status hides it.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDestinationDistrictCode() {
        return destinationDistrictCode;
    }

    public void setDestinationDistrictCode(String destinationDistrictCode) {
        this.destinationDistrictCode = destinationDistrictCode;
    }

    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    public void setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
    }

    /**
     * Filtered through CommonUtils.checkIsNull like getYkg before being returned.
     */
    public Double getPrice() {
        return CommonUtils.checkIsNull(price);
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public FreightLimitationRes() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen leading strings, then lineCapacity, the five boxed numbers, status,
        // the two destination district strings and price, in declaration order.
        dest.writeString(this.originProvince);
        dest.writeString(this.originCity);
        dest.writeString(this.originDistrict);
        dest.writeString(this.originProvinceCode);
        dest.writeString(this.originCityCode);
        dest.writeString(this.originDistrictCode);
        dest.writeString(this.destinationProvince);
        dest.writeString(this.destinationProvinceCode);
        dest.writeString(this.destinationCity);
        dest.writeString(this.destinationCityCode);
        dest.writeString(this.distributionType);
        dest.writeString(this.valueAddedService);
        dest.writeString(this.coverageArea);
        dest.writeInt(this.lineCapacity);
        // writeValue stores a type tag before the number, so a ykg of 1.5 goes out as a Double and
        // comes back as 1.5, while null goes out as a null tag and comes back as null; writeDouble
        // could not carry null.
        dest.writeValue(this.ykg);
        dest.writeValue(this.continuedWeight);
        dest.writeValue(this.ageing);
        dest.writeValue(this.initialUnitPrice);
        dest.writeValue(this.continuedWeightPrice);
        dest.writeInt(this.status);
        dest.writeString(this.destinationDistrictCode);
        dest.writeString(this.destinationDistrict);
        dest.writeValue(this.price);
    }

    /**
     * Mirrors writeToParcel read for read; the boxed fields are cast back from readValue, so a
     * field moved on only one side could land in the wrong field or fail that cast.
     */
    protected FreightLimitationRes(Parcel in) {
        this.originProvince = in.readString();
        this.originCity = in.readString();
        this.originDistrict = in.readString();
        this.originProvinceCode = in.readString();
        this.originCityCode = in.readString();
        this.originDistrictCode = in.readString();
        this.destinationProvince = in.readString();
        this.destinationProvinceCode = in.readString();
        this.destinationCity = in.readString();
        this.destinationCityCode = in.readString();
        this.distributionType = in.readString();
        this.valueAddedService = in.readString();
        this.coverageArea = in.readString();
        this.lineCapacity = in.readInt();
        // The cast is needed because readValue returns Object; a stored null stays null through
        // it.
        this.ykg = (Double) in.readValue(Double.class.getClassLoader());
        this.continuedWeight = (Double) in.readValue(Double.class.getClassLoader());
        this.ageing = (Integer) in.readValue(Integer.class.getClassLoader());
        this.initialUnitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.continuedWeightPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.status = in.readInt();
        this.destinationDistrictCode = in.readString();
        this.destinationDistrict = in.readString();
        this.price = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Entry point the framework uses to unparcel this type, handing the Parcel to the protected
     * constructor.
     */
    public static final Parcelable.Creator<FreightLimitationRes> CREATOR = new Parcelable.Creator<FreightLimitationRes>() {
        @Override
        public FreightLimitationRes createFromParcel(Parcel source) {
            return new FreightLimitationRes(source);
        }

        @Override
        public FreightLimitationRes[] newArray(int size) {
            return new FreightLimitationRes[size];
        }
    };
}
