/*
 * Puts an SSL socket factory on an OkHttp builder, from an "SSL" context set up with the
 * platform's default trust managers. Certificates are therefore checked against the system trust
 * store.
 */
package com.melvelia.nem.network.http;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import timber.log.Timber;

class TrustAllCertificatesManager {
    private TrustAllCertificatesManager() {
    }

    static void trustAllCertificates(OkHttpClient.Builder builder) {
        try {
            SSLContext sc = SSLContext.getInstance("SSL");

            // Use the platform's default trust managers
            sc.init(null, createTrustManager(), new SecureRandom());
            builder.sslSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // Failures are only logged, and the builder keeps its previous socket factory.
            Timber.e(e, null);
        }

    }

    /**
     * Returns null if the factory cannot be created or initialized; SSLContext.init then falls
     * back to the default trust managers of the installed providers.
     */
    private static TrustManager[] createTrustManager() {

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            return tmf.getTrustManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Timber.e(e, null);
            return null;
        }
    }


}
