/*
 * Holds the parameters for the mobile-decrypt API method: a single comma-separated string of
 * mobile numbers, an optional source, and a simplify flag. The declared response type is
 * PhoneDecryptResponse.
 */
package com.milavan.sdk.im.template.phone;

import com.milavan.sdk.user.api.ApiBaseParam;
import com.milavan.wireless.im.support.Queryable;

import java.util.List;

public class PhoneDecryptRequest extends ApiBaseParam<PhoneDecryptResponse> {
    public PhoneDecryptRequest(String mobiles){
        this.mobiles = mobiles;
    }

    public PhoneDecryptRequest(String mobiles,String source){
        this.mobiles = mobiles;
        this.source = source;
    }

    /**
     * The list is joined with commas, so ["a","b"] becomes "a,b"; a null list leaves mobiles null.
     */
    public PhoneDecryptRequest(List<String> mobiles){
        if(mobiles != null){
            this.mobiles = Queryable.join(mobiles,",");
        }
    }

    public boolean isSimplify() {
        return simplify;

    }

    public void setSimplify(boolean simplify) {
        this.simplify = simplify;
    }

    /**
     * Stays true unless setSimplify(false) is called.
     */
    private boolean simplify = true;
    private String mobiles;
    private String source;

    public String getMobiles() {
        return mobiles;
    }

    public void setMobiles(String mobiles) {
        this.mobiles = mobiles;
    }

    @Override
    public String methodName() {
        return "milavan.guoguo.im.mobile.decrypt";
    }
}
