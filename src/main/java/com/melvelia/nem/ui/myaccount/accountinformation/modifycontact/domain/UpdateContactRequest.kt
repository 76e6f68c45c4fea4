/*
 * The three contact fields sent as one update. None are nullable.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain

data class UpdateContactRequest(val email: String, val homePhone: String, val mobilePhone: String)
