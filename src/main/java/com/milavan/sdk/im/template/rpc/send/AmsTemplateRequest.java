package com.milavan.sdk.im.template.rpc.send;

import com.alibaba.fastjson.JSON;
import com.milavan.sdk.user.api.ApiBaseParam;

import java.util.List;

/**
 * Has the server fill a template's placeholders for the given variables (mail numbers) and mobile.
 */
public class AmsTemplateRequest extends ApiBaseParam<AmsTemplateResponse> {
    private long template_id;
    private String variables;
    private String mobile;

    public AmsTemplateRequest(long templateId, List<String> variables, String mobile) {
        this.template_id = templateId;
        this.variables = variables == null ? null : JSON.toJSONString(variables);
        this.mobile = mobile;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.im.template.assemble";
    }
}
