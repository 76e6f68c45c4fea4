/*
 * Carries the single non-null guid that a file upload returns.
 */
package com.melvelia.nem.ui.contactus.sendmessage.data

data class FileUploadResponse(
    var guid: String
)
