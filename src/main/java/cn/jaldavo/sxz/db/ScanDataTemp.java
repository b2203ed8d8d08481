package cn.jaldavo.sxz.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.jaldavo.android.utils.CommonUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ScanDataTemp implements Comparable<ScanDataTemp>, Parcelable {
    @Id
    private Long id;

    private String waybillNo;

    private String opCode;

    private long scanTime;

    private String uuid;

    private String inputWeight;

    private String imgUrl;

    private String goodsTypeName;

    private String goodsTypeCode;

    private String opDescription;

    private boolean isEbay = false;

    private String threeCode;

    private String receiverMobile;

    private String recieverSignoff;

    private boolean isCod;

    private String codAmount;

    private boolean isFreightCollect;

    private String freightCollectAmount;

    private String waybillNoLatestStatus;
    //运单状态异常
    private boolean isStatusError = false;

    private String effectiveType;

    public String getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(String effectiveType) {
        this.effectiveType = effectiveType;
    }

    public ScanDataTemp() {
    }

    @Override
    public int compareTo(@NonNull ScanDataTemp o) {
        if (TextUtils.equals(getOpCode(), o.getOpCode()) && TextUtils.equals(getWaybillNo(), o.getWaybillNo())) {
            return 0;
        }
        if (getScanTime() != o.getScanTime()) {
            return getScanTime() > o.getScanTime() ? -1 : 1;
        }
        int c = CommonUtils.compareText(getWaybillNo(), o.getWaybillNo());
        if (c != 0) {
            return c;
        }
        return CommonUtils.compareText(getOpCode(), o.getOpCode());
    }

    @Generated(hash = 1663715141)
    public ScanDataTemp(Long id, String waybillNo, String opCode, long scanTime, String uuid, String inputWeight,
            String imgUrl, String goodsTypeName, String goodsTypeCode, String opDescription, boolean isEbay,
            String threeCode, String receiverMobile, String recieverSignoff, boolean isCod, String codAmount,
            boolean isFreightCollect, String freightCollectAmount, String waybillNoLatestStatus,
            boolean isStatusError, String effectiveType) {
        this.id = id;
        this.waybillNo = waybillNo;
        this.opCode = opCode;
        this.scanTime = scanTime;
        this.uuid = uuid;
        this.inputWeight = inputWeight;
        this.imgUrl = imgUrl;
        this.goodsTypeName = goodsTypeName;
        this.goodsTypeCode = goodsTypeCode;
        this.opDescription = opDescription;
        this.isEbay = isEbay;
        this.threeCode = threeCode;
        this.receiverMobile = receiverMobile;
        this.recieverSignoff = recieverSignoff;
        this.isCod = isCod;
        this.codAmount = codAmount;
        this.isFreightCollect = isFreightCollect;
        this.freightCollectAmount = freightCollectAmount;
        this.waybillNoLatestStatus = waybillNoLatestStatus;
        this.isStatusError = isStatusError;
        this.effectiveType = effectiveType;
    }

    //实现序列化
    public static final Creator<ScanDataTemp> CREATOR = new Creator<ScanDataTemp>() {
        @Override
        public ScanDataTemp createFromParcel(Parcel in) {
            return new ScanDataTemp(in);
        }

        @Override
        public ScanDataTemp[] newArray(int size) {
            return new ScanDataTemp[size];
        }
    };

    protected ScanDataTemp(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        waybillNo = in.readString();
        opCode = in.readString();
        scanTime = in.readLong();
        uuid = in.readString();
        inputWeight = in.readString();
        imgUrl = in.readString();
        goodsTypeName = in.readString();
        goodsTypeCode = in.readString();
        opDescription = in.readString();
        isEbay = in.readByte() != 0;
        threeCode = in.readString();
        receiverMobile = in.readString();
        recieverSignoff = in.readString();
        isCod = in.readByte() != 0;
        codAmount = in.readString();
        isFreightCollect = in.readByte() != 0;
        freightCollectAmount = in.readString();
        waybillNoLatestStatus = in.readString();
        isStatusError = in.readByte() != 0;
        effectiveType = in.readString();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWaybillNo() {
        return this.waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public String getOpCode() {
        return this.opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public long getScanTime() {
        return this.scanTime;
    }

    public void setScanTime(long scanTime) {
        this.scanTime = scanTime;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getInputWeight() {
        return this.inputWeight;
    }

    public void setInputWeight(String inputWeight) {
        this.inputWeight = inputWeight;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsTypeName() {
        return this.goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsTypeCode() {
        return this.goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getOpDescription() {
        return this.opDescription;
    }

    public void setOpDescription(String opDescription) {
        this.opDescription = opDescription;
    }

    public boolean getIsEbay() {
        return this.isEbay;
    }

    public void setIsEbay(boolean isEbay) {
        this.isEbay = isEbay;
    }

    public String getThreeCode() {
        return this.threeCode;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    public String getReceiverMobile() {
        return this.receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public boolean getIsCod() {
        return this.isCod;
    }

    public void setIsCod(boolean isCod) {
        this.isCod = isCod;
    }

    public String getCodAmount() {
        return this.codAmount;
    }

    public void setCodAmount(String codAmount) {
        this.codAmount = codAmount;
    }

    public boolean getIsFreightCollect() {
        return this.isFreightCollect;
    }

    public void setIsFreightCollect(boolean isFreightCollect) {
        this.isFreightCollect = isFreightCollect;
    }

    public String getFreightCollectAmount() {
        return this.freightCollectAmount;
    }

    public void setFreightCollectAmount(String freightCollectAmount) {
        this.freightCollectAmount = freightCollectAmount;
    }

    public String getWaybillNoLatestStatus() {
        return this.waybillNoLatestStatus;
    }

    public void setWaybillNoLatestStatus(String waybillNoLatestStatus) {
        this.waybillNoLatestStatus = waybillNoLatestStatus;
    }

    public boolean getIsStatusError() {
        return this.isStatusError;
    }

    public void setIsStatusError(boolean isStatusError) {
        this.isStatusError = isStatusError;
    }

    public String getRecieverSignoff() {
        return this.recieverSignoff;
    }

    public void setRecieverSignoff(String recieverSignoff) {
        this.recieverSignoff = recieverSignoff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(waybillNo);
        dest.writeString(opCode);
        dest.writeLong(scanTime);
        dest.writeString(uuid);
        dest.writeString(inputWeight);
        dest.writeString(imgUrl);
        dest.writeString(goodsTypeName);
        dest.writeString(goodsTypeCode);
        dest.writeString(opDescription);
        dest.writeByte((byte) (isEbay ? 1 : 0));
        dest.writeString(threeCode);
        dest.writeString(receiverMobile);
        dest.writeString(recieverSignoff);
        dest.writeByte((byte) (isCod ? 1 : 0));
        dest.writeString(codAmount);
        dest.writeByte((byte) (isFreightCollect ? 1 : 0));
        dest.writeString(freightCollectAmount);
        dest.writeString(waybillNoLatestStatus);
        dest.writeByte((byte) (isStatusError ? 1 : 0));
        dest.writeString(effectiveType);
    }
}
