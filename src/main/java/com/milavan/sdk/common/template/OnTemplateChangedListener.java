package com.milavan.sdk.common.template;

import com.milavan.sdk.common.model.SmsTemplate;

/**
 * Told when the user confirmed deleting a template in the list.
 */
public interface OnTemplateChangedListener {
    void onTemplateDeleted(SmsTemplate template);
}
