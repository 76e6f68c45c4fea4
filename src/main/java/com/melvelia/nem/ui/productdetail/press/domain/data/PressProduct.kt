/*
 * Press product as returned by the API; properties is non-null and the other references are
 * nullable. Unlike its nested types, this class is not Parcelable.
 */
package com.melvelia.nem.ui.productdetail.press.domain.data

data class PressProduct (var id: String?,
                         var type: String?,
                         var name: String?,
                         var isActivated: Boolean,
                         var promoCode: String?,
                         var stateInfo: String?,
                         var properties: PressProperties,
                         var externalLink: ExternaLinkWithTitle?)
