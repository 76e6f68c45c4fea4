package com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain

/**
 * Composite class used to match the response of the web service
 *
 */
data class OfferMigrationResponse(
    var currentOffer: Offer,
    var newOffer: Offer?
)
