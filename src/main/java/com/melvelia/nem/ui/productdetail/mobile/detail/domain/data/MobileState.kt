/*
 * Five states, each carrying a string value equal to its constant name.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain.data

enum class MobileState(var value: String) {
    IN_ACTIVATION("IN_ACTIVATION"),
    ACTIVE("ACTIVE"),
    SUSPENDED("SUSPENDED"),
    IN_CANCELLATION("IN_CANCELLATION"),
    CANCELLED("CANCELLED")
}
