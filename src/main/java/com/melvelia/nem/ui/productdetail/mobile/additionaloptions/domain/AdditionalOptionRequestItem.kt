/*
 * One option change: the option code and its desired active state.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain

data class AdditionalOptionRequestItem(val code: String, val active: Boolean)
