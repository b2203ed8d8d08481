/*
 * Starts navigation from the courier's latest location to an order's sender in one of two map
 * apps, chosen by mapType. navigationMapByType takes the current location from CourierSDK and the
 * sender's coordinates and address from the order, showing a toast and stopping if either is
 * missing. navigationChooseByType then calls MapNavigateUtil. For MAP_BAIDU it passes only the
 * converted destination and name; for MAP_GAODE it passes origin and destination unchanged.
 */
package com.milavan.sdk.common.helper;

import android.app.Activity;
import android.location.Location;
import android.widget.Toast;

import com.milavan.sdk.CourierSDK;
import com.milavan.sdk.common.model.Order;
import com.milavan.sdk.common.util.MapNavigateUtil;
import com.milavan.wireless.locus.SimpleLocation;

public class TakingHelper {
    /**
     * 百度地图
     */
    public static final int MAP_BAIDU = 1;
    /**
     * 高德地图
     */
    public static final int MAP_GAODE = 2;

    public static void navigationMapByType(
            Activity activity,
            Order order,
            int mapType) {

        SimpleLocation myLoc = CourierSDK.instance().getLatestLocation();
        Location senderLocation = null;

        String toName = null;
        if (order.getSender() != null) {
            toName = order.getSender().getAddress();
            // The empty provider string is fine because the Location only carries latitude and
            // longitude.
            senderLocation = new Location("");
            senderLocation.setLatitude(order.getSender().getLatitude());
            senderLocation.setLongitude(order.getSender().getLongitude());
        }

        // If both the location and the sender are missing, only this message is shown, since it is
        // checked first.
        if (myLoc == null) {
            Toast.makeText(activity, "未获取到当前位置", Toast.LENGTH_SHORT).show();
            return;
        }

        if (senderLocation == null) {
            Toast.makeText(activity, "未获取到寄件人位置", Toast.LENGTH_SHORT).show();
            return;
        }

        navigationChooseByType(
                activity,
                myLoc.getLatitude(),
                myLoc.getLongitude(),
                senderLocation.getLatitude(),
                senderLocation.getLongitude(),
                toName,
                mapType
        );
    }


    private static void navigationChooseByType(Activity activity,
                                               double myLat,
                                               double myLon,
                                               double sendLat,
                                               double sendLon,
                                               String toName,
                                               int mapType) {
        // The conversion runs before the type check, so it happens for every mapType.
        double[] elements = MapNavigateUtil.marsToBaidu(sendLat, sendLon);
        // A mapType other than MAP_BAIDU or MAP_GAODE starts no navigation.
        if (mapType == MAP_BAIDU) {
            MapNavigateUtil.baiduNavigate(activity,
                    elements[0], elements[1], toName);
        } else if (mapType == MAP_GAODE) {
            MapNavigateUtil.aMapNavigate(activity,
                    myLat, myLon, sendLat, sendLon);
        }
    }

}
