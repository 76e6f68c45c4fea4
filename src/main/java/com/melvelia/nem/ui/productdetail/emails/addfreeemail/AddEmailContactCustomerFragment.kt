/*
 * Reuses the ContactCustomerFragment screen for the add-free-email case, changing only the title
 * string and the layout it inflates; newInstance creates it with no arguments.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.contactcustomer.ContactCustomerFragment

class AddEmailContactCustomerFragment : ContactCustomerFragment() {

    companion object {
        fun newInstance(): AbsFragment{
            val fragment = AddEmailContactCustomerFragment()

            return fragment
        }
    }

    override fun getScreenTitle(): String {
        return getString(R.string.contact_add_free_email)
    }

    override fun getLayoutResId(): Int {
        return R.layout.email_contact_customer_fragment
    }
}
