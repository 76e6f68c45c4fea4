/*
 * Uploads one multipart file part for a user through the repository as a POST use case. The
 * server-assigned guid comes back in the FileUploadResponse body.
 */
package com.melvelia.nem.ui.contactus.sendmessage.domain

import com.melvelia.nem.ui.contactus.sendmessage.data.FileUploadResponse
import com.melvelia.nem.usecase.AbsUseCase

import okhttp3.MultipartBody

import retrofit2.Response

class ContactUsSendMessageUploadFileUseCase(
    private val repository: ContactUsSendMessageRepository,
    private val userId: String,
    private val file: MultipartBody.Part
) : AbsUseCase<Response<FileUploadResponse>>() {
    override fun executeBackgroundWork(): Response<FileUploadResponse> {
        return repository.uploadFile(userId, file)
    }

    override fun isOpenNewScreen(): Boolean {
        return false
    }

    override fun getMethod(): Method {
        return Method.POST
    }
}
