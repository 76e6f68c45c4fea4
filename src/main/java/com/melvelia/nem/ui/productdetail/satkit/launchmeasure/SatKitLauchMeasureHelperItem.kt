/*
 * Holds what one helper card shows (its title, description and drawable) and the help entry it
 * opens.
 */
package com.melvelia.nem.ui.productdetail.satkit.launchmeasure

import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.HelpItem

data class SatKitLauchMeasureHelperItem(val title: String, val description: String, val drawableId: Int, val helpItem: HelpItem)
