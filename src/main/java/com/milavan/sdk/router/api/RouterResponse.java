package com.milavan.sdk.router.api;

import com.milavan.phoenix.Target;
import com.milavan.phoenix.TargetMapParser;

import org.json.JSONException;

import java.io.Serializable;
import java.util.Map;

/**
 * The server's route table for the courier's companies: the targets as JSON (key -> target, in
 * the form {@link TargetMapParser} reads) and the version of each company's table.
 */
public class RouterResponse implements Serializable {
    public String route_map;
    public String route_version_map;

    public Map<String, Target> toRuleMap() {
        try {
            return new TargetMapParser().fromJson(route_map);
        } catch (JSONException e) {
            return null;
        }
    }
}
