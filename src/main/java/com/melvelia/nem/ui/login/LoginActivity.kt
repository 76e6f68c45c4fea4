/*
 * Runs the login screen in one of two modes: manual username and password entry, or a fingerprint
 * mode used when the repository holds the fingerprint flag and a stored encrypted password. A
 * BiometricPrompt success decrypts the stored password and passes it, with the saved first user,
 * to the presenter's login. Manual entry validates each field when it loses focus and enables
 * sign-in once both fields are filled. After a successful login the presenter calls
 * navigateToHome, which either opens HomeActivity or offers to enable fingerprint login. Accepting
 * that offer saves the identity and an encrypted copy of the typed password in the AuthRepository
 * singleton, and that saved state decides which mode the next launch shows.
 */
package com.melvelia.nem.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Lifecycle

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnTextChanged

import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.AbsActivity
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.contactus.ContactUsActivity
import com.melvelia.nem.ui.homepage.HomeActivity
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.homepage.menu.more.DataCleanerImpl
import com.melvelia.nem.ui.login.domain.data.LoginResponse
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.ui.productlist.domain.ProductsCache
import com.melvelia.nem.utils.DeCryptor
import com.melvelia.nem.utils.EspressoIdlingResource
import com.melvelia.nem.utils.MelveliaCryptor
import com.melvelia.nem.utils.ScreenForFireBase
import com.melvelia.nem.utils.StringUtil
import com.melvelia.nem.utils.ViewUtils

import java.security.GeneralSecurityException
import java.util.concurrent.Executor

const val FIRST_SECRET_MESSAGE = "default_secret_message"

class LoginActivity : AbsActivity(), LoginContract.View {

    @BindView(R.id.btn_authorize)
    lateinit var btnAuthorize: View
    @BindView(R.id.btn_cancel)
    lateinit var btnCancel: View
    @BindView(R.id.btn_go_to_product_list_screen)
    lateinit var btnGoToProductListScreen: View
    @BindView(R.id.btn_sign_in)
    lateinit var btnSignIn: Button
    @BindView(R.id.chk_remember_me)
    lateinit var chkRememberMe: SwitchCompat
    @BindView(R.id.edt_password)
    lateinit var edtPassword: EditText
    @BindView(R.id.edt_username)
    lateinit var edtUsername: EditText
    @BindView(R.id.img_bg)
    lateinit var imgBg: ImageView
    @BindView(R.id.inputlayout_password)
    lateinit var inputLayoutPassword: TextInputLayout
    @BindView(R.id.inputlayout_username)
    lateinit var inputLayoutUsername: TextInputLayout
    @BindView(R.id.iv_information)
    lateinit var ivInformation: ImageView
    @BindView(R.id.lay_authorize_finger_print)
    lateinit var layAuthorizeByFingerPrint: View
    @BindView(R.id.lay_login)
    lateinit var layLogin: View
    @BindView(R.id.lay_logo)
    lateinit var layLogo: RelativeLayout
    @BindView(R.id.lay_root)
    lateinit var layRoot: ViewGroup
    @BindView(R.id.lay_prefill_identity)
    lateinit var layPrefillIdentity: LinearLayout
    @BindView(R.id.username_password_container)
    lateinit var layUsernamePasswordContainer: LinearLayout
    @BindView(R.id.txt_client_number)
    lateinit var txtClientNumber: TextView
    @BindView(R.id.txt_finger_print_hint)
    lateinit var txtFingerPrintHint: TextView
    @BindView(R.id.txt_firstname_lastname)
    lateinit var txtFirstLastName: TextView
    @BindView(R.id.txt_general_error)
    lateinit var txtGeneralError: TextView
    @BindView(R.id.txt_guide_text)
    lateinit var txtGuideText: TextView
    @BindView(R.id.txt_recover_password)
    lateinit var txtRecoverPassword: TextView
    @BindView(R.id.txt_subtitle)
    lateinit var txtSubTitle: TextView
    @BindView(R.id.txt_title)
    lateinit var txtTitle: TextView
    @BindView(R.id.iv_finger_print)
   lateinit var  ivFingerPrint: ImageView

