// Stand-in for the Baidu navigation SDK internals (outside code, not served): a route point.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {
    public double longitude;
    public double latitude;
    public String name;
}
