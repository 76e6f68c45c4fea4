/*
 * Box-list reply: boxes may be null, and externalLink is required.
 */
package com.melvelia.nem.ui.productdetail.tvbox.domain

import com.melvelia.nem.ui.productdetail.emails.domain.data.ExternalLink

data class MultiTVBoxResponse(
    var boxes: List<MultiTVBox>?,
    var externalLink: ExternalLink)
