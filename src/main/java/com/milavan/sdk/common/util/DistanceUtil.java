/*
 * Validates latitude/longitude pairs and measures great-circle distance in metres, then renders it
 * as Chinese or English text. The describe methods call caculateDistanceByLatestLocation. That
 * method checks the target, reads the latest own position from the CourierSDK singleton and passes
 * both to calculateDistanceViaGaode. A result of -1 marks an invalid target or no known position,
 * and the describe methods turn it into a placeholder.
 */
package com.milavan.sdk.common.util;

import android.location.Location;

import com.milavan.sdk.CourierSDK;
import com.milavan.wireless.locus.SimpleLocation;

public class DistanceUtil {

	private static final double EARTH_RADIUS = 6378137.0;

	public static boolean isLocationsOK(Location... locations) {
		boolean ok = false;
		// A null array gives false, while a call with no arguments passes an empty array and gives
		// true. Any null element or out-of-range pair gives false.
		if (locations != null) {
			ok = true;
			for (Location location : locations) {
				if (null == location || !isPositionOK(location.getLatitude(), location.getLongitude())) {
					return false;
				}
			}
		}

		return ok;
	}

	/**
	 * 判断位置信息是否合法
	 * 
	 * @param lat
	 * @param lng
	 * @return 合法 true,非法 false
	 */
	public static boolean isPositionOK(double lat, double lng) {
		// Bounds are inclusive. NaN fails both comparisons, so it is rejected.
		return Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
	}

	/**
	 * 根据最后位置信息获取联系人与自己的中文距离描述
	 * 
	 * @param lat
	 *            联系人位置纬度，如果最后位置信息没有获取到则显示“--.-公里”
	 * @param lng
	 *            联系人位置经度，如果最后位置信息没有获取到则显示“--.-公里”
	 * 
	 */
	public static String getDisntaceDescByLatestLocation(double lat, double lng) {
		double distance = caculateDistanceByLatestLocation(lat, lng);
		if (distance >= 0) {
			// Below 1000 m the metres are truncated (999.9 gives "999米"). Below 100 km one decimal
			// of kilometres is shown (12345 gives "12.3公里"). String.format uses the default
			// locale's decimal separator.
			if (distance < 1000) {
				return ((int) distance) + "米";
			} else if (distance < 100000) {
				return String.format("%.1f", distance / 1000) + "公里";
			} else {
				return "100+公里";
			}
		} else {
			return "--.-公里";
		}
	}

	/**
	 * 根据最后位置信息获取联系人与自己的英文距离描述
	 * 
	 * @param lat
	 *            联系人位置纬度，如果最后位置信息没有获取到则显示“--.-km”
	 * @param lng
	 *            联系人位置经度，如果最后位置信息没有获取到则显示“--.-km”
	 * 
	 */
	public static String getDisntaceENByLatestLocation(double lat, double lng) {
		double distance = caculateDistanceByLatestLocation(lat, lng);
		if (distance >= 0) {
			// Same thresholds and truncation as the Chinese variant, with m and km units.
			if (distance < 1000) {
				return ((int) distance) + "m";
			} else if (distance < 100000) {
				return String.format("%.1f", distance / 1000) + "km";
			} else {
				return "100+km";
			}
		} else {
			return "--.-km";
		}
	}

	/**
	 * 根据最后位置信息计算联系人与自己的距离
	 * 
	 * @param lat
	 *            联系人位置纬度，如果最后位置信息没有获取到则返回-1
	 * @param lng
	 *            联系人位置经度，如果最后位置信息没有获取到则返回-1
	 * @return 联系人与自己的距离，单位：米；如果最后位置信息没有获取到则返回-1
	 */
	public static double caculateDistanceByLatestLocation(double lat, double lng) {
		double distance = -1;
		if (isPositionOK(lat, lng)) {
			SimpleLocation latestLocation = CourierSDK.instance().getLatestLocation();
			if (null != latestLocation) {
				distance = calculateDistanceViaGaode(lat, lng, latestLocation.getLatitude(), latestLocation.getLongitude());
			}
		}
		return distance;
	}

	/**
	 * 使用高德算法计算两个位置之间的的距离
	 * 
	 * @param lat1
	 * @param lng1
	 * @param lat2
	 * @param lng2
	 * @return 距离，单位：米
	 */
	public static float calculateDistanceViaGaode(double lat1, double lng1, double lat2, double lng2) {
		double x, y, out;
		double a = lng1;
		double b = lat1;
		double c = lng2;
		double d = lat2;
		double[] xyz_a = new double[3], xyz_b = new double[3];
		// 角度转弧度
		a *= 0.01745329251994329;
		b *= 0.01745329251994329;
		c *= 0.01745329251994329;
		d *= 0.01745329251994329;

		x = Math.sin(a);
		y = Math.sin(b);
		double z = Math.cos(a);
		double e = Math.cos(b);
		// Each point becomes a unit vector (cos lat·cos lng, cos lat·sin lng, sin lat), and the
		// straight-line chord between the two vectors is measured.
		xyz_a[0] = e * z;
		xyz_a[1] = e * x;
		xyz_a[2] = y;
		x = Math.sin(c);
		y = Math.sin(d);
		z = Math.cos(c);
		e = Math.cos(d);
		xyz_b[0] = e * z;
		xyz_b[1] = e * x;
		xyz_b[2] = y;
		out = Math.sqrt((xyz_a[0] - xyz_b[0]) * (xyz_a[0] - xyz_b[0]) + (xyz_a[1] - xyz_b[1]) * (xyz_a[1] - xyz_b[1])
				+ (xyz_a[2] - xyz_b[2]) * (xyz_a[2] - xyz_b[2]));
		// 乘以地球平均直径（米）
		out = Math.asin(out / 2.0) * 1.27420015798544E07;
		return (float) out;
	}

	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}
}
