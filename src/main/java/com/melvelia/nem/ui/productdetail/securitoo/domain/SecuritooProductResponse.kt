/*
 * Securitoo product payload that pairs an activation key with an external link.
 */
package com.melvelia.nem.ui.productdetail.securitoo.domain

import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

data class SecuritooProductResponse(
    val activationKey: String,
    val externalLink: ExternalLink
)
