/*
 * Encrypts and decrypts strings with a Tink AES-256-GCM keyset. The keyset is kept in shared
 * preferences and protected by an Android Keystore master key. encrypt returns Base64 text, and
 * decrypt reverses it with the same keyset.
 */
package com.melvelia.nem.utils

import android.content.Context
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadFactory
import com.google.crypto.tink.aead.AeadKeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import java.security.GeneralSecurityException

const val FREF_FILE_NAME = "nem_fref_encryption"
const val KEY_SET_NAME = "nem_android_key"
const val MASTER_KEY_URI = "android-keystore://nem_master_key_id"

class MelveliaCryptor(context: Context) {

    private val mAead: Aead

    /**
     * The build step loads the keyset stored under KEY_SET_NAME in the FREF_FILE_NAME preferences,
     * or creates and stores one from the template when none exists.
     */
    init {
        val keysetHandle = AndroidKeysetManager.Builder()
                .withSharedPref(context, KEY_SET_NAME, FREF_FILE_NAME)
                .withKeyTemplate(AeadKeyTemplates.AES256_GCM)
                .withMasterKeyUri(MASTER_KEY_URI)
                .build()
                .keysetHandle

        mAead = AeadFactory.getPrimitive(keysetHandle)
    }

    fun encrypt(textToEncrypt: String): String {
        // The associated data is empty, and decrypt must pass the same empty array for the
        // authentication check to succeed.
        return Base64.encodeToString(mAead.encrypt(textToEncrypt.toByteArray(), byteArrayOf()), Base64.DEFAULT)
    }

    /**
     * Text from another keyset, or altered text, fails authentication and throws
     * GeneralSecurityException. Input that is not Base64 fails earlier, inside Base64.decode.
     */
    @Throws(GeneralSecurityException::class)
    fun decrypt(textToDecrypt: String): String {
        val encryptedWithDecodedText = Base64.decode(textToDecrypt, Base64.DEFAULT)
        val decryptedText = mAead.decrypt(encryptedWithDecodedText, byteArrayOf())
        return String(decryptedText)
    }

}
