/*
 * A compound LinearLayout that edits a user's civility, first name and last name, seeded from the
 * identity held by AuthRepository when the view is constructed. The spinner shows civility labels
 * while a parallel key list maps the selected position back to a key. gatherInfos builds a new
 * Identity from the current widgets, and wasChanged compares it with the stored one. Text and
 * selection events notify an optional listener. Two validators are given this view as their error
 * handler, and handleValidatorException shows each failure on the matching input layout.
 */
package com.melvelia.nem.ui.common.view.address

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import butterknife.ButterKnife
import butterknife.OnFocusChange
import butterknife.OnItemSelected
import butterknife.OnTextChanged

import com.melvelia.nem.R
import com.melvelia.nem.helper.SpinnerHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.view.address.validators.FirstNameValidator
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler
import com.melvelia.nem.ui.common.view.address.validators.LastNameValidator
import com.melvelia.nem.ui.login.domain.data.Identity
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.validation.FieldValidationException

import kotlinx.android.synthetic.main.view_identity.view.*

class IdentityView : LinearLayout, IAddressItem, IValidatorErrorHandler {

    // Snapshot of the user identity taken once in initial(); it is the baseline for wasChanged and
    // the fallback civility in gatherInfos.
    private lateinit var mIdentity: Identity

    // Labels and keys are filled in the same loop, so index i in both lists refers to the same
    // civility entry; the spinner shows labels, but keys are what get stored.
    private val mCivilities: MutableList<String> = ArrayList()
    private val mCivilityKeys: MutableList<String> = ArrayList()
    private var mOnDataChangeListener: IOnDataChange? = null

    private lateinit var mFirstNameValidator: FirstNameValidator
    private lateinit var mLastNameValidator: LastNameValidator

    constructor(context: Context) : super(context) {
        initial()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initial()
    }

    // The order matters here. The identity and validators must exist before the layout is filled,
    // and ButterKnife.bind must come after inflation so the annotated handlers attach to the
    // inflated fields.
    private fun initial() {
        mIdentity = AuthRepository.getInstance().userIdentity
        orientation = VERTICAL
        val validatorErrorHandler = this
        mFirstNameValidator = FirstNameValidator(context.applicationContext, validatorErrorHandler)
        mLastNameValidator = LastNameValidator(context.applicationContext, validatorErrorHandler)
        addView(inflate(context, R.layout.view_identity, null))
        ButterKnife.bind(this)
        // Filling runs after binding, so the setText calls fire onFirstNameChange and
        // onLastNameChange. The data-change listener is still null at that point, so only the
        // error-clearing part has an effect.
        fillInData()
    }

    private fun fillInData() {
        initCivilities()
        initialSpinner()
        edt_first_name.setText(mIdentity!!.firstName)
        edt_last_name.setText(mIdentity!!.lastName)
    }

    private fun initialSpinner() {
        SpinnerHelper(context).setupSimpleSpinner(mCivilities, spCivilities)
        val selectedCivility = mIdentity!!.civility
        val selectedCivilityIndex = getSelectedCivilityIndex(mCivilityKeys, selectedCivility)
        spCivilities.setSelection(selectedCivilityIndex)
    }

    // Linear search by key that returns 0, the first entry, when the current civility is null,
    // empty or not found. For keys [a, b, c] and a current value of b, the result is 1.
    private fun getSelectedCivilityIndex(civilities: List<String>,
                                         currentCivility: String): Int {
        var selectedIndex = 0
        if (!StringUtil.isNullOrEmpty(currentCivility)) {
            for (i in civilities.indices) {
                if (currentCivility == civilities[i]) {
                    selectedIndex = i
                    break
                }
            }
        }
        return selectedIndex
    }