    private lateinit var mBiometricManager: BiometricManager
    /**
     * Created in onCreateFinished before any fingerprint prompt can be requested;
     * authenFingerPrint uses it through a safe call.
     */
    private var mBiometricPrompt: BiometricPrompt? = null
    /**
     * Set by navigateToHome and read by saveUserIdentity; if it is still null, the saved login,
     * names and id are empty or null.
     */
    private var mLoginResponse: LoginResponse? = null

    private lateinit var mPresenter: LoginContract.Presenter
    /**
     * Zero means the status bar height has not been measured yet; the first layout pass in
     * adjustElementOnEachScreenSize sets it once, and later passes reuse it.
     */
    private var statusbarHeight = 0

    /**
     * Creates the presenter with the mode extra (default 0) and wires the biometric callbacks,
     * then chooses the fingerprint or manual layout. The prompt must exist before the fingerprint
     * branch calls startListeningAuthFingerPrint.
     */
    override fun onCreateFinished() {
        // Decrements only while the idling resource reports busy, so tests see the screen as
        // ready.
        if (!EspressoIdlingResource.getIdlingResource().isIdleNow) {
            EspressoIdlingResource.decrement()
        }
        val mode = intent.getIntExtra(MODE_KEY, 0)

        mPresenter = LoginPresenter(this, mode)
        observeTextFieldFocusChange()
        // Stays disabled until checkToEnableSubmitButton finds both fields filled.
        btnSignIn.isEnabled = false
        setTitle(R.string.app_name)
        setAutoRotationOnTab()
        mBiometricManager = BiometricManager.from(this)
        // Callbacks run through MainThreadExecutor, so they can update views directly.
        mBiometricPrompt = BiometricPrompt(this, MainThreadExecutor(), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                // Cancellation by the user or the system, and the prompt's Cancel button, end
                // silently; only other errors reach the error text.
                if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_CANCELED
                    || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    return
                }

                // A callback posted just before the activity is destroyed must not touch its
                // views.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    showError(errString)
                }
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    handleAuthenticationSucceeded()
                }
            }
        })

        // Fingerprint mode hides the remember-me switch and the sign-in button, and shows the
        // saved identity in place of the username field.
        if (isFingerprintAuthAvailable()) {
            ivFingerPrint.visibility = View.VISIBLE
            txtFingerPrintHint.visibility = View.VISIBLE
            chkRememberMe.visibility = View.GONE
            btnSignIn.visibility = View.GONE
            edtUsername.setText(AuthRepository.getInstance().firstUser)
            // INVISIBLE keeps the field's space in the layout. The field still holds firstUser, so
            // a manual sign-in from this mode logs in as that user.
            inputLayoutUsername.visibility = View.INVISIBLE
            layPrefillIdentity.visibility = View.VISIBLE
            inputLayoutPassword.hint = getString(R.string.user_password)
            val userInfo = AuthRepository.getInstance().fingerprintUserInfos
            if (userInfo != null) {
                // For example, firstName "a" and lastName "b" give "a B"; a null lastName leaves a
                // trailing space after the first name.
                val userName = "${userInfo.firstName} ${userInfo.lastName?.toUpperCase() ?: ""}"
                txtFirstLastName.text = userName

                val clientNumber = String.format(getString(R.string.txt_client_number_format), userInfo.clientNumber)
                if (clientNumber.isNullOrBlank()) {
                    txtClientNumber.visibility = View.GONE
                } else {
                    txtClientNumber.text = clientNumber
                }
            } else {
                // With no saved user infos, the saved login name stands in for the person's name
                // and the client number line is hidden.
                txtClientNumber.visibility = View.GONE
                txtFirstLastName.text = AuthRepository.getInstance().firstUser
            }

            edtUsername.setText(AuthRepository.getInstance().firstUser)

            startListeningAuthFingerPrint() // Prompt for the fingerprint right away
        } else {
            ivFingerPrint.visibility = View.GONE
            txtFingerPrintHint.visibility = View.GONE
            txtGeneralError.visibility = View.GONE
            chkRememberMe.visibility = View.VISIBLE
            btnSignIn.visibility = View.VISIBLE
            layPrefillIdentity.visibility = View.INVISIBLE
            inputLayoutUsername.visibility = View.VISIBLE
            inputLayoutPassword.hint = getString(R.string.user_password_with_asterisk)
        }

        // showLoginActivityAndClearTask sets this extra to true, so cached data is cleaned only
        // when the screen is opened without it.
        if (!intent.getBooleanExtra("USER_DATA_CLEARED", false))
            clearUserData()
    }

    /**
     * Recomputes the logo height each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        adjustElementOnEachScreenSize()
    }

    /**
     * The status bar height cached on the first pass is reused here, so only the display height
     * changes after a rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        imgBg.setImageResource(R.drawable.splash_empty)
        adjustElementOnEachScreenSize()
    }

    /**
     * Returns true only on API 23 or higher, when fingerprint use is enabled and a non-blank
     * encrypted password is stored. NONE_ENROLLED also counts as available, so the fingerprint
     * layout appears and startListeningAuthFingerPrint shows the "no fingerprint" error instead of
     * a prompt.
     */
    private fun isFingerprintAuthAvailable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                        || mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
                && AuthRepository.getInstance().isUsingFingerPrint
                && !AuthRepository.getInstance().encryptPassword.isNullOrBlank()
            )
                return true
        }

        return false
    }

    private fun clearUserData() {
        val cache: ProductsCache = ProductsSerialisationCache(this)
        DataCleanerImpl(cache, this).cleanData()
    }

    /**
     * Posting waits until layRoot has been measured. On the first pass, for example, a display
     * height of 1920 and a root height of 1840 give statusbarHeight 80 and height 1840. A later
     * pass with a display height of 1080 gives 1000. If the form container is 1000 high, the logo
     * gets 840 / 2 = 420 minus reduce_margin_top, using integer division.
     */
    private fun adjustElementOnEachScreenSize() {
        layRoot.post {
            val height = if (statusbarHeight == 0) {
                val contentHeight = layRoot.height
                statusbarHeight = Resources.getSystem().displayMetrics.heightPixels - contentHeight
                contentHeight
            } else {
                Resources.getSystem().displayMetrics.heightPixels - statusbarHeight
            }

            val logoAvailableSpace = height - layUsernamePasswordContainer.height
            layLogo.layoutParams.height = logoAvailableSpace / 2 - resources.getDimensionPixelSize(R.dimen.reduce_margin_top)
            layLogo.requestLayout()
        }
    }

    /**
     * Replaces any earlier error with the hint, then decrypts the stored password and logs in as
     * the saved first user with remember-me off.
     */
    private fun handleAuthenticationSucceeded() {
        txtGeneralError.visibility = View.GONE
        txtFingerPrintHint.visibility = View.VISIBLE

        // MelveliaCryptor is tried first. A GeneralSecurityException falls back to the DeCryptor
        // path, which on success re-encrypts with MelveliaCryptor and overwrites the stored value,
        // so later logins take the first path. Any other exception shows an error and yields null,
        // so no login is attempted.
        val decryptedPassword = try {
            MelveliaCryptor(this)
                .decrypt(AuthRepository.getInstance().encryptPassword)
        } catch (e: GeneralSecurityException) {
            tryToDecryptWithOldAlgorithm()
        } catch (e: Exception) {
            showError(getString(R.string.authenticate_by_finger_print_incorrect))
            logFingerPrintException(e)
            null
        }

        // A null password means decryption failed and the error is already shown, so no login
        // starts.
        if (decryptedPassword != null) {
            with(mPresenter) {
                login(AuthRepository.getInstance().firstUser, decryptedPassword, false)
            }
            // Blocks further fingerprint taps until handleLoginError re-enables the icon.
            ivFingerPrint.isEnabled = false
        }

    }

    /**
     * The stored password and IV are kept as Base64 text and are decoded before decryption. Any
     * failure while decoding, decrypting or re-encrypting shows the error and returns null, even
     * when decryption itself had already succeeded.
     */
    private fun tryToDecryptWithOldAlgorithm(): String? {
        var decryptedPassword: String? = null

        try {
            decryptedPassword = DeCryptor()
                .decryptData("default_secret_message", Base64.decode(AuthRepository.getInstance().encryptPassword, Base64.DEFAULT), Base64.decode(
                    AuthRepository.getInstance().encryptIV, Base64.DEFAULT)
                )

            val newEncryptedPassword = MelveliaCryptor(this).encrypt(decryptedPassword)
            AuthRepository.getInstance().saveEncryptPassword(newEncryptedPassword)
        } catch (ex: Exception) {
            showError(getString(R.string.authenticate_by_finger_print_incorrect))
            logFingerPrintException(ex)
            decryptedPassword = null
        }

        return decryptedPassword
    }

    /**
     * A null or empty message is ignored and leaves the views as they are; a shown error replaces
     * the fingerprint hint.
     */
    private fun showError(errString: CharSequence?) {
        if (!TextUtils.isEmpty(errString)) {
            txtGeneralError.text = errString
            txtGeneralError.visibility = View.VISIBLE

            txtFingerPrintHint.visibility = View.GONE
        }
    }

    /**
     * The default back handling is not run; the presenter decides, and exitApp is the view call
     * that finishes the screen.
     */
    override fun onBackPressed() {
        mPresenter.onBackPressed()
    }

    override fun exitApp() {
        finish()
    }

    override fun getLayoutResId(): Int = R.layout.login_activity

    override fun getScreenName(): String = "TRUNK_Login"

    /**
     * The button becomes enabled again only through checkToEnableSubmitButton on the next text
     * change.
     */
    override fun showUsernameValidationError(message: String) {
        inputLayoutUsername.error = message
        btnSignIn.isEnabled = false
    }

    override fun showPasswordValidationError(message: String) {
        inputLayoutPassword.error = message
        btnSignIn.isEnabled = false
    }

    /**
     * Turning the error flag off is what lets the text-change handlers skip clearing on later
     * keystrokes.
     */
    override fun clearPasswordError() {
        inputLayoutPassword.error = null
        inputLayoutPassword.isErrorEnabled = false
    }

    override fun clearUsernameError() {
        inputLayoutUsername.error = null
        inputLayoutUsername.isErrorEnabled = false
    }

    /**
     * Clears the rejected password and re-enables the fingerprint icon disabled in
     * handleAuthenticationSucceeded.
     */
    override fun handleLoginError() {
        edtPassword.setText("")
        ivFingerPrint.isEnabled = true
    }

    /**
     * Opens HomeActivity directly when this login already dismissed the fingerprint offer,
     * fingerprint is already in use, or there is no usable biometric hardware. Otherwise it swaps
     * the login form for the offer to enable fingerprint. The response is kept so saveUserIdentity
     * can read it.
     */
    override fun navigateToHome(loginResponse: LoginResponse) {
        mLoginResponse = loginResponse

        with(AuthRepository.getInstance()) {
            if (isUserNotShowWelcomeFingerPrint(login) || isUsingFingerPrint
                || (mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                        || mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE)) {
                startActivity(Intent(applicationContext, HomeActivity::class.java))
                finish()
            } else {
                layAuthorizeByFingerPrint.visibility = View.VISIBLE
                layLogin.visibility = View.GONE
            }
        }
    }

    /***
     * Opens the recover password page
     */
    override fun navigateToRecoverPassword(url: String) {
        CustomTabActivityHelper.loadUrl(this, url)
    }

    @OnClick(R.id.txt_recover_password)
    internal fun onRecoverPasswordClicked() {
        mPresenter.onRecoverPasswordClicked()
    }

    @OnClick(R.id.iv_information)
    internal fun onInformationClicked() {
        startActivity(Intent(applicationContext, ContactUsActivity::class.java))
    }

    /**
     * Taps that HomeFragmentTransaction.isFastClick flags are dropped, so a double tap sends a
     * single login.
     */
    @OnClick(R.id.btn_sign_in)
    internal fun onSignInClicked() {
        if (!HomeFragmentTransaction.isFastClick())
            loginAction()
    }

    /**
     * Leaves fingerprint mode for manual entry: both fields are cleared and the sign-in views
     * return. The repository's fingerprint settings stay unchanged, so the next launch shows
     * fingerprint mode again.
     */
    @OnClick(R.id.txt_firstname_lastname)
    fun onFingerprintCustomerNameClick() {
        layPrefillIdentity.visibility = View.INVISIBLE
        layPrefillIdentity.isEnabled = false
        btnSignIn.visibility = View.VISIBLE
        chkRememberMe.visibility = View.VISIBLE
        edtUsername.setText("")
        edtPassword.setText("")
        inputLayoutUsername.visibility = View.VISIBLE
        ivFingerPrint.visibility = View.GONE
        txtFingerPrintHint.visibility = View.GONE
        txtGeneralError.visibility = View.GONE
        inputLayoutPassword.hint = getString(R.string.user_password_with_asterisk)
    }

    /**
     * Marks fingerprint as in use and records the offer as answered for this login, so
     * navigateToHome skips it next time. It also drops keep-logged-in and saves the identity and
     * password.
     */
    @OnClick(R.id.btn_authorize)
    internal fun onAuthorizeButtonClicked() {
        //-------- save UserNotShowWelcomeFingerPrint for ignore everytime show this screen
        AuthRepository.getInstance().setUsingFingerPrint(true)
        AuthRepository.getInstance().saveUserNotShowWelcomeFingerPrint(AuthRepository.getInstance().login)
        AuthRepository.getInstance().removeKeepUserLoggedIn()

        saveUserIdentity()
        // With no enrolled fingerprint, the offer screen turns into guidance with a single button
        // that leads to HomeActivity.
        if (mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            txtTitle.setText(R.string.finger_print_not_detected_message)
            txtSubTitle.setText(R.string.finger_print_not_detected_sub_message)
            txtGuideText.setText(R.string.finger_print_not_deteced_guide_message)
            btnCancel.visibility = View.GONE
            btnAuthorize.visibility = View.GONE
            btnGoToProductListScreen.visibility = View.VISIBLE
            return
        }

        // HomeActivity opens only after the user confirms the dialog.
        SimpleAlertDialog(this).showDialog(getString(R.string.authenticate_by_finger_print_message_using_finger_print), DialogInterface.OnClickListener { dialog, which ->
            startActivity(Intent(applicationContext, HomeActivity::class.java))
            finish()
        })

    }

    @OnClick(R.id.btn_go_to_product_list_screen)
    internal fun onGoToProductListScreenClicked() {
        startActivity(Intent(applicationContext, HomeActivity::class.java))
        finish()
    }

    /**
     * The user id is saved as the third fingerprint info value, next to the names. The password is
     * read from the field, so it must still hold the text used in the successful login.
     */
    private fun saveUserIdentity() {
        AuthRepository.getInstance().saveFirstUser(mLoginResponse?.user?.login)
        AuthRepository.getInstance().saveFingerPrintUserInfos(mLoginResponse?.user?.identity?.firstName ?: "",
            mLoginResponse?.user?.identity?.lastName ?: "", mLoginResponse?.user?.id)

        //Store password to authenticate in next time
        val encryptedPassword = MelveliaCryptor(this).encrypt(edtPassword.text.toString())
        AuthRepository.getInstance().saveEncryptPassword(encryptedPassword)
    }

    /**
     * Records the offer as answered and turns fingerprint off, so the next launch shows manual
     * mode.
     */
    @OnClick(R.id.btn_cancel)
    internal fun onCancelButtonClicked() {
        AuthRepository.getInstance().saveUserNotShowWelcomeFingerPrint(AuthRepository.getInstance().login)
        AuthRepository.getInstance().setUsingFingerPrint(false)
        startActivity(Intent(applicationContext, HomeActivity::class.java))
        finish()
    }

    /**
     * Returning false leaves the Done action unconsumed, so the keyboard's default handling still
     * runs after loginAction.
     */
    @OnEditorAction(R.id.edt_password)
    internal fun onEditorActionOnPasswordField(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE)
            loginAction()
        return false
    }


    /**
     * Listen to text field's focus change in order to validate their text
     *
     * @param hasFocus the focus state
     */
    @OnFocusChange(R.id.edt_username)
    internal fun onTextFieldUsernameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            mPresenter.validateUserName(edtUsername.text.toString())
        }
    }

    @OnFocusChange(R.id.edt_password)
    internal fun onTextFieldPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            mPresenter.validatePassword(edtPassword.text.toString())
        }
    }

    @OnTextChanged(R.id.edt_username)
    internal fun onTextUserNameChanged() {
        if (inputLayoutUsername.isErrorEnabled) {
            clearUsernameError()
        }

        checkToEnableSubmitButton()
    }


    /**
     * The error is cleared only when the removed and inserted lengths differ; replacing one
     * character with one character (before 1, count 1) keeps it.
     */
    @OnTextChanged(R.id.edt_password)
    internal fun onTextPasswordChanged(start: Int, before: Int, count: Int) {
        if (inputLayoutPassword.isErrorEnabled && before != count) {
            clearPasswordError()
        }

        // In fingerprint mode the sign-in button starts hidden; typing a password reveals it so
        // the user can log in manually.
        if (!StringUtil.isNullOrEmpty(edtPassword.text.toString()))
            btnSignIn.visibility = View.VISIBLE

        checkToEnableSubmitButton()
    }

    /** Finger print **/
    @OnClick(R.id.iv_finger_print)
    internal fun authenFingerPrint() {
        // The prompt opens only when biometrics are ready; in any other state a tap on the icon
        // does nothing.
        if (mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.app_name))
                .setDescription(getString(R.string.finger_print_promt_message))
                .setNegativeButtonText(getString(R.string.COMMON_cancel))
                .build()

            mBiometricPrompt?.authenticate(promptInfo)
        }
    }

    /**
     * When no fingerprint is enrolled the user sees an error instead of a prompt that could not
     * succeed.
     */
    private fun startListeningAuthFingerPrint() {
        if (mBiometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            showError(getString(R.string.authenticate_by_finger_print_no_finger_print))
        } else {
            authenFingerPrint()
        }
    }


    /**
     * Writes the message onto the shared LOGIN_FINGER_PRINT screen value before sending it; a null
     * message is sent as an empty string.
     */
    private fun logFingerPrintException(e: Exception) {
        ScreenForFireBase.LOGIN_FINGER_PRINT.error = e.message ?: ""
        mTrackerHelper.sendErrorValidationEvent(ScreenForFireBase.LOGIN_FINGER_PRINT)
    }

    /**
     * Requires a non-empty password and a username field that ViewUtils does not report as empty.
     */
    private fun checkToEnableSubmitButton() {
        btnSignIn.isEnabled = !StringUtil.isNullOrEmpty(edtPassword.text.toString()) && !ViewUtils.isTextFieldEmpty(edtUsername)
    }

    /**
     * Characters up to and including space are trimmed from both ends of the username, but the
     * password is sent as typed. Remember-me is forced off in fingerprint mode, where the switch
     * is hidden.
     */
    private fun loginAction() {
        KeyboardController(this).hideKeyboard()
        hideErrorTextViews()
        mPresenter.login(edtUsername.text.toString().trim { it <= ' ' }, edtPassword.text.toString(), if (AuthRepository.getInstance()
                .isUsingFingerPrint
        ) false else chkRememberMe.isChecked)
    }

    private fun hideErrorTextViews() {
        clearPasswordError()
        clearUsernameError()
    }

    /**
     * Both listeners send the field's text to the presenter for validation once the field loses
     * focus.
     */
    private fun observeTextFieldFocusChange() {
        edtUsername.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    mPresenter.validateUserName(edtUsername.text.toString())
                }
            }
        }
        edtPassword.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    mPresenter.validatePassword(edtPassword.text.toString())
                }
            }
        }
    }

    /**
     * Runs each BiometricPrompt callback on the main looper, as a later message rather than
     * inline.
     */
    class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    companion object {
        /**
         * Read in onCreateFinished with a default of 0 when the extra is absent.
         */
        var MODE_KEY = "mode_key"
            private set

        /**
         * Finishes every activity sharing this task affinity, then starts login with
         * USER_DATA_CLEARED set so onCreateFinished skips cleaning the cached data.
         */
        fun showLoginActivityAndClearTask(activity: Activity) {
            activity.finishAffinity()
            activity.startActivity(Intent(activity, LoginActivity::class.java).apply { putExtra("USER_DATA_CLEARED", true) })
        }
    }

}
