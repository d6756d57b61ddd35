/*
 * Wraps a Retrofit instance and creates the Api proxy from it; no converter is added, so responses
 * come back as raw ResponseBody.
 */
package ir.fenvomex.ussdbox.application;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * Hands out the server's API on one Retrofit instance.
 */
public class RetrofitClient {
    Retrofit retrofit;

    public RetrofitClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public Api Get() {
        // Each call creates a new proxy, and "info.json" resolves against the base URL.
        return retrofit.create(Api.class);
    }

    public interface Api {
        /**
         * The info document: texts, settings and the menu tree.
         */
        @GET("info.json")
        Call<ResponseBody> getInfo();
    }
}
