package com.milavan.sdk.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * An SMS template as the server lists it ("template_list_info") and as the user saves it in the
 * template cache. It travels between pages as its JSON text.
 */
public class SmsTemplate implements Parcelable, Cloneable {

    public static class Parameters {
        private SmsTemplateAttribute[] parameters = new SmsTemplateAttribute[0];

        public SmsTemplateAttribute[] getParameters() {
            return parameters;
        }

        public void setParameters(SmsTemplateAttribute[] parameters) {
            this.parameters = parameters;
        }
    }

    private String templateId;
    private String templatePrivateId;
    private String templateName;
    private String title;
    private String type;
    private String content;
    private int color;
    private long createTime;
    private Parameters parameters = new Parameters();
    @JSONField(serialize = false, deserialize = false)
    private boolean sectionHeader;

    public SmsTemplate() {
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplatePrivateId() {
        return templatePrivateId;
    }

    public void setTemplatePrivateId(String templatePrivateId) {
        this.templatePrivateId = templatePrivateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @JSONField(serialize = false, deserialize = false)
    public boolean isSectionHeader() {
        return sectionHeader;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setIsSectionHeader(boolean sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    /**
     * The content with every "$title$" placeholder replaced by its attribute's value.
     */
    @JSONField(serialize = false, deserialize = false)
    public String getRealContent() {
        String result = content == null ? "" : content;
        if (parameters != null && parameters.getParameters() != null) {
            for (SmsTemplateAttribute attribute : parameters.getParameters()) {
                String value = attribute.getValue() == null ? "" : attribute.getValue();
                result = result.replace("$" + attribute.getTitle() + "$", value);
            }
        }
        return result;
    }

    /**
     * A deep copy (its attributes are separate objects), or null when the copy fails.
     */
    @Override
    public Object clone() {
        try {
            return JSON.parseObject(JSON.toJSONString(this), SmsTemplate.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<SmsTemplate> CREATOR = new Creator<SmsTemplate>() {
        @Override
        public SmsTemplate createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), SmsTemplate.class);
        }

        @Override
        public SmsTemplate[] newArray(int size) {
            return new SmsTemplate[size];
        }
    };
}
