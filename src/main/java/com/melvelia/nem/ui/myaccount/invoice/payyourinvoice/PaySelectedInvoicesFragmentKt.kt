/*
 * Request code linking the payment web view launch to its result.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice

const val PAYMENT_REJECTED_INVOICE = 1;
