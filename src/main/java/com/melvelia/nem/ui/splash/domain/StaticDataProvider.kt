/*
 * Holds one process-wide StaticResponse and answers lookups into it: validation patterns from its
 * controls branch, and URLs and key/value lists from its constants branch. The companion's
 * getInstance creates the single instance on first use and fills it from StaticSerializationCache,
 * while updateStatic replaces the held response and creates the instance if needed. The getters
 * use safe calls, so before any data is set, or when a branch is null, they give null, an empty
 * list or an empty string instead of throwing. If updateStatic runs before getInstance, the cache
 * is never read, because the instance already exists.
 */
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

class StaticDataProvider {
    /**
     * Null until the companion sets it; every getter reads it again on each call, so a later
     * updateStatic is seen at once.
     */
    private var staticData: StaticResponse? = null

    fun getLoginRegexPattern(): Pattern? {
        return staticData?.controls?.login?.pattern
    }

    val passwordRegexPattern: Pattern? get() {
        return staticData?.controls?.password?.pattern
    }

    /**
     * The result is never empty: with potentialSpam ["a", "b"] it is ["", "a", "b"], and with no
     * data it is [""].
     */
    fun getPotentialSpamWords(): List<String> {
        val result = mutableListOf<String>()
        // Always have the empty string
        result.add("")
        staticData?.constants?.spam?.potentialSpam?.let {
            result.addAll(it)
        }
        return result
    }

    fun getProvenSpamWords(): List<String> {
        return staticData?.constants?.spam?.provenSpam ?: emptyList()
    }

    /**
     * Gives pattern, pattern2 and pattern3 in that order, or an empty list when the email branch
     * is null.
     */
    val emailRegexPattern: List<Pattern> get() {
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
     * Same as emailRegexPattern plus pattern4 as the fourth entry, so it has either 4 entries or
     * 0.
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

    val phoneNumberPattern: PhoneNumber? get() {
        return staticData?.controls?.phoneNumber
    }

    /**
     * The order is frenchFix, frenchMobile, international, and each is added only when both the
     * entry and its pattern are non-null, so the list holds 0 to 3 patterns.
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
     * The order is pattern, min, max, and a null entry is skipped; a caller reading by position
     * must allow for the shift.
     */
    val firstNamePattern: List<Pattern> get() {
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
     * The order here is pattern, max, min, which differs from firstNamePattern.
     */
    val namePattern: List<Pattern> get() {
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

    val zipCodePattern: Pattern? get() {
        return staticData?.controls?.zipCode?.pattern
    }

    val addressPattern: Pattern? get() {
        return staticData?.controls?.address?.pattern
    }

    /**
     * Only pattern and min are read here, so the list holds at most two entries.
     */
    val cityPattern: List<Pattern> get() {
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


    /**
     * Reads the french entry of phoneNumberPattern, which is not one of the three entries used by
     * getPhoneNumberPatternList.
     */
    val phoneNumberFrenchRegex: Pattern? get() {
        return phoneNumberPattern?.french?.pattern
    }

    fun getAnsweringObjectPattern(): Pattern? {
        return staticData?.controls?.answeringSubject?.pattern
    }

    /**
     * Each URL getter returns an empty string when the constants, url or field is null.
     */
    val contactUsUrl: String get() {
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

    val assistanceUrl: String get() {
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

    val constants: Constants? get() {
        return staticData?.constants
    }

    val civility: List<KeyValueItem> get() {
        return staticData?.constants?.civility ?: emptyList()
    }

    val countries: List<Country> get() {
        return staticData?.constants?.countries ?: emptyList()
    }

    fun getSso() : List<KeyValueItem> {
        return staticData?.constants?.getsSO() ?: emptyList()
    }

    /**
     * Uses the same case-insensitive first-match lookup as getSsoFromKey, so a key of "mobile"
     * also matches.
     */
    val ssoMobile: String get() = getSsoFromKey("MOBILE")

    val satelliteExtra: List<KeyValueItem> get() = staticData?.constants?.satelliteExtra ?: emptyList()

    /**
     * Each satellite extra getter takes the first entry whose key matches ignoring case and
     * returns "" when none matches; for example, key "Activation_Day" matches here.
     */
    val satelliteExtraActivationDay: String get() =
        satelliteExtra.find { "ACTIVATION_DAY".equals(it.key, true) }?.value
            ?: ""

    val satelliteExtraGigaBooster: String get() =
        satelliteExtra.find { "GIGA_BOOSTER".equals(it.key, true) }?.value
            ?: ""

    val satelliteExtraGigaSup: String get() =
        satelliteExtra.find { "GIGA_SUP".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraReset(): String =
        satelliteExtra.find { "RESET".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraNoctambule(): String =
        satelliteExtra.find { "NOCTAMBULE".equals(it.key, true) }?.value
            ?: ""

    fun getSatelliteExtraPriorityReset(): String =
        satelliteExtra.find { "PRIORITY_RESET".equals(it.key, true) }?.value
            ?: ""

    val satelliteExtraVegaReset: String get() =
        satelliteExtra.find { "VEGA_RESET".equals(it.key, true) }?.value
            ?: ""

    val satelliteExtraVegaBooster: String get() =
        satelliteExtra.find { "VEGA_BOOSTER".equals(it.key, true) }?.value
            ?: ""

    val state: List<KeyValueItem> get() = staticData?.constants?.state ?: emptyList()

    /**
     * Scans countries for the first code that matches ignoring case; when nothing matches, the
     * input comes back unchanged, so "XX" with no such country gives "XX".
     */
    fun getCountryName(countryCode: String): String {
        val countries = countries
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
     * Returns the value of the first paymentType entry whose key matches ignoring case, or "" when
     * none matches or no data is loaded.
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
     * The return inside forEach leaves the whole function at the first match, so later duplicate
     * keys are never read.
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

        /**
         * Created lazily by either companion method and shared by every caller; there is no
         * locking around its creation.
         */
        private var mStaticDataProvider: StaticDataProvider? = null

        /**
         * The cache is read only on the call that creates the instance; later calls ignore
         * context, and updateStatic replaces the data from then on.
         */
        fun getInstance(context: Context): StaticDataProvider {
            if (mStaticDataProvider == null) {
                mStaticDataProvider = StaticDataProvider()
                mStaticDataProvider!!.staticData = StaticSerializationCache(context).getStaticData()
            }
            return mStaticDataProvider!!
        }

        /**
         * Overwrites staticData on the shared instance, so every later getter call on it returns
         * values from the new response.
         */
        fun updateStatic(staticData: StaticResponse) {
            if (mStaticDataProvider == null) {
                mStaticDataProvider = StaticDataProvider()
            }
            mStaticDataProvider!!.staticData = staticData
        }
    }

}
