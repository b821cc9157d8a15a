package selsalor.com.weilaistore.http;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import selsalor.com.weilaistore.App;
import selsalor.com.weilaistore.R;
import selsalor.com.weilaistore.interf.ApiService;

import java.io.File;

/**
 * The one ApiService of the app. The server address is the string resource api_base_url.
 */
public class RetrofitUtils {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;
    private static RetrofitUtils instance;
    private final ApiService apiService;

    private RetrofitUtils() {
        Context context = App.getContext();
        OkHttpClient client = new OkHttpClient.Builder()
                // Offline, requests are answered from the cache only.
                .addInterceptor(new NetworkInterceptor())
                // Online, responses are stored in the cache, to be revalidated before reuse.
                .addNetworkInterceptor(new NetCacheInterceptor())
                .cache(new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
