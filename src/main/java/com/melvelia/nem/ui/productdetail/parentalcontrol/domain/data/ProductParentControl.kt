/*
 * Plain holder for a parental-control product as returned by ParentalApi: link, detail strings and
 * minimum configuration.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data

import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

class ProductParentControl(
        val externalLink: ExternalLink,
        val details: ArrayList<String>,
        val minimumConfiguration: MinimumConfiguration
)
