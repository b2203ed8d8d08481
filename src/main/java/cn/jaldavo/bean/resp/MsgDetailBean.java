/*
 * Holds one message's header record together with the list of content entries attached to it, as
 * plain mutable data with no validation and no copying. MessageBean carries the header fields and
 * ContentBean carries each entry, and each of them keeps its own list of MsgFileBean items.
 * Several text getters turn a null field into an empty string. The others can return null,
 * including every id getter and both file-list getters, so callers must check those results
 * themselves.
 */
package cn.jaldavo.bean.resp;

import java.util.List;

/**
 * Implements neither Parcelable nor Serializable, so it cannot be handed between Android
 * components directly and has to be converted first.
 */
public class MsgDetailBean {

    /**
     * Header part of the message; stays null until setMessage is called, and getMessage returns it
     * without a fallback.
     */
    private MessageBean Message;
    /**
     * The setter stores the caller's list reference rather than a copy, so later changes to that
     * list show through getContent; null is kept as null.
     */
    private List<ContentBean> Content;

    public MessageBean getMessage() {
        return Message;
    }

    public void setMessage(MessageBean Message) {
        this.Message = Message;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    /**
     * Header record of a message. Field names start with a capital letter, matching the key
     * spelling listed in the comment block below.
     */
    public static class MessageBean {
        /**
         * Id : 
         * Theme : 
         * BillCode : 
         * DealUserId : 
         * DealUserName : 
         * Describe : 
         * MessageType : 
         * MessageTypeId : 
         * TargetSite : 
         * TargetSiteId : 
         * DealSiteId : 
         * DealSite : 
         * CreateSiteId : 
         * CreateSite : 
         * CreateOn : 
         * ModifiedOn : 
         * CreateBy : 
         * Status : 
         * CreateUserId : 
         * Success : 
         * Msg : 
         * Files : []
         */

        private String Id;
        private String Theme;
        private String BillCode;
        private String DealUserId;
        private String DealUserName;
        private String Describe;
        private String MessageType;
        private String MessageTypeId;
        private String TargetSite;
        private String TargetSiteId;
        private String DealSiteId;
        private String DealSite;
        private String CreateSiteId;
        private String CreateSite;
        private String CreateOn;
        private String ModifiedOn;
        private String CreateBy;
        /**
         * Primitive int, so an unset status reads as 0 rather than null, and 0 cannot be told
         * apart from an explicit 0.
         */
        private int Status;
        private String CreateUserId;
        /**
         * Primitive boolean, so it stays false until setSuccess(true) is called.
         */
        private boolean Success;
        private String Msg;
        /**
         * May be null; getFiles hands back the stored reference with no empty-list fallback.
         */
        private List<MsgFileBean> Files;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getTheme() {
            // Null is mapped to an empty string, so callers can concatenate or compare the result
            // without a null check; setting null still stores null in the field.
            return Theme== null ? "" : Theme;
        }

        public void setTheme(String theme) {
            Theme = theme;
        }

        public String getBillCode() {
            return BillCode == null ? "" : BillCode;
        }

        public void setBillCode(String billCode) {
            BillCode = billCode;
        }

        public String getDealUserId() {
            // Unlike getTheme and getBillCode, this returns null when the field was never set.
            return DealUserId;
        }

        public void setDealUserId(String dealUserId) {
            DealUserId = dealUserId;
        }

        public String getDealUserName() {
            return DealUserName;
        }

        public void setDealUserName(String dealUserName) {
            DealUserName = dealUserName;
        }

        public String getDescribe() {
            return Describe == null ? "" : Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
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

        public String getDealSiteId() {
            return DealSiteId;
        }

        public void setDealSiteId(String dealSiteId) {
            DealSiteId = dealSiteId;
        }

        public String getDealSite() {
            return DealSite == null ? "" : DealSite;
        }

        public void setDealSite(String dealSite) {
            DealSite = dealSite;
        }

        public String getCreateSiteId() {
            return CreateSiteId;
        }

        public void setCreateSiteId(String createSiteId) {
            CreateSiteId = createSiteId;
        }

        public String getCreateSite() {
            return CreateSite == null ? "" : CreateSite;
        }

        public void setCreateSite(String createSite) {
            CreateSite = createSite;
        }

        public String getCreateOn() {
            return CreateOn == null ? "" : CreateOn;
        }

        public void setCreateOn(String createOn) {
            CreateOn = createOn;
        }

        public String getModifiedOn() {
            // Returns null when unset, while getCreateOn above maps null to an empty string, so
            // the two timestamps need different handling.
            return ModifiedOn;
        }

        public void setModifiedOn(String modifiedOn) {
            ModifiedOn = modifiedOn;
        }

        public String getCreateBy() {
            return CreateBy == null ? "" : CreateBy;
        }

        public void setCreateBy(String createBy) {
            CreateBy = createBy;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean success) {
            Success = success;
        }

        public String getMsg() {
            // No empty-string fallback here, so an unset Msg comes back as null.
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public List<MsgFileBean> getFiles() {
            return Files;
        }

        public void setFiles(List<MsgFileBean> files) {
            Files = files;
        }
    }

    /**
     * One content entry of a message, with its own file list and an upload flag that, unlike the
     * other fields, starts with a non-default value.
     */
    public static class ContentBean {

        /**
         * Id : 7b76f9eb-12de-4d1c-95ac-8affe58a7e25
         * ifUpload : false
         * MessageId : 75442397-807a-4af0-bb83-8493ff872a1e
         * Content : 发的反反复复反反复复
         * Type : 0
         * CreateSiteId : 1905923d-afca-4e15-b401-53b22240ccf2
         * CreateSite : SHSS029
         * CreateOn : 
         * CreateUserId : 5e860a8e-2d3a-4f02-a939-40dbdebc81e2
         * CreateBy : 
         * Files : [{"FilePath":"STO01/65a12694-b772-4c2c-9218-476b73eba620.png","FileName":"hhhhhhhhh","CreateSiteId":"1905923d-afca-4e15-b401-53b22240ccf2","CreateSiteName":"SHSS029","CreateOn":"","CreateUserId":"5e860a8e-2d3a-4f02-a939-40dbdebc81e2","CreateBy":""}]
         */

        private String Id;
        /**
         * Starts as true, so a ContentBean built without a value for this field reports
         * isIfUpload() as true until setIfUpload(false) is called.
         */
        private boolean ifUpload = true;
        private String MessageId;
        private String Content;
        /**
         * Primitive int, so an unset type reads as 0.
         */
        private int Type;
        private String CreateSiteId;
        private String CreateSite;
        private String CreateOn;
        private String CreateUserId;
        private String CreateBy;
        private List<MsgFileBean> Files;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getMessageId() {
            return MessageId;
        }

        public void setMessageId(String messageId) {
            MessageId = messageId;
        }

        public String getContent() {
            // Null becomes an empty string here; getId, getMessageId, getCreateSiteId and
            // getCreateUserId in this class have no such fallback and can return null.
            return Content == null ? "" : Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getCreateSiteId() {
            return CreateSiteId;
        }

        public void setCreateSiteId(String createSiteId) {
            CreateSiteId = createSiteId;
        }

        public String getCreateSite() {
            return CreateSite == null ? "" : CreateSite;
        }

        public void setCreateSite(String createSite) {
            CreateSite = createSite;
        }

        public String getCreateOn() {
            return CreateOn == null ? "" : CreateOn;
        }

        public void setCreateOn(String createOn) {
            CreateOn = createOn;
        }

        public String getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(String createUserId) {
            CreateUserId = createUserId;
        }

        public String getCreateBy() {
            return CreateBy == null ? "" : CreateBy;
        }

        public void setCreateBy(String createBy) {
            CreateBy = createBy;
        }

        public List<MsgFileBean> getFiles() {
            // Returns the stored list or null; no empty list is substituted, so iterate only after
            // a null check.
            return Files;
        }

        public void setFiles(List<MsgFileBean> files) {
            Files = files;
        }

        public boolean isIfUpload() {
            return ifUpload;
        }

        public void setIfUpload(boolean ifUpload) {
            this.ifUpload = ifUpload;
        }
    }
}
