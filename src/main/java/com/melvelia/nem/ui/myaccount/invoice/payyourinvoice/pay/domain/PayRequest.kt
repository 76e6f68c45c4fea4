/*
 * Payment body: a fixed payment type and a mutable list of invoice strings.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.pay.domain

data class PayRequest(val paymentType: String, var invoices: MutableList<String>)
