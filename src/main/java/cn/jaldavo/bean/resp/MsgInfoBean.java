/*
 * Carries one message's header fields plus its list of content entries, and makes both passable
 * between Android components by flattening them into a Parcel. writeToParcel emits the header
 * strings and then the content list in one fixed order. The Parcel constructor reads them back in
 * exactly that order, so any field added, removed or moved must change identically in both places,
 * or later values shift into the wrong fields. Each ContentsBean flattens itself the same way and
 * nests its own MsgFileBean list through that type's CREATOR.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Parcelable contract is met by three parts together: writeToParcel, the Parcel constructor
 * and the public static CREATOR field, which the framework looks up by that exact name when it
 * rebuilds an instance.
 */
public class MsgInfoBean implements Parcelable {
    /**
     * Contents : [{"ID":"08bc3bcb-7ed3-4ae8-8356-8c1ddb84b8c3","Type":"0","Content":"微信消息一内容","CreateSite":"","CreateOn":"","Files":[],"CreateBy":""},{"ID":"08bc3bcb-7ed3-4ae8-8356-8c1ddb84b8c3","Type":"0","Content":"回复1","CreateSite":"","CreateOn":"","Files":[],"CreateBy":""}]
     * ID : 08bc3bcb-7ed3-4ae8-8356-8c1ddb84b8c3
     * BillCode :
     * MessageType :
     * MessageTypeId : 03861365-923c-4f5e-b1b0-77d80db7bf6d
     * CreateSite :
     * CreateSiteId : 7763cb72-cbe2-4640-82ca-92fdbbd524e2
     * CreateBy :
     * TargetSite :
     * TargetSiteId : 7763cb72-cbe2-4640-82ca-92fdbbd524e2
     * DealSite :
     * DealSiteId : 7763cb72-cbe2-4640-82ca-92fdbbd524e2
     * DealUserName :
     * DealUserId : 5382a49e-4503-4857-a6db-84443b8e25aa
     * CreateOn :
     * ModifiedOn :
     * Theme : 微信消息一
     * Describe : 发送内容描述。。。
     * Status : 0
     */

