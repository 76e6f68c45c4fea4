/*
 * Contract for a unit of work that is started by a single no-argument execute call.
 */
package com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.domain

interface MelveliaTask {
    fun execute()
}
