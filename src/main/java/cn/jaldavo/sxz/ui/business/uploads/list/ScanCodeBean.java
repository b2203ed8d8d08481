/*
 * Holds one scanned waybill record, including weight, image, operation code, goods type,
 * cash-on-delivery and freight-collect amounts and latest status, so it can be passed between
 * Android components as a Parcelable and kept in sorted collections. The Parcel constructor and
 * writeToParcel form one binary layout that both sides must keep field for field in the same
 * order. Booleans travel as single bytes. compareTo puts the newest scan first and reports two
 * records with the same operation code and waybill number as equal.
 */
package cn.jaldavo.sxz.ui.business.uploads.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jaldavo.android.utils.CommonUtils;

/**
 * Plain mutable holder: every field starts null, false or 0 until a setter or the Parcel
 * constructor fills it.
 */
public class ScanCodeBean implements Parcelable, Comparable<ScanCodeBean> {


    /**
     * 运单号
     */
    private String waybillNo;


    /**
     * 输入重量
     */
    private String inputWeight;


    /**
     * 图片路径
     */
    private String imgUrl;


    /**
     * 扫描的时间
     */
    private long scanTime = 0;

    /**
     * OC 操作码
     */
    private String opCode;

    /**
     * 货物类型
     */
    private String goodsTypeName;

    /**
     * 货物代码
     */
    private String goodsTypeCode;

    /**
     * 图片Id
     */
    private String uuid;

    /**
     * 操作描述
     */
    private String opDescription;

    /**
     * 是否是一票多件
     */
    private boolean isEbay =false;

    /**
     * 三段码
     */
    private String threeCode;

    /**
     * 收件人手机号
     */
    private String receiverMobile;

    /**
     * 是否是到付
     */
    private boolean isCod;

   /**
    * 到付金额
    */
   private String  codAmount;

    /**
     *  是否运费
     */
    private boolean isFreightCollect;
    /**
     * 运费金额
     */
    private String freightCollectAmount;


    /**
     * 运单最新状态
     */
    private String waybillNoLatestStatus;

    public ScanCodeBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on one side without the other shifts every later value into the wrong field.
     */
    protected ScanCodeBean(Parcel in) {
        waybillNo = in.readString();
        inputWeight = in.readString();
        imgUrl = in.readString();
        scanTime = in.readLong();
        opCode = in.readString();
        goodsTypeName = in.readString();
        goodsTypeCode = in.readString();
        uuid = in.readString();
        opDescription = in.readString();
        // A boolean comes back as true for any non-zero byte, matching the 1/0 written by
        // writeToParcel.
        isEbay = in.readByte() != 0;
        threeCode = in.readString();
        receiverMobile = in.readString();
        isCod = in.readByte() != 0;
        codAmount = in.readString();
        isFreightCollect = in.readByte() != 0;
        freightCollectAmount = in.readString();
        waybillNoLatestStatus = in.readString();
    }

    /**
     * The Parcelable machinery looks up this static CREATOR to rebuild instances, and to allocate
     * typed arrays through newArray.
     */
    public static final Creator<ScanCodeBean> CREATOR = new Creator<ScanCodeBean>() {
        @Override
        public ScanCodeBean createFromParcel(Parcel in) {
            return new ScanCodeBean(in);
        }

        @Override
        public ScanCodeBean[] newArray(int size) {
            return new ScanCodeBean[size];
        }
    };

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getInputWeight() {
        return inputWeight;
    }

    public void setInputWeight(String inputWeight) {
        this.inputWeight = inputWeight;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getScanTime() {
        return scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getOpDescription() {
        return opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }

    public boolean isEbay() {
        return isEbay;
    }

    public void setEbay(boolean ebay) {
        isEbay = ebay;
    }

    public String getThreeCode() {
        return threeCode;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public boolean isCod() {
        return isCod;
    }

    public void setCod(boolean cod) {
        isCod = cod;
    }

    public String getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(String codAmount) {
        this.codAmount = codAmount;
    }

    public boolean isFreightCollect() {
        return isFreightCollect;
    }

    public void setFreightCollect(boolean freightCollect) {
        isFreightCollect = freightCollect;
    }

    public String getFreightCollectAmount() {
        return freightCollectAmount;
    }

    public void setFreightCollectAmount(String freightCollectAmount) {
        this.freightCollectAmount = freightCollectAmount;
    }

    public String getWaybillNoLatestStatus() {
        return waybillNoLatestStatus;
    }

    public void setWaybillNoLatestStatus(String waybillNoLatestStatus) {
        this.waybillNoLatestStatus = waybillNoLatestStatus;
    }

    //作排序用  按扫描时间从大到小排序，操作码与运单号相同视为相等
    @Override
    public int compareTo(@NonNull ScanCodeBean o) {
        // Checked before scan time, so a record with the same operation code and waybill counts as
        // equal even when its scanTime differs. For example, (op X, waybill 1, time 5) against (op
        // X, waybill 1, time 9) gives 0. TextUtils.equals also treats two nulls as equal.
        if(TextUtils.equals(getOpCode(),o.getOpCode()) && TextUtils.equals(getWaybillNo(),o.getWaybillNo())){
            return 0;
        }
        // The larger scan time sorts first. For example, 2000 against 1000 returns -1, so the 2000
        // record comes ahead.
        if (getScanTime() > o.getScanTime()) {
            return -1;
        } else if (getScanTime() < o.getScanTime()) {
            return 1;
        }
        // Scan times are equal but the code or waybill differs. The order then falls back to
        // operation code, then to waybill number, both through CommonUtils.compareText, so records
        // scanned at the same moment still get an ordering.
        int result = CommonUtils.compareText(getOpCode(), o.getOpCode());
        return result != 0 ? result : CommonUtils.compareText(getWaybillNo(), o.getWaybillNo());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format and must stay aligned with the Parcel constructor.
        dest.writeString(waybillNo);
        dest.writeString(inputWeight);
        dest.writeString(imgUrl);
        dest.writeLong(scanTime);
        dest.writeString(opCode);
        dest.writeString(goodsTypeName);
        dest.writeString(goodsTypeCode);
        dest.writeString(uuid);
        dest.writeString(opDescription);
        // Each boolean is written as one byte, 1 or 0, and read back with readByte() != 0.
        dest.writeByte((byte) (isEbay ? 1 : 0));
        dest.writeString(threeCode);
        dest.writeString(receiverMobile);
        dest.writeByte((byte) (isCod ? 1 : 0));
        dest.writeString(codAmount);
        dest.writeByte((byte) (isFreightCollect ? 1 : 0));
        dest.writeString(freightCollectAmount);
        dest.writeString(waybillNoLatestStatus);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }
}
