/*
 * Request body wrapping the list of option changes to submit.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain

data class AdditionalOptionRequest(var options: MutableList<AdditionalOptionRequestItem>)
