/*
 * String values held in the priority field; OTHER_PRIORITY is the default when no hour entry
 * matches.
 */
@file:JvmName("CallAvailabilityDataKt")

package com.melvelia.nem.ui.productdetail.contactcustomer

const val HIGH_PRIORITY = "high"

const val MEDIUM_PRIORITY = "medium"

const val LOW_PRIORITY = "low"

const val OTHER_PRIORITY = "other"
