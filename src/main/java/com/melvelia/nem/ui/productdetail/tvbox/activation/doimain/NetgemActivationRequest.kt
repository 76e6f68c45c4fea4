/*
 * Holds the single 4K flag that the presenter passes to the activation use case.
 */
package com.melvelia.nem.ui.productdetail.tvbox.activation.doimain

data class NetgemActivationRequest(
        val isTV4k: Boolean
)
