/*
 * Callback fired when an address item's input data changes.
 */
package com.melvelia.nem.ui.common.view.address

interface IOnDataChange {
    fun onDataChange()
}
