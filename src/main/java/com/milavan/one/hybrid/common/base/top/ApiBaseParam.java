/*
 * Base for requests that carry session_code, user_id and open_id as HTTP params, always ask for
 * detailed printing, and build their query with a JSON query builder.
 */
package com.milavan.one.hybrid.common.base.top;

import android.support.annotation.Keep;

import com.milavan.sdk.top.ITopSign;
import com.litesuits.http.request.param.HttpParam;
import com.litesuits.http.request.query.JsonQueryBuilder;
import com.litesuits.http.request.query.ModelQueryBuilder;

import java.util.TreeMap;

@Keep
public abstract class ApiBaseParam<T> extends ApiAction<T> {
    @Override
    public boolean printDetail() {
        return true;
    }

    @HttpParam("session_code")
    public  String session_code;

    @HttpParam("user_id")
    public  String user_id;

    @HttpParam("open_id")
    public  String open_id;


    @Override
    public TreeMap<String, String> buildParams(String appKey, ITopSign topSing) {
        // Any exception from the parent's parameter building is printed and swallowed, so callers
        // receive null instead of an exception and must check for it.
        TreeMap<String, String> params = null;
        try {
            params = super.buildParams(appKey,topSing);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }



    /**
     * Each call returns a new JSON builder, so builders are not shared between requests.
     */
    @Override
    protected ModelQueryBuilder createQueryBuilder() {
        return new JsonQueryBuilder();
    }


    @Override
    public String toString() {
        return "ApiBaseParam{" +
                "open_id='" + open_id + '\'' +
                ", session_code='" + session_code + '\'' +
                ", user_id='" + user_id + '\'' +
                "} " + super.toString();
    }

}
