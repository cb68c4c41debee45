package com.meltemex.loungeme.data.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.meltemex.loungeme.R;
import com.meltemex.loungeme.ui.main.FeaturedMainActivity;
import com.meltemex.loungeme.utils.IntentKeys;

import java.net.SocketTimeoutException;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The single NetworkService of the process. The base URL is R.string.base_url unless the system
 * property app.base_url is set; the service is built again when that setting changes.
 */
public class NetworkApi {

    private static NetworkService instance;
    private static String instanceBaseUrl;

    public static synchronized NetworkService getInstance(Context context) {
        final Context appContext = context.getApplicationContext();
        String baseUrl = System.getProperty("app.base_url", appContext.getString(R.string.base_url));
        if (instance == null || !baseUrl.equals(instanceBaseUrl)) {
            // A socket time-out sends the user to the featured home in its offline state, then the
            // call fails as before.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        try {
                            return chain.proceed(chain.request());
                        } catch (SocketTimeoutException e) {
                            Intent intent = new Intent(appContext, FeaturedMainActivity.class);
                            intent.putExtra(IntentKeys.INTENT_KEY_SOCKET_TIMEOUT, true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            appContext.startActivity(intent);
                            throw e;
                        }
                    })
                    .build();
            instance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    // Callbacks run on the main thread, as Retrofit does by default on a device.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NetworkService.class);
            instanceBaseUrl = baseUrl;
        }
        return instance;
    }
}