    private String ID;
    private String BillCode;
    private String MessageType;
    private String MessageTypeId;
    private String CreateSite;
    private String CreateSiteId;
    private String CreateBy;
    private String TargetSite;
    private String TargetSiteId;
    private String DealSite;
    private String DealSiteId;
    private String DealUserName;
    private String DealUserId;
    private String CreateOn;
    private String ModifiedOn;
    private String Theme;
    private String Describe;
    /**
     * Kept as a String here, so a status is stored and parcelled as text and any numeric check
     * must parse it first.
     */
    private String Status;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getBillCode() {
        // Null becomes an empty string only through this getter; writeToParcel writes the raw
        // field, so a null still travels as null.
        return BillCode == null ? "" : BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getMessageType() {
        return MessageType == null ? "" : MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    public String getMessageTypeId() {
        return MessageTypeId;
    }

    public void setMessageTypeId(String messageTypeId) {
        MessageTypeId = messageTypeId;
    }

    public String getCreateSite() {
        return CreateSite;
    }

    public void setCreateSite(String createSite) {
        CreateSite = createSite;
    }

    public String getCreateSiteId() {
        return CreateSiteId;
    }

    public void setCreateSiteId(String createSiteId) {
        CreateSiteId = createSiteId;
    }

    public String getCreateBy() {
        return CreateBy;
    }

    public void setCreateBy(String createBy) {
        CreateBy = createBy;
    }

    public String getTargetSite() {
        return TargetSite;
    }

    public void setTargetSite(String targetSite) {
        TargetSite = targetSite;
    }

    public String getTargetSiteId() {
        return TargetSiteId;
    }

    public void setTargetSiteId(String targetSiteId) {
        TargetSiteId = targetSiteId;
    }

    public String getDealSite() {
        return DealSite;
    }

    public void setDealSite(String dealSite) {
        DealSite = dealSite;
    }

    public String getDealSiteId() {
        return DealSiteId;
    }

    public void setDealSiteId(String dealSiteId) {
        DealSiteId = dealSiteId;
    }

    public String getDealUserName() {
        return DealUserName;
    }

    public void setDealUserName(String dealUserName) {
        DealUserName = dealUserName;
    }

    public String getDealUserId() {
        return DealUserId;
    }

    public void setDealUserId(String dealUserId) {
        DealUserId = dealUserId;
    }

    public String getCreateOn() {
        return CreateOn;
    }

    public void setCreateOn(String createOn) {
        CreateOn = createOn;
    }

    public String getModifiedOn() {
        // Returns an empty string for null, while getCreateOn just above returns null unchanged.
        return ModifiedOn == null ? "" : ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getTheme() {
        return Theme;
    }

    public void setTheme(String theme) {
        Theme = theme;
    }

    public String getDescribe() {
        return Describe == null ? "" : Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * Declared after the accessors, but in the Parcel it is written last and read last, after
     * Status.
     */
    private List<ContentsBean> Contents;

    public List<ContentsBean> getContents() {
        return Contents;
    }

    public void setContents(List<ContentsBean> contents) {
        Contents = contents;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every header value goes through writeString, which accepts null, so unset fields arrive
        // as null on the reading side rather than as empty strings.
        dest.writeString(this.ID);
        dest.writeString(this.BillCode);
        dest.writeString(this.MessageType);
        dest.writeString(this.MessageTypeId);
        dest.writeString(this.CreateSite);
        dest.writeString(this.CreateSiteId);
        dest.writeString(this.CreateBy);
        dest.writeString(this.TargetSite);
        dest.writeString(this.TargetSiteId);
        dest.writeString(this.DealSite);
        dest.writeString(this.DealSiteId);
        dest.writeString(this.DealUserName);
        dest.writeString(this.DealUserId);
        dest.writeString(this.CreateOn);
        dest.writeString(this.ModifiedOn);
        dest.writeString(this.Theme);
        dest.writeString(this.Describe);
        dest.writeString(this.Status);
        // writeList records each element together with its class name, which is why the reader
        // must supply a class loader that can find ContentsBean; a null list is read back as an
        // empty list, not null.
        dest.writeList(this.Contents);
    }

    /**
     * Leaves every field null; the fields are filled through the setters.
     */
    public MsgInfoBean() {
    }

    /**
     * Reads the values in the same order writeToParcel wrote them; a mismatch does not fail but
     * silently assigns values to the wrong fields.
     */
    protected MsgInfoBean(Parcel in) {
        this.ID = in.readString();
        this.BillCode = in.readString();
        this.MessageType = in.readString();
        this.MessageTypeId = in.readString();
        this.CreateSite = in.readString();
        this.CreateSiteId = in.readString();
        this.CreateBy = in.readString();
        this.TargetSite = in.readString();
        this.TargetSiteId = in.readString();
        this.DealSite = in.readString();
        this.DealSiteId = in.readString();
        this.DealUserName = in.readString();
        this.DealUserId = in.readString();
        this.CreateOn = in.readString();
        this.ModifiedOn = in.readString();
        this.Theme = in.readString();
        this.Describe = in.readString();
        this.Status = in.readString();
        // A fresh list is created because readList appends into an existing list instead of
        // returning a new one.
        this.Contents = new ArrayList<ContentsBean>();
        // Passing the class loader of ContentsBean lets the nested entries, stored with their
        // class names, be resolved and rebuilt through that class's CREATOR.
        in.readList(this.Contents, ContentsBean.class.getClassLoader());
    }

    /**
     * The framework finds this field by name to rebuild MsgInfoBean instances, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<MsgInfoBean> CREATOR = new Creator<MsgInfoBean>() {
        @Override
        public MsgInfoBean createFromParcel(Parcel source) {
            return new MsgInfoBean(source);
        }

        @Override
        public MsgInfoBean[] newArray(int size) {
            // Allocates an array of the requested size with every slot null.
            return new MsgInfoBean[size];
        }
    };

    /**
     * One content entry inside the message. Unlike the outer list, its file list uses the
     * typed-list calls, which need no class loader.
     */
    public static class ContentsBean implements Parcelable {
        /**
         * ID : 08bc3bcb-7ed3-4ae8-8356-8c1ddb84b8c3
         * Type : 0
         * Content : 微信消息一内容
         * CreateSite :
         * CreateOn :
         * Files : []
         * CreateBy :
         */

        private String ID;
        /**
         * Type is text here, so compare it as a string; for example, the sample value 0 is the
         * string "0".
         */
        private String Type;
        private String Content;
        private String CreateSite;
        private String CreateOn;
        private String CreateBy;
        private List<MsgFileBean> Files;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getContent() {
            // Content is the only getter in this class with an empty-string fallback; the rest,
            // including getFiles, can return null.
            return Content == null ? "" : Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCreateSite() {
            return CreateSite;
        }

        public void setCreateSite(String createSite) {
            CreateSite = createSite;
        }

        public String getCreateOn() {
            return CreateOn;
        }

        public void setCreateOn(String createOn) {
            CreateOn = createOn;
        }

        public String getCreateBy() {
            return CreateBy;
        }

        public void setCreateBy(String createBy) {
            CreateBy = createBy;
        }

        public List<MsgFileBean> getFiles() {
            return Files;
        }

        public void setFiles(List<MsgFileBean> files) {
            Files = files;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ID);
            dest.writeString(this.Type);
            dest.writeString(this.Content);
            dest.writeString(this.CreateSite);
            dest.writeString(this.CreateOn);
            dest.writeString(this.CreateBy);
            // writeTypedList writes each MsgFileBean without its class name, so the reader has to
            // name MsgFileBean.CREATOR itself; a null list is marked as such and comes back as
            // null.
            dest.writeTypedList(this.Files);
        }

        public ContentsBean() {
        }

        protected ContentsBean(Parcel in) {
            this.ID = in.readString();
            this.Type = in.readString();
            this.Content = in.readString();
            this.CreateSite = in.readString();
            this.CreateOn = in.readString();
            this.CreateBy = in.readString();
            // Must use the CREATOR of the same type the writer's list held; it returns null when
            // the list was written as null.
            this.Files = in.createTypedArrayList(MsgFileBean.CREATOR);
        }

        public static final Creator<ContentsBean> CREATOR = new Creator<ContentsBean>() {
            @Override
            public ContentsBean createFromParcel(Parcel source) {
                return new ContentsBean(source);
            }

            @Override
            public ContentsBean[] newArray(int size) {
                return new ContentsBean[size];
            }
        };
    }

}
