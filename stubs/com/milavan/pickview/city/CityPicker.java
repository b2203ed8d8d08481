// Stand-in for the pickview library's city picker (outside code, not served): its listener.
package com.milavan.pickview.city;

public class CityPicker {

    public interface CityPickerListener {
        void selected(String province_name, String city_adcode, String province_adcode, String city_name,
                      String district_name);

        void onDrawFinish();
    }
}
