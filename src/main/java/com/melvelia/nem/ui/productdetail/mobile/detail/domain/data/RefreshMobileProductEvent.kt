/*
 * Carries one url string, empty by default.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

data class RefreshMobileProductEvent(var url: String = "")
