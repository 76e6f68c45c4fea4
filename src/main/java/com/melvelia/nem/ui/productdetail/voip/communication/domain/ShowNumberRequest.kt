/*
 * Body of the PATCH that sets the full-number display flag.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

data class ShowNumberRequest(var showFullNumber: Boolean)
