/*
 * Shows an address form with a country spinner, a search field and editable street, complement,
 * zip and city fields, and reads it back as an AddressItem. initial() inflates the layout, binds
 * the ButterKnife handlers, builds the validators and loads the country list.
 * setAddressItem(Identity) fills the spinner and picks a country, and the selection handler then
 * switches between France mode (search field, numeric zip) and manual mode (optional fields
 * shown). Text edits clear that field's error and notify the listener. Losing focus validates the
 * field, and the validators report failures back through handleValidatorException, which shows the
 * error on the matching input layout.
 */
package com.melvelia.nem.ui.common.view.address

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnItemSelected
import butterknife.OnTextChanged
import com.melvelia.nem.R
import com.melvelia.nem.helper.SpinnerHelper
import com.melvelia.nem.ui.common.view.address.validators.AddressValidator
import com.melvelia.nem.ui.common.view.address.validators.CityValidator
import com.melvelia.nem.ui.common.view.address.validators.IValidatorErrorHandler
import com.melvelia.nem.ui.common.view.address.validators.ZipcodeValidator
import com.melvelia.nem.ui.common.view.auto.completion.AutoCompletionFragment
import com.melvelia.nem.ui.common.view.auto.completion.domain.model.AddressItem
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.login.domain.data.Identity
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.Country
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.validation.FieldValidationException
import kotlinx.android.synthetic.main.view_address.view.*

class AddressView : LinearLayout, IAddressItem, IValidatorErrorHandler {
    // The two lists share the same order, so a spinner position built from mCountriesName indexes
    // straight into mCountries.
    private var mCountries: List<Country> = arrayListOf()
    private var mCountriesName: List<String> = arrayListOf()

    // The last loaded address. wasChanged compares against it, and a country reselection restores
    // from it.
    private var mAddressItem: AddressItem? = null
    private lateinit var mZipcodeValidator: ZipcodeValidator
    private lateinit var mCityValidator: CityValidator
    private lateinit var mAddressValidator: AddressValidator
    // Stays true only until the first spinner selection callback has run.
    private var isFirstTimeInitialCountrySpinner: Boolean = true
    private val COUNTRY_CODE_FRANCE = "FR"

    private var mOnDataChangeListener: IOnDataChange? = null


    constructor(context: Context) : super(context) {
        initial()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initial()
    }

    // ButterKnife.bind must follow addView so the inflated child views exist when the handlers are
    // bound. The validators get this view as their error handler.
    private fun initial() {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val addressView = inflate(context, R.layout.view_address, null)
        addView(addressView, layoutParams)
        ButterKnife.bind(this)
        mZipcodeValidator = ZipcodeValidator(context.applicationContext, this)
        mCityValidator = CityValidator(context.applicationContext, this)
        mAddressValidator = AddressValidator(context.applicationContext, this)
        mCountries = StaticDataProvider.getInstance(context.applicationContext).countries
        mCountriesName = getCountriesName(mCountries)
    }

    // Falls back to index 0 when no code matches, for example when countryCode is null or not in
    // the list.
    private fun getSelectedCountryIndex(countryCode: String?): Int {
        for (index in mCountries.indices) {
            val code = mCountries[index].code
            if (code.equals(countryCode, ignoreCase = true)) {
                return index
            }
        }
        return 0
    }

    private fun getCountriesName(countriesData: List<Country>): List<String> {
        val countryName = ArrayList<String>()
        if (countriesData.isNotEmpty()) {
            for (country in countriesData) {
                val name = country.name
                countryName.add(name)
            }
        }
        return countryName
    }

    // Unlike the Identity overload, this leaves the spinner and country selection as they are.
    fun setAddressItem(addressItem: AddressItem) {
        mAddressItem = addressItem
        if (mAddressItem?.fullValue.equals(context.getString(R.string.dont_find_my_address), ignoreCase = true)) {
            showOptionalFields()
        } else {
            hideOptionalFields()
        }
        fillInData(mAddressItem)
    }

