/*
 * Declares a class with no properties or members.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

class RefreshMobileActivationInternet(
)
