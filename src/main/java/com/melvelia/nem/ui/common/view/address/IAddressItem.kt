/*
 * Contract for a form section that validates input, detects edits, reports changes and exposes its
 * view.
 */
package com.melvelia.nem.ui.common.view.address

import android.view.View

interface IAddressItem {
    fun validate(): Boolean

    fun wasChanged(): Boolean

    fun setOnDataChangeListener(onDataChangeCallBack: IOnDataChange)

    fun getRootedView(): View
}
