package com.milavan.sdk.im.template.orm;

/**
 * A courier's message template as stored locally (columns template_id, content, title,
 * has_placeholder, sort). hasPlaceholder > 0 means the server must fill it before sending.
 */
public class DelivererMsgTemplate {
    public long templateId;
    public String title;
    public String content;
    public int hasPlaceholder;
    public int sort;
}
