package com.melvelia.nem.ui.productdetail.mobile.recharge.domain

/**
 * Request des extras de la recharge
 */
data class ExtraRequest(val reference: String, var quantity: Int)
