package com.milavan.login.service;

import com.litesuits.http.request.param.HttpParam;
import com.milavan.login.api.response.enterprise.EmployeeLoginResponse;
import com.milavan.sdk.top.model.ApiParam;

/**
 * The employee login call: the host company's courier signs in with the data the host knows.
 */
public class EnterpriseLogin {

    public static class Param extends ApiParam<EmployeeLoginResponse> {
        @HttpParam("cp_user_id")
        public String cp_user_id;
        @HttpParam("sdk_version")
        public String sdk_version;
        @HttpParam("avatar_url")
        public String avatarUrl;
        @HttpParam("phone")
        public String phone;
        @HttpParam("duty")
        public String duty;
        @HttpParam("city")
        public String city;
        @HttpParam("company_type")
        public int company_type;
        @HttpParam("work_station")
        public String work_station;
        @HttpParam("user_agent")
        public String user_agent;
        @HttpParam("employee_no")
        public String employee_no;
        @HttpParam("company")
        public String company;
        @HttpParam("cp_code")
        public String cp_code;
        @HttpParam("name")
        public String name;
        @HttpParam("org_code")
        public String org_code;
        @HttpParam("channel")
        public String channel;
        @HttpParam("only_login")
        public String only_login;

        @Override
        public String methodName() {
            return "milavan.courier.employee.login";
        }
    }
}
