/*
 * Status strings that the blocked-number adapter compares each item's status against.
 */
@file:JvmName("VoIPBlockedNumbersAdapterAbsKt")

package com.melvelia.nem.ui.productdetail.voip.blockednumbers

const val CREATED = "CREATED"
const val DELETED = "DELETED"
const val ERROR = "ERROR"
const val TRANSMITTED = "TRANSMITTED"
