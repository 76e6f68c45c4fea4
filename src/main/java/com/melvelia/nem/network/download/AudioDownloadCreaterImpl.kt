/*
 * Builds an Android DownloadManager request for one voice message identified by user, subscription
 * and message ids. The URL and the .wav file name are both derived from these ids. createRequest
 * combines them, picks a storage destination with a fallback and adds a bearer token header from
 * AuthRepository.
 */
package com.melvelia.nem.network.download

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment

import com.melvelia.nem.R
import com.melvelia.nem.application.MelveliaApp
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.network.http.WsUrls
import com.melvelia.nem.utils.XLogger

/**
 * class to download audio messages
 */
class AudioDownloadCreaterImpl(var subscriptionId: String, var messageId: String, var userId: String) : AbsDownloadCreaterImpl() {

    /**
     * get download url
     */
    override fun getDownloadUrl(): String {
        // With userId u1, subscriptionId s1 and messageId m1, the path appended to
        // WsUrls.buildUrl() is users/u1/voips/s1/messages/m1.
        return StringBuilder(WsUrls.buildUrl()).append("users/" + userId + "/voips/" + subscriptionId + "/messages/" + messageId).toString()
    }

    /**
     * get file title
     */
    override fun getFileName(): String {
        // Message m1 gives Voip_voice_message_m1.wav; the same name is used as the title, the
        // description and the stored file name.
        return "Voip_voice_message_" + messageId + ".wav"
    }

    /**
     * create download request
     */
    override fun createRequest(): DownloadManager.Request {
        val request = DownloadManager.Request(Uri.parse(getDownloadUrl()))

        request.setTitle(getFileName())
        request.setDescription(getFileName())

        // The app-specific music folder is tried first. If that throws, a subfolder of the shared
        // public music directory is created and used. If that also fails, only an error is logged
        // and no destination is set here.
        try {
            request.setDestinationInExternalFilesDir(MelveliaApp.getApp(), Environment.DIRECTORY_MUSIC, getFileName())
        } catch (e: Exception) {
            XLogger.e(e)
            try {
                val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC + "/Melvelia et moi")
                file.mkdirs()
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC + "/Melvelia et moi", getFileName())
            } catch (exception: Exception) {
                XLogger.e(Exception(MelveliaApp.getApp().getString(R.string.txt_exception_cannot_save_file_to_storage)))
            }

        }

        val authRepository = AuthRepository.getInstance()

        // The token is read once, when the request is built, and is sent as a Bearer authorization
        // header.
        request.addRequestHeader("Authorization", "Bearer " + authRepository.getToken())
        request.addRequestHeader("Accept", "audio/wav")
        request.setMimeType("audio/wav")
        // Hidden visibility means the system shows no notification for this download.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)

        return request
    }
}
