/*
 * Mutable request body carrying the data and data-roaming on/off flags for an activation update.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation.domain

class ActivationForm {

    var flagData: Boolean = false

    var flagDataRoaming: Boolean = false

}
