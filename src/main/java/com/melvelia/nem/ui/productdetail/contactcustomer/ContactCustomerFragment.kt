/*
 * Contact screen fragment whose title is a string resource id passed in through newInstance;
 * tapping the phone button adds a ContactUsFragment through HomeFragmentTransaction.
 */
package com.melvelia.nem.ui.productdetail.contactcustomer

import android.os.Bundle
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.contactus.ContactUsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction

open class ContactCustomerFragment : AbsFragment() {

    override fun getLayoutResId(): Int = R.layout.contact_customer_fragment

    override fun getScreenName(): String = "TRUNK_Contact_Us"

    /**
     * arguments!! throws if the fragment was created without newInstance, because the title id
     * exists only in those arguments.
     */
    override fun getScreenTitle(): String = getString(arguments!!.getInt("CONTACT_TITLE_RESID"))

    @OnClick(R.id.contact_phone_button_img)
    fun onPhoneCallClick() {
        HomeFragmentTransaction(activity)
                .add(ContactUsFragment.newInstance(false))
    }

    companion object {
        /**
         * The key written here must match the one getScreenTitle reads.
         */
        fun newInstance(titleResId: Int): ContactCustomerFragment {
            val contactUsFrag = ContactCustomerFragment()
            val args = Bundle()
            args.putInt("CONTACT_TITLE_RESID", titleResId)
            contactUsFrag.arguments = args
            return contactUsFrag
        }
    }
}
