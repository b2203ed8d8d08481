// Stand-in for the Baidu navigation SDK (outside code, not served): a route point.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode implements java.io.Serializable {
    private final double longitude;
    private final double latitude;
    private final String name;
    private final String description;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, int coType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

}