    // The spinner must be populated here before any call to getSelectedCountryCode. An item with a
    // null or empty country defaults to France.
    fun setAddressItem(identity: Identity) {
        mAddressItem = identity.addressItem
        val spinnerHelper = SpinnerHelper(context)
        spinnerHelper.setupSimpleSpinner(mCountriesName, sp_country)
        if (StringUtil.isNullOrEmpty(mAddressItem?.country)) {
            sp_country.setSelection(getSelectedCountryIndex(COUNTRY_CODE_FRANCE))
        } else {
            sp_country.setSelection(getSelectedCountryIndex(mAddressItem?.country))
        }
        fillInData(mAddressItem)
    }

    // A null item makes the comparison false, so the optional fields are hidden and every field
    // receives null text. Each setText also fires the matching OnTextChanged handler, which clears
    // that field's error and calls the data-change listener.
    fun fillInData(addressItem: AddressItem?) {
        if (addressItem?.fullValue.equals(context.getString(R.string.dont_find_my_address), ignoreCase = true)) {
            showOptionalFields()
        } else {
            hideOptionalFields()
        }
        edt_address.setText(addressItem?.address1)
        edt_complementary_address.setText(addressItem?.address2)
        edt_zip_code.setText(addressItem?.zipCode)
        edt_village.setText(addressItem?.city)
        edt_complementary_address.setText(addressItem?.address2)
        edt_search_address.setText(addressItem?.fullValue)
    }

    // Every edit clears the field's shown error and notifies the listener. Validation waits until
    // focus is lost.
    @OnTextChanged(R.id.edt_zip_code)
    fun onZipCodeChange() {
        changeValueAndClearError(R.id.edt_zip_code)
    }

    @OnTextChanged(R.id.edt_village)
    fun onCityChange() {
        changeValueAndClearError(R.id.edt_village)
    }

    @OnTextChanged(R.id.edt_address)
    fun onAddress1Change() {
        changeValueAndClearError(R.id.edt_address)
    }

    @OnTextChanged(R.id.edt_complementary_address)
    fun onComplementaryAddressChange() {
        changeValueAndClearError(R.id.edt_complementary_address)
    }

    // Validation runs only when the field loses focus, not when it gains it.
    @OnFocusChange(R.id.edt_zip_code)
    fun onZipCodeFocusChange(isFocus: Boolean) {
        if (isFocus.not()) {
            validateZipCode(edt_zip_code.text.toString())
        }
    }

    // The rule depends on the currently selected country. France uses ZipcodeValidator, and every
    // other country only requires a non-empty value.
    private fun validateZipCode(zipCode: String): Boolean {
        return if (isFrance()) {
            validateZipCodeOfFrance(zipCode)
        } else {
            validateZipCodeOutsideOfFrance(zipCode)
        }
    }

    // Reports the missing value through the same error path the validators use, so it appears on
    // the zip input layout.
    private fun validateZipCodeOutsideOfFrance(zipCode: String): Boolean {
        return if (StringUtil.isNullOrEmpty(zipCode)) {
            handleValidatorException(FieldValidationException(R.id.edt_zip_code, context.getString(R.string.form_field_required)))
            false
        } else true
    }

    private fun validateZipCodeOfFrance(zipCode: String): Boolean {
        return mZipcodeValidator.validate(R.id.edt_zip_code, zipCode)
    }

    private fun isFrance() = COUNTRY_CODE_FRANCE.equals(getSelectedCountryCode(), ignoreCase = true)

    // Reads the country by the spinner position, so the spinner must already hold the
    // mCountriesName list in the same order as mCountries.
    private fun getSelectedCountryCode(): String {
        val pos = sp_country.selectedItemPosition
        return mCountries[pos].code
    }

    @OnFocusChange(R.id.edt_village)
    fun onCityFocusChange(isFocus: Boolean) {
        if (isFocus.not()) {
            validateCity(edt_village.text.toString())
        }
    }

    private fun validateCity(city: String): Boolean {
        return mCityValidator.validate(R.id.edt_village, city)
    }

