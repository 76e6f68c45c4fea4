package com.melvelia.nem.ui.contactus.sendmessage.data

/**
 * Body of the contact-us message: files holds the guids of the uploaded attachments.
 */
class Message {
    var firstName: String? = null
    var name: String? = null
    var email: String? = null
    var phone: String? = null
    var product: String? = null
    var type: String? = null
    var message: String? = null
    var files: MutableList<String>? = null
}
