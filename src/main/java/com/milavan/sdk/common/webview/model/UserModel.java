package com.milavan.sdk.common.webview.model;

import com.milavan.sdk.user.entity.User;

/**
 * The signed-in courier as handed to H5 and weex pages.
 */
public class UserModel {
    private String userId;
    public String name;
    public String phone;
    public String employee_no;
    public String cp_code;
    public String company;
    public String work_station;
    public String city;
    public String avatar_url;
    public String session_id;
    public boolean unbind_alipay_enabled;

    public UserModel(User user) {
        if (user != null) {
            userId = user.getUserId();
            name = user.getName();
            phone = user.getPhone();
            employee_no = user.getEmployeeNo();
            cp_code = user.getCpCode();
            company = user.getCompany();
            work_station = user.getWorkStation();
            city = user.getCity();
            avatar_url = user.getAvatarUrl();
        }
    }

    public String getUserId() {
        return userId;
    }
}
