/*
 * Sends any request carrying an urlname header to a fixed base address, keeping its path and
 * query, and passes every other request through unchanged.
 */
package com.misatix.sikeplus.rxjava.interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MoreBaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取老的url
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> urlNameList = request.headers("urlname");
        if (null != urlNameList && urlNameList.size() > 0) {
            //移除头
            builder.removeHeader("urlname");
            //获取头信息的配置名字
            String urlName = urlNameList.get(0);
            HttpUrl baseURL = HttpUrl.parse("http://video.example");
            /*将老的url的baseUrl，替换为新的url"*/
            HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();
            //获取处理后的新newRequest
            Request newRequest = builder.url(newHttpUrl).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(request);
        }

    }
}