    @OnFocusChange(R.id.edt_address)
    fun onAddress1FocusChange(isFocus: Boolean) {
        if (isFocus.not()) {
            validateAddress(edt_address.text.toString())
        }
    }

    private fun validateAddress(address: String): Boolean {
        return mAddressValidator.validate(R.id.edt_address, address)
    }

    @OnFocusChange(R.id.edt_complementary_address)
    fun onComplementaryAddressFocusChange(isFocus: Boolean) {
        if (isFocus.not()) {
            validateComplementaryAddress(edt_complementary_address.text.toString())
        }
    }

    // The complementary address is optional: an empty value passes, and only non-empty text goes
    // through AddressValidator.
    private fun validateComplementaryAddress(complementaryAddress: String): Boolean {
        return if (StringUtil.isNullOrEmpty(complementaryAddress)) true
        else mAddressValidator.validate(R.id.edt_complementary_address, complementaryAddress)
    }

    // Called from the text-change handlers, which is also how fillInData and clearDataFields end
    // up notifying the listener.
    private fun changeValueAndClearError(resourceId: Int) {
        clearInputTextFieldValidationErr(resourceId)
        mOnDataChangeListener?.onDataChange()
    }

    override fun getRootedView(): View {
        return this
    }

    // The && chain stops at the first failure, so at most one new error is shown per call. Fields
    // are checked in order: address, zip, city, complement.
    override fun validate(): Boolean {
        return validateAddress(edt_address.text.toString()) &&
                validateZipCode(edt_zip_code.text.toString()) &&
                validateCity(edt_village.text.toString()) &&
                validateComplementaryAddress(edt_complementary_address.text.toString())
    }

    // Relies on AddressItem's equals. gatherAddressInfos trims values and reads the country from
    // the spinner, so spacing changes alone may compare equal.
    override fun wasChanged(): Boolean {
        return gatherAddressInfos() != mAddressItem
    }

    override fun setOnDataChangeListener(onDataChangeCallBack: IOnDataChange) {
        this.mOnDataChangeListener = onDataChangeCallBack
    }

    // Returns true only for the four field ids this view owns and false for any other id. A null
    // message is shown as empty error text.
    override fun handleValidatorException(fieldException: FieldValidationException): Boolean {
        val isThisErrorBelongToMe: Boolean = when (fieldException.fieldId) {
            R.id.edt_address -> {
                showAddressError(fieldException.message ?: "")
                true
            }
            R.id.edt_complementary_address -> {
                showComplementaryAddressError(fieldException.message ?: "")
                true
            }
            R.id.edt_village -> {
                showCityError(fieldException.message ?: "")
                true
            }
            R.id.edt_zip_code -> {
                showZipcodeAddressError(fieldException.message ?: "")
                true
            }
            else -> {
                false
            }
        }
        return isThisErrorBelongToMe
    }

    // Enables error display on the input layout before setting its message.
    private fun showAddressError(msg: String) {
        inputLayout_address.isErrorEnabled = true
        inputLayout_address.error = msg
    }

    private fun showZipcodeAddressError(msg: String) {
        inputLayout_zip_code.isErrorEnabled = true
        inputLayout_zip_code.error = msg
    }

    private fun showCityError(msg: String) {
        inputLayout_village.isErrorEnabled = true
        inputLayout_village.error = msg
    }

    private fun showComplementaryAddressError(msg: String) {
        inputLayout_complementary_address.isErrorEnabled = true
        inputLayout_complementary_address.error = msg
    }


    // Turns error display off and empties the message.
    private fun clearAddressError() {
        inputLayout_address.isErrorEnabled = false
        inputLayout_address.error = ""
    }

    private fun clearZipcodeAddressError() {
        inputLayout_zip_code.isErrorEnabled = false
        inputLayout_zip_code.error = ""
    }

    private fun clearCityError() {
        inputLayout_village.isErrorEnabled = false
        inputLayout_village.error = ""
    }

    private fun clearComplementaryAddressError() {
        inputLayout_complementary_address.isErrorEnabled = false
        inputLayout_complementary_address.error = ""
    }

