package com.melvelia.nem.utils

import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

private const val ANDROID_KEY_STORE = "AndroidKeyStore"
private const val TRANSFORMATION = "AES/GCM/NoPadding"
private const val TAG_LENGTH_BITS = 128

/**
 * Decrypts text that the former scheme encrypted with an AES key of the Android Keystore, kept
 * under the given alias, in GCM mode with the stored IV.
 */
class DeCryptor {

    private val keyStore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    fun decryptData(alias: String, encryptedData: ByteArray, encryptionIv: ByteArray): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getSecretKey(alias), GCMParameterSpec(TAG_LENGTH_BITS, encryptionIv))
        return String(cipher.doFinal(encryptedData), Charsets.UTF_8)
    }

    private fun getSecretKey(alias: String): SecretKey =
        (keyStore.getEntry(alias, null) as KeyStore.SecretKeyEntry).secretKey
}
