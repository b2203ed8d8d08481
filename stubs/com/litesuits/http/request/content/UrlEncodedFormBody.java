// Stand-in for LiteSuits (outside code, not served): a form body (application/x-www-form-urlencoded, UTF-8).
package com.litesuits.http.request.content;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlEncodedFormBody extends HttpBody {
    private final String content;

    public UrlEncodedFormBody(Map<String, String> params) {
        contentType = "application/x-www-form-urlencoded; charset=UTF-8";
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append('&');
                    }
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        content = sb.toString();
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] getBytes() {
        try {
            return content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
