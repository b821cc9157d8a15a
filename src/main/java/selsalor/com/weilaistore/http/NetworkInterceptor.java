package selsalor.com.weilaistore.http;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        //一小时转换成秒
        int maxAge = 60 * 60 * 1;
        // 3周
        int maxStale = 60 * 60 * 24 * 21;

        Request request = chain.request();
        if (!NetworkUtils.isConnected()) {
            LogUtils.d("NONETWORK------COMMON");
            // FORCE_CACHE lets OkHttp answer only from its cache; with nothing cached it returns a
            // 504 instead of using the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response response = chain.proceed(request);

        // Connectivity is checked again here, so the headers follow the state after the call
        // rather than when the request was built.
        if (NetworkUtils.isConnected()) {
            LogUtils.d("NONETWORK------GOT");
            response = response.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma").build();
        } else {
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }

        return response;
    }

}
