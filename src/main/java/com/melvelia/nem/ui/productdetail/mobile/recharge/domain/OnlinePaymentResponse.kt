/*
 * Holds the single url returned by the online payment request.
 */
package com.melvelia.nem.ui.productdetail.mobile.recharge.domain

data class OnlinePaymentResponse(val url: String)
