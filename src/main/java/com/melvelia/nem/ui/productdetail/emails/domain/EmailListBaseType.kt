/*
 * Pairs a mutable integer type tag with an untyped object, both replaceable after construction.
 */
package com.melvelia.nem.ui.productdetail.emails.domain

data class EmailListBaseType(var itemType: Int, var obj:Any) {}
