/*
 * Sends a caller-built login body and parses the reply into a User wrapped in HttpResult.
 */
package cn.jaldavo.sxz.engine.service;

import cn.jaldavo.appbase.http.HttpResult;
import cn.jaldavo.db.table.User;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("face-sxz/login")
    Call<HttpResult<User>> login(@Body RequestBody requestBody);

}
