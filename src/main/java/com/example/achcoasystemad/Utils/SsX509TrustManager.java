/*
 * allowAllSSL sets two process-wide defaults of HttpsURLConnection: a host name verifier that
 * accepts every name, and a socket factory from a TLS context whose only trust manager is this
 * class, whose check methods return without throwing. Connections opened after the call use both.
 * If building the context fails, the error is printed and the verifier stays set.
 */
package com.example.achcoasystemad.Utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Lets the https connections that follow trust every certificate and host name.
 */
public class SsX509TrustManager implements X509TrustManager {

    public static void allowAllSSL() {
        HttpsURLConnection.setDefaultHostnameVerifier((hostname, session) -> true);
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new SsX509TrustManager()}, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, not null, as the accepted issuer list.
        return new X509Certificate[0];
    }
}
