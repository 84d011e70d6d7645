/*
 * Retrofit service with two calls that take the endpoint path as a runtime value and the headers
 * as a caller-built map; the POST sends two form fields and the GET sends a query map.
 */
package com.app.morfun.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface API {


    /**
     * The path segment comes from the caller, so this one declaration serves every POST endpoint
     * that AddShow picks by tag.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> callData(@HeaderMap Map<String, String> headers, @Path(value = "method") String method, @Field("data") String data, @Field("d_info") String d_info);

    @GET("{method}")
    Call<ResponseBody> getDate(@HeaderMap Map<String, String> headers, @Path(value = "method") String method, @QueryMap Map<String, String> path);

}
