/*
 * Constant string codes for the call, data and SMS consumption types.
 */
@file:JvmName("ConsumptionKt")

package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

const val TYPE_CALL = "VOIX"
const val TYPE_DATA = "DATA"
const val TYPE_SMS = "SMS"
