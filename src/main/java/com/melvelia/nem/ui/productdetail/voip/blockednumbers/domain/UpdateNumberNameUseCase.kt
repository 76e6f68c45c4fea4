/*
 * Fills in each blocked number's name from the device contacts as a background use case whose
 * result the presenter shows. It loads all contacts once and keys each lookup by the number passed
 * through ContactUtils.formatMobileNumber.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain

import android.content.Context

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import com.melvelia.nem.utils.ContactUtils
import com.melvelia.nem.utils.StringUtil

import java.io.IOException

internal class UpdateNumberNameUseCase(context: Context, private val blockedNumbers : List<BlockNumber>?) : AbsUseCase<List<BlockNumber>>() {

    private val context: Context = context

    override fun getMethod(): Method {
        return Method.POST
    }

    @Throws(UseCaseException::class, IOException::class)
    override fun executeBackgroundWork(): List<BlockNumber>? {

        // A null or empty list is returned unchanged without reading contacts.
        if (blockedNumbers != null && blockedNumbers.isNotEmpty()) {
            //We get the contact aggregated by phone number
            val contacts = ContactUtils.getAllContacts(context)
            //Here we inject contact names in the list
            blockedNumbers.forEach {
                // Entries with no number are skipped, and unmatched entries keep the name they
                // already had.
                if(!StringUtil.isNullOrEmpty(it.numbers)){
                    val formattedNumber = ContactUtils.formatMobileNumber(it.numbers)
                    if(contacts.containsKey(formattedNumber)) {
                        val contactName = contacts[formattedNumber]!!.name
                        // Sets the name on the caller's own BlockNumber objects, so anyone holding
                        // them sees the change.
                        it.name = contactName
                    }
                }
            }
        }

        return blockedNumbers
    }

}
