/*
 * Collects the user's identity and postal address from two input views. The submit button stays
 * enabled only while both views validate, and a click builds a ReceiveByLetterParam from the views
 * and the fragment arguments and passes it to the presenter. onCreateFinished does the setup: it
 * registers with the default EventBus, seeds the address view from the stored identity and asks
 * the subclass for its presenter. AddressItem events posted on the bus are written into the
 * address view until onDestroyView unregisters.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier

import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.address.IOnDataChange
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam
import com.melvelia.nem.ui.login.domain.data.Identity
import com.melvelia.nem.utils.validation.FieldValidationException

import kotlinx.android.synthetic.main.modify_address_base_layout.btnSubmit
import kotlinx.android.synthetic.main.modify_address_base_layout.mAddressView as view_mAddressView
import kotlinx.android.synthetic.main.modify_address_base_layout.mIdentityView as view_mIdentityView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class ReceiveByLetterFragment : AbsFragment(), ReceiveByLetterContract.View, IOnDataChange {

    override fun getLayoutResId() = R.layout.modify_address_base_layout
    override fun getScreenName(): String = "TRUNK_Base"
    override fun getScreenTitle(): String = getString(R.string.input_address_title)

    /**
     * Null until onCreateFinished runs, and while it is null a submit click sends nothing.
     */
    var mPresenter: ReceiveByLetterPresenter? = null

    var mIdentity: Identity? = null

    /**
     * Type value put on every request built by gatherRequestParameter.
     */
    val LETTER_TYPE = "LETTER"

    override fun onCreateFinished() {
        super.onCreateFinished()
        EventBus.getDefault().register(this)

        // The `!!` two lines below throws if no identity is stored at this point.
        mIdentity = mAuthRepository.userIdentity

        view_mIdentityView.setOnDataChangeListener(this)
        view_mAddressView.setAddressItem(mIdentity!!)
        view_mAddressView.setOnDataChangeListener(this)
        mPresenter = createPresenter()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDataChange() {
        // `&&` short-circuits, so the address view is not validated while the identity view is
        // invalid.
        val isValid = view_mIdentityView.validate() && view_mAddressView.validate()
        btnSubmit.isEnabled = isValid
    }

    override fun handlerValidationException(fieldValidationExceptions: MutableList<FieldValidationException>): Boolean {
        // Both views always see the exceptions. The result is true when either view handled them.
        return view_mIdentityView.handleValidatorException(fieldValidationExceptions) or
                view_mAddressView.handleValidatorException(fieldValidationExceptions)
    }

    /**
     * Same check as onDataChange, but it leaves the submit button as it is.
     */
    override fun validate(): Boolean {
        return view_mIdentityView.validate() && view_mAddressView.validate()
    }

    /**
     * Called once in each onCreateFinished, so each subclass picks the presenter that receives the
     * request.
     */
    protected abstract fun createPresenter(): ReceiveByLetterPresenter

    override fun showSuccessMessageAndBackToPreviousScreen() {
    }

    /**
     * Reads the views' current contents on every call, and subclasses may override it to change
     * the request.
     */
    open fun gatherRequestParameter(): ReceiveByLetterParam {
        val param = ReceiveByLetterParam()
        val viewIdentity = view_mIdentityView.gatherInfos()
        val viewAddress = view_mAddressView.gatherAddressInfos()

        // With no arguments, or no PRODUCT_ID among them, the product id sent is the empty string.
        param.withUserId(mAuthRepository.userId)
                .withType(LETTER_TYPE)
                .withProductId(productId)
                .withFirstName(viewIdentity.firstName)
                .withLastName(viewIdentity.lastName)
                .withCivility(viewIdentity.civility)
                .withCountry(viewAddress.country)
                .withZipCode(viewAddress.zipCode)
                .withCity(viewAddress.city)
                .withAddress1(viewAddress.address1)
                .withAddress2(viewAddress.address2)

        // offerKey is only assigned when the arguments exist and contain PRODUCT_INFO, otherwise
        // it is left untouched.
        val args = arguments
        if (args != null) {
            if (args.containsKey("PRODUCT_INFO")) {
                param.offerKey = args.getString("PRODUCT_INFO")
            }
        }
        return param
    }

    /**
     * EventBus calls this for each posted AddressItem, but only between register in
     * onCreateFinished and unregister in onDestroyView.
     */
    @Subscribe
    fun onAddressSelected(item: AddressItem) {
        view_mAddressView.fillInData(item)
    }

    @OnClick(R.id.btnSubmit)
    fun onButtonSendClicked() {
        mPresenter?.buyADSLByLetter(gatherRequestParameter())
    }

    /**
     * Computed again from the arguments on every access.
     */
    private val productId get() = arguments?.getString("PRODUCT_ID") ?: ""
}