    // Ids other than the four fields are ignored.
    private fun clearInputTextFieldValidationErr(resourceId: Int) {
        when (resourceId) {
            R.id.edt_address -> {
                clearAddressError()
            }
            R.id.edt_complementary_address -> {
                clearComplementaryAddressError()
            }
            R.id.edt_village -> {
                clearCityError()
            }
            R.id.edt_zip_code -> {
                clearZipcodeAddressError()
            }
        }
    }

    // Ignores position and reads the spinner directly. France shows the search field, hides the
    // optional fields and uses a numeric keyboard for the zip. Any other country hides the search
    // field and shows the fields for manual entry.
    @OnItemSelected(R.id.sp_country)
    fun onSpinnerCountrySelected(position: Int) {
        if (COUNTRY_CODE_FRANCE.equals(getSelectedCountryCode(), ignoreCase = true)) {
            inputLayout_search_address.visibility = View.VISIBLE
            hideOptionalFields()
            edt_zip_code.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            inputLayout_search_address.visibility = View.GONE
            showOptionalFields()
            edt_zip_code.inputType = InputType.TYPE_CLASS_TEXT
        }
        // The first selection event comes from the initial spinner setup and must not touch the fields
        if (!isFirstTimeInitialCountrySpinner) {
            // Reselecting the loaded item's country restores its values, and any other country
            // empties the form. For example, with a FR item, choosing BE clears the fields, and
            // choosing FR again refills them.
            if (mAddressItem?.country.equals(getSelectedCountryCode(), ignoreCase = true)) {/* keep the old value */
                fillInData(mAddressItem)
            } else {
                clearDataFields()
            }
        }
        // Set after the check so only the very first callback skips filling or clearing the
        // fields.
        isFirstTimeInitialCountrySpinner = false
    }

    // Empties every text field, including the search field, then clears the errors on the four
    // validated fields.
    private fun clearDataFields() {
        val empty = ""
        edt_search_address.setText(empty)
        edt_village.setText(empty)
        edt_zip_code.setText(empty)
        edt_address.setText(empty)
        edt_complementary_address.setText(empty)
        clearInputTextFieldValidationErr(R.id.edt_village)
        clearInputTextFieldValidationErr(R.id.edt_zip_code)
        clearInputTextFieldValidationErr(R.id.edt_address)
        clearInputTextFieldValidationErr(R.id.edt_complementary_address)
    }


    private fun hideOptionalFields() {
        address_optional_fields.visibility = View.GONE
    }

    private fun showOptionalFields() {
        address_optional_fields.visibility = View.VISIBLE
    }

    // Builds a new item from the trimmed field texts plus the selected country's code, so the
    // spinner must be populated first.
    fun gatherAddressInfos(): AddressItem {
        val addressItem = AddressItem()
        addressItem.fullValue = edt_search_address.text.toString().trim()
        addressItem.country = getSelectedCountryCode()
        addressItem.zipCode = edt_zip_code.text.toString().trim()
        addressItem.city = edt_village.text.toString().trim()
        addressItem.address1 = edt_address.text.toString().trim()
        addressItem.address2 = edt_complementary_address.text.toString().trim()
        return addressItem
    }

    // When the field holds the "can't find my address" text, autocompletion opens with an empty
    // query instead of that label.
    @OnClick(R.id.edt_search_address)
    fun onSearchAddressFieldClicked() {
        if (edt_search_address.text.toString().equals(context.getString(R.string.dont_find_my_address), ignoreCase = true)) {
            openSearchAddressAutoCompletion("")
        } else {
            openSearchAddressAutoCompletion(edt_search_address.text.toString())
        }
    }

    // The cast requires this view's context to be a FragmentActivity, or it throws
    // ClassCastException.
    private fun openSearchAddressAutoCompletion(address: String) {
        val activity = context as FragmentActivity
        HomeFragmentTransaction(activity).addWithPresentAnim( AutoCompletionFragment.newInstance(address))
    }
}
