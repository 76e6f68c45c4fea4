/*
 * Holds a phone number and an email as mutable strings that are compared by value.
 */
package com.melvelia.nem.ui.common.view.address.data

data class ContactInfo(
    var phoneNumber: String,
    var email: String
)
