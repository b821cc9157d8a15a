package selsalor.com.weilaistore.http;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Zero seconds, so any stored copy must be revalidated before reuse.
        int onlineCacheTime = 0;
        Request request = chain.request();
        if (NetworkUtils.isConnected()) {
            return chain.proceed(request).newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + onlineCacheTime)
                    .build();
        } else {
            return chain.proceed(request);
        }
    }
}
