// Stand-in for GetBuilder of com.zhy.http.okhttp (not served by any registry). Also serves
// OkHttpUtils.delete(): for GET and DELETE the params go in the query string.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final String method;

    public GetBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request request(Request.Builder b) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> p : params.entrySet()) u.addQueryParameter(p.getKey(), p.getValue());
        return b.url(u.build()).method(method, null).build();
    }
}
