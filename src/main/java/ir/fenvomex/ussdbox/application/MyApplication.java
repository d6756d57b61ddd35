/*
 * Holds one process-wide Retrofit client, created lazily on the first request.
 */
package ir.fenvomex.ussdbox.application;

import android.app.Application;
import android.content.Context;

import ir.fenvomex.ussdbox.R;

import retrofit2.Retrofit;

public class MyApplication extends Application {

    private static RetrofitClient retrofitClient;

    /**
     * Builds the client once, on the server address that R.string.server_url names.
     */
    public static synchronized RetrofitClient getRetrofit(Context context) {
        // Synchronized, so concurrent first calls build one client and later calls ignore their
        // context. If building throws, the field stays null and the next call tries again.
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient(new Retrofit.Builder()
                    .baseUrl(context.getResources().getString(R.string.server_url))
                    .build());
        }
        return retrofitClient;
    }
}
