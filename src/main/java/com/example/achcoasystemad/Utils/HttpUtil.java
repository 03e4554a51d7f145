package com.example.achcoasystemad.Utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil {
    private static RequestQueue requestQueue;

    /**
     * 获取请求队列: one queue for the whole app, built on the application context, so its dispatcher
     * threads are started once and not per request.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        // The method is synchronized so that two first calls cannot each build a queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * 拼接url与参数: each value is UTF-8-encoded into the query string; a null value is sent empty.
     */
    public static String getRequestUrl(String url, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(url);
        // A url that already has a query gets the parameters appended with '&'. E.g. "a?x=1" with
        // k="v w" gives "a?x=1&k=v+w".
        char sep = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                // URLEncoder writes a space as '+'. The entries come out in the map's iteration
                // order.
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(v == null ? "" : String.valueOf(v), "UTF-8"));
                sep = '&';
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
