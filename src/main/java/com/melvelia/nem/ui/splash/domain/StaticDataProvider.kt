package com.melvelia.nem.ui.splash.domain

import android.content.Context
import com.melvelia.nem.cache.StaticSerializationCache
import com.melvelia.nem.ui.splash.domain.data.Constants
import com.melvelia.nem.ui.splash.domain.data.Country
import com.melvelia.nem.ui.splash.domain.data.Globals
import com.melvelia.nem.ui.splash.domain.data.KeyValueItem
import com.melvelia.nem.ui.splash.domain.data.MobileStore
import com.melvelia.nem.ui.splash.domain.data.Pattern
import com.melvelia.nem.ui.splash.domain.data.PhoneNumber
import com.melvelia.nem.ui.splash.domain.data.StaticResponse

/**
 * Holds one StaticResponse for the whole app. Every getter tolerates missing data and returns
 * null, an empty list or "" when nothing is loaded.
 */
class StaticDataProvider {
    private var staticData: StaticResponse? = null

    fun getLoginRegexPattern(): Pattern? {
        return staticData?.controls?.login?.pattern
    }

    fun getPasswordRegexPattern(): Pattern? {
        return staticData?.controls?.password?.pattern
    }

    fun getPotentialSpamWords(): List<String> {
        val result = mutableListOf<String>()
        // Always have the empty string
        result.add("")
        // Potential words are appended after the leading "", which always stays at index 0.
        staticData?.constants?.spam?.potentialSpam?.let {
            result.addAll(it)
        }
        return result
    }

    fun getProvenSpamWords(): List<String> {
        return staticData?.constants?.spam?.provenSpam ?: emptyList()
    }

    /**
     * Positional list of pattern, pattern2, pattern3. It is empty when email controls are absent.
     */
    fun getEmailRegexPattern(): List<Pattern> {
        val email = staticData?.controls?.email
        val result = mutableListOf<Pattern>()
        email?.let {
            result.add(it.pattern)
            result.add(it.pattern2)
            result.add(it.pattern3)
        }
        return result
    }

    fun getEmailLengthPattern(): Pattern? {
        return staticData?.controls?.email?.localPart
    }

    /**
     * Same as getEmailRegexPattern with pattern4 appended at index 3.
     */
    fun getEmailRegexAntiSpamPattern(): List<Pattern> {
        val email = staticData?.controls?.email
        val result = mutableListOf<Pattern>()
        email?.let {
            result.add(it.pattern)
            result.add(it.pattern2)
            result.add(it.pattern3)
            result.add(it.pattern4)
        }
        return result
    }

    fun getEmailPattern4(): Pattern? {
        return staticData?.controls?.email?.pattern4
    }

    fun getPhoneNumberPattern(): PhoneNumber? {
        return staticData?.controls?.phoneNumber
    }

    /**
     * The order is frenchFix, frenchMobile, international, and absent entries are skipped, so
     * positions shift. For example, with no frenchMobile the result is [frenchFix, international].
     */
    fun getPhoneNumberPatternList(): List<Pattern> {
        val phoneNumber = staticData?.controls?.phoneNumber
        val result = mutableListOf<Pattern>()
        phoneNumber?.let {
            it.frenchFix?.pattern?.let { pattern -> result.add(pattern) }
        }

        phoneNumber?.let {
            it.frenchMobile?.pattern?.let { pattern -> result.add(pattern) }
        }

        phoneNumber?.let {
            it.international?.pattern?.let { pattern -> result.add(pattern) }
        }
        return result
    }

    /**
     * The order is pattern, min, max. Any null entry is left out, so callers cannot rely on fixed
     * indexes.
     */
    fun getFirstNamePattern(): List<Pattern> {
        val firstName = staticData?.controls?.firstName
        val result = mutableListOf<Pattern>()
        firstName?.let {
            it.pattern?.let { pattern -> result.add(pattern) }
        }

        firstName?.let {
            it.min?.let { pattern -> result.add(pattern) }
        }

        firstName?.let {
            it.max?.let { pattern -> result.add(pattern) }
        }
        return result
    }

    /**
     * The order here is pattern, max, min, unlike getFirstNamePattern which uses pattern, min,
     * max. Skipped nulls shift the later entries.
     */
    fun getNamePattern(): List<Pattern> {
        val name = staticData?.controls?.name
        val result = mutableListOf<Pattern>()
        name?.let {
            it.pattern?.let { pattern -> result.add(pattern) }
        }

        name?.let {
            it.max?.let { pattern -> result.add(pattern) }
        }

        name?.let {
            it.min?.let { pattern -> result.add(pattern) }
        }
        return result
    }

    fun getZipCodePattern(): Pattern? {
        return staticData?.controls?.zipCode?.pattern
    }

    fun getAddressPattern(): Pattern? {
        return staticData?.controls?.address?.pattern
    }

