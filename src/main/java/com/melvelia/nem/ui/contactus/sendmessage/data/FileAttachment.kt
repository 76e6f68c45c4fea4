/*
 * Holds one attachment's local Uri, display name, size text, extension and server guid. The
 * secondary constructors fill only the fields known at each stage and leave the rest null.
 */
package com.melvelia.nem.ui.contactus.sendmessage.data

import android.net.Uri

data class FileAttachment(
    var uri: Uri?,
    var name: String?,
    var size: String?,
    var extension: String?,
    var guid: String?
) {
    constructor() : this(null, null, null, null, null)

    constructor(
        guid: String?
    ) : this(null, null, null, null, guid)

    /**
     * Sets extension to an empty string rather than null, and leaves guid null.
     */
    constructor(
        uri: Uri?, name: String?, size: String?
    ) : this(uri, name, size, "", null)
}
