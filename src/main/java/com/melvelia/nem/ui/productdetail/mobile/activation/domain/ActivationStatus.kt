/*
 * Status values as the server sends them, matched against ActivationResponse's raw status strings.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation.domain

enum class  ActivationStatus(val status: String)  {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    INPROGRESS_ACTIVE("INPROGRESS_ACTIVE"),
    INPROGRESS_INACTIVE("INPROGRESS_INACTIVE")}
