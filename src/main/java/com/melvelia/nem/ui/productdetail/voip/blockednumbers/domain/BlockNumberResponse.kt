/*
 * Carries the server's blocked-number list together with the integer blockedNumbersLeft.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain

data class BlockNumberResponse(val blockedNumbersLeft: Int,
                                val blockedNumbers: ArrayList<BlockNumber>)
