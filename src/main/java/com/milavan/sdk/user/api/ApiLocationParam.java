/*
 * Adds the device's latest known position to a request as longitude and latitude, read once when
 * the object is built, with location_type set to MARS unless changed.
 */
package com.milavan.sdk.user.api;

import com.milavan.sdk.CourierSDK;
import com.milavan.wireless.locus.SimpleLocation;
import com.litesuits.http.request.param.HttpParam;

public abstract class ApiLocationParam<T> extends ApiBaseParam<T> {

    @HttpParam("location_type")
    public String locationType = "MARS";

    @HttpParam("longitude")
    public Double longitude;

    @HttpParam("latitude")
    public Double latitude;

    public ApiLocationParam () {
        SimpleLocation location = CourierSDK.instance().getLatestLocation();
        // If no location is known yet, both coordinates stay null.
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    @Override
    public String toString() {
        return "location{" +
                "locationType='" + locationType + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                "} " + super.toString();
    }
}
