package com.melvelia.nem.ui.productdetail.mobile.recharge.domain

/**
 * Request de la liste des extras de la recharge
 */
data class ListExtraRequest(val extras: List<ExtraRequest>)
