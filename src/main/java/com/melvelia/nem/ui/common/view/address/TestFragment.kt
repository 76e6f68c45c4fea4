/*
 * A fragment that hosts the identity, address and contact views from modify_address_base_layout
 * and registers itself as the data-change listener for all three. Its change handler is empty, its
 * screen name is blank and its title is fixed.
 */
package com.melvelia.nem.ui.common.view.address

import android.os.Bundle
import android.view.View

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.address.data.ContactInfo

import kotlinx.android.synthetic.main.modify_address_base_layout.*

class TestFragment : AbsFragment(), IOnDataChange{

    // Only the address and contact views are given data here; the identity view loads the same
    // repository identity itself when it is constructed.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val identity = AuthRepository.getInstance().userIdentity
        mIdentityView.setOnDataChangeListener(this)
        mAddressView.setAddressItem(identity)
        mAddressView.setOnDataChangeListener(this)
        mContactView.setContact(ContactInfo(identity.phone, identity.email))
        mContactView.setOnDataChangeListener(this)
    }

    override fun onDataChange() {

    }

    override fun getScreenName(): String {
        return ""
    }

    override fun getScreenTitle(): String {
        return "test modify"
    }

    override fun getLayoutResId(): Int {
        return R.layout.modify_address_base_layout
    }
}