    private fun initCivilities() {
        val dataProvider = StaticDataProvider.getInstance(context)
        val civilities = dataProvider.civility

        // A null civility list leaves both lists empty, so the spinner has no items and
        // gatherInfos keeps the stored civility.
        if (civilities != null) {
            for (item in civilities) {
                mCivilities.add(item.value)
                mCivilityKeys.add(item.key)
            }
        }
    }

    override fun setOnDataChangeListener(onDataChangeCallBack: IOnDataChange) {
        mOnDataChangeListener = onDataChangeCallBack
    }

    // The && short-circuits, so the last name is validated only when the first name passes.
    override fun validate(): Boolean {
        return (mFirstNameValidator.validate(R.id.edt_first_name, edt_first_name.text.toString())
                && mLastNameValidator.validate(R.id.edt_last_name, edt_last_name.text.toString()))
    }

    override fun wasChanged(): Boolean {
        val newIdentity = gatherInfos()
        return !newIdentity.isEqualShortenIdentity(mIdentity)
    }

    // getOrNull guards the spinner position. With no selection the position is -1
    // (AdapterView.INVALID_POSITION), and with an empty key list every position misses, so the
    // original civility is kept instead of an exception being thrown.
    fun gatherInfos(): Identity {
        val newIdentity = Identity()
        newIdentity.firstName = edt_first_name.text.toString()
        newIdentity.lastName = edt_last_name.text.toString()
        newIdentity.civility = mCivilityKeys.getOrNull(spCivilities.selectedItemPosition) ?: mIdentity.civility
        return newIdentity
    }

    // Validates the trimmed text on every focus change, gained or lost, so an error can appear as
    // soon as the user leaves the field.
    @OnFocusChange(R.id.edt_first_name)
    fun onFirstNameChangeFocus(hasFocus: Boolean) {
        val userInput: String = edt_first_name.text.toString()
        mFirstNameValidator.validate(R.id.edt_first_name, userInput.trim())
    }

    @OnFocusChange(R.id.edt_last_name)
    fun onLastNameChangeFocus(hasFocus: Boolean) {
        val userInput: String = edt_last_name.text.toString()
        mLastNameValidator.validate(R.id.edt_last_name, userInput.trim())
    }

    // Any edit counts as a change for the listener and removes the current error until the next
    // validation.
    @OnTextChanged(R.id.edt_first_name)
    fun onFirstNameChange() {
        mOnDataChangeListener?.onDataChange()
        clearFirstNameErr()
    }

    @OnTextChanged(R.id.edt_last_name)
    fun onLastNameChange() {
        mOnDataChangeListener?.onDataChange()
        clearLastNameErr()
    }

    @OnItemSelected(R.id.spCivilities)
    fun onCivilitiesChange() {
        mOnDataChangeListener?.onDataChange()
    }

    // Maps the failing field id to its input layout and returns false for any other id, telling
    // the caller the error was not shown here. A null message becomes empty error text.
    override fun handleValidatorException(fieldException: FieldValidationException): Boolean {
        var handled = true
        when (fieldException.fieldId) {
            R.id.edt_first_name -> showFirstNameErr(fieldException.message ?: "")
            R.id.edt_last_name -> showLastNameErr(fieldException.message ?: "")
            else -> handled = false
        }
        return handled
    }

    // The error text and the enabled flag are set together; the clear methods undo both.
    private fun showFirstNameErr(err: String) {
        inputLayout_first_name.error = err
        inputLayout_first_name.isErrorEnabled = true
    }

    private fun clearFirstNameErr() {
        inputLayout_first_name.error = null
        inputLayout_first_name.isErrorEnabled = false
    }

    private fun showLastNameErr(err: String) {
        inputLayout_last_name.error = err
        inputLayout_last_name.isErrorEnabled = true
    }

    private fun clearLastNameErr() {
        inputLayout_last_name.error = null
        inputLayout_last_name.isErrorEnabled = false
    }

    // Returns the view itself, because it is both the address item and its own root view.
    override fun getRootedView(): View {
        return this
    }
}
