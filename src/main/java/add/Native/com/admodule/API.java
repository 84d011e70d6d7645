/*
 * Declares the one Retrofit endpoint used for every request: a form-encoded POST to a URL given by
 * the caller, carrying headers plus two fields named data and d_info.
 */
package add.Native.com.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface API {
    @FormUrlEncoded
    @POST
    Call<ResponseBody> callData(@HeaderMap Map<String, String> headerMap, @Url String url, @Field("data") String data, @Field("d_info") String d_info);
}
