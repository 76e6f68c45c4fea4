/*
 * Registers a JCA provider named AndroidKeyStore whose KeyStore type is served by this class, so
 * KeyStore.getInstance("AndroidKeyStore") yields an in-memory store. Keys live in one static map
 * shared by every instance. Getting a key for an alias creates a random 256-bit AES key the first
 * time and returns the same key after that. Loads, stores, writes and deletes do nothing, and
 * every alias is reported present as a key entry.
 */
package com.melvelia.nem;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the device's Android Keystore, which Robolectric lacks: the key store where the
 * app keeps the key of the password it stores, one AES key per alias, made on its first use.
 * Test classes call {@link #install()} before each test.
 */
public final class DeviceKeyStore extends KeyStoreSpi {
    /**
     * Static and never cleared, so a key made during one test is returned again to later tests in
     * the same JVM.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    static void install() {
        // The null check keeps repeated install calls from adding a second provider under the same
        // name.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Provider provider = new Provider("AndroidKeyStore", "1.0", "device keystore") {
            };
            // Maps the AndroidKeyStore KeyStore service to this class by name, which JCA then
            // instantiates reflectively.
            provider.put("KeyStore.AndroidKeyStore", DeviceKeyStore.class.getName());
            Security.addProvider(provider);
        }
    }

    @Override
    public synchronized Key engineGetKey(String alias, char[] password) {
        return KEYS.computeIfAbsent(alias, name -> {
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            return new SecretKeySpec(key, "AES");
        });
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        // Always true, so a caller that checks for an alias before generating one finds it and
        // reads the key from engineGetKey.
        return true;
    }

    @Override
    public void engineLoad(KeyStore.LoadStoreParameter param) {
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) {
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        return null;
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        return null;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        return null;
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) {
    }

    @Override
    public void engineDeleteEntry(String alias) {
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.enumeration(KEYS.keySet());
    }

    @Override
    public int engineSize() {
        return KEYS.size();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        return true;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) {
    }
}