    /**
     * The order is pattern, then min. A missing entry shortens the list.
     */
    fun getCityPattern(): List<Pattern> {
        val city = staticData?.controls?.city
        val result = mutableListOf<Pattern>()
        city?.let {
            it.pattern?.let { pattern -> result.add(pattern) }
        }

        city?.let {
            it.min?.let { pattern -> result.add(pattern) }
        }
        return result
    }


    fun getPhoneNumberFrenchRegex(): Pattern? {
        return getPhoneNumberPattern()?.french?.pattern
    }

    fun getAnsweringObjectPattern(): Pattern? {
        return staticData?.controls?.answeringSubject?.pattern
    }

    fun getContactUsUrl(): String {
        return staticData?.constants?.url?.contactUs ?: ""
    }

    fun getMediatorUrl(): String {
        return staticData?.constants?.url?.mediator ?: ""
    }

    fun getOfferUrl(): String {
        return staticData?.constants?.url?.melvelia ?: ""
    }

    fun getForgottenPasswordUrl(): String {
        return staticData?.constants?.url?.forgottenPassword ?: ""
    }

    fun getTerminationFessUrl(): String {
        return staticData?.constants?.url?.terminationFees ?: ""
    }

    fun getAssistanceUrl(): String {
        return staticData?.constants?.url?.assistance ?: ""
    }

    fun getServiceStatusUrl(): String {
        return staticData?.constants?.url?.serviceStatus ?: ""
    }

    fun getGlobals(): Globals? {
        return staticData?.constants?.globals
    }

    fun getMobileStore(): MobileStore? {
        return staticData?.constants?.mobileStore
    }

    fun getConstants(): Constants? {
        return staticData?.constants
    }

    fun getCivility(): List<KeyValueItem> {
        return staticData?.constants?.civility ?: emptyList()
    }

    fun getCountries() : List<Country> {
        return staticData?.constants?.countries ?: emptyList()
    }

    fun getSso() : List<KeyValueItem> {
        return staticData?.constants?.sSO ?: emptyList()
    }

    fun getSsoMobile(): String = getSsoFromKey("MOBILE")

    fun getSatelliteExtra(): List<KeyValueItem> = staticData?.constants?.satelliteExtra ?: emptyList()

    /**
     * Keys are matched ignoring case. Returns "" when the key is absent.
     */
    fun getSatelliteExtraActivationDay(): String =
        getSatelliteExtra().find { "ACTIVATION_DAY".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraGigaBooster(): String =
        getSatelliteExtra().find { "GIGA_BOOSTER".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraGigaSup(): String =
        getSatelliteExtra().find { "GIGA_SUP".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraReset(): String =
        getSatelliteExtra().find { "RESET".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraNoctambule(): String =
        getSatelliteExtra().find { "NOCTAMBULE".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraPriorityReset(): String =
        getSatelliteExtra().find { "PRIORITY_RESET".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraVegaReset(): String =
        getSatelliteExtra().find { "VEGA_RESET".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraVegaBooster(): String =
        getSatelliteExtra().find { "VEGA_BOOSTER".equals(it.key, true) }?.value
            ?: ""

    fun getState(): List<KeyValueItem> = staticData?.constants?.state ?: emptyList()

    /**
     * Codes are matched ignoring case, and the first match wins. An unknown code is returned
     * unchanged, e.g. "XX" gives "XX".
     */
    fun getCountryName(countryCode: String): String {
        val countries = getCountries()
        var result = countryCode
        for (country in countries) {
            if (country.code.equals(countryCode, true)) {
                result = country.name
                break
            }
        }
        return result
    }

    /**
     * Keys are matched ignoring case. An unknown payment method yields "".
     */
    fun getPaymentMethod(paymentMethod: String): String {
        val paymentMethods = staticData?.constants?.paymentType ?: listOf()
        for (pm in paymentMethods) {
            if (paymentMethod.equals(pm.key, true)) {
                return pm.value
            }
        }
        return ""
    }

    /**
     * The first key matching case-insensitively wins. Returns "" when none matches or no SSO list
     * is loaded.
     */
    fun getSsoFromKey(key: String): String {
        getSso().forEach {
            if (it.key.equals(key, true)) {
                return it.value
            }
        }
        return ""
    }

    companion object {

        private var mStaticDataProvider: StaticDataProvider? = null

        /**
         * The cache is read only when this call creates the instance. Later calls ignore the
         * context and return the same object, even if updateStatic has since replaced its data.
         */
        fun getInstance(context: Context): StaticDataProvider {
            if (mStaticDataProvider == null) {
                mStaticDataProvider = StaticDataProvider()
                // If updateStatic ran first, the instance already exists and this cache read never
                // happens.
                mStaticDataProvider!!.staticData = StaticSerializationCache(context).getStaticData()
            }
            return mStaticDataProvider!!
        }

        fun updateStatic(staticData: StaticResponse) {
            if (mStaticDataProvider == null) {
                mStaticDataProvider = StaticDataProvider()
            }
            // Swaps the data in place, so callers already holding the instance see the new values
            // on their next getter call.
            mStaticDataProvider!!.staticData = staticData
        }
    }

}
