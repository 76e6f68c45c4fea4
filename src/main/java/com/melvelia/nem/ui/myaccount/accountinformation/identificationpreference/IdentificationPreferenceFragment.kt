/*
 * Lets the user turn fingerprint login on or off with a switch, but only after typing the account
 * password again. Any flip of the switch opens a password dialog that is reused each time.
 * Confirming the dialog sends a login request through the presenter, which then calls
 * onCheckPasswordSuccess, onCheckPasswordFailure or revertSetting. The switch keeps its new state
 * while the check runs, so the success callback reads it to decide whether to store or clear the
 * fingerprint credentials. A cancel or a failed call flips the switch back, and the last request
 * is kept so retryUseCase can resend it.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.identificationpreference

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.EditText

import androidx.appcompat.widget.SwitchCompat

import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.TextWatcherCustomizer
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.login.domain.LoginRequest
import com.melvelia.nem.ui.login.domain.data.LoginResponse
import com.melvelia.nem.utils.MelveliaCryptor
import com.melvelia.nem.utils.StringUtil

class IdentificationPreferenceFragment : AbsFragment(), IdentificationPreferenceContract.View {
    override fun getScreenTitle(): String = getString(R.string.account_information_setting_authentication)

    override fun getLayoutResId(): Int = R.layout.identification_preference_fragment

    override fun getScreenName(): String = "TRUNK_Account_Finger_Print_Setting"

    /**
     * Built on the first call to showInputPasswordDialog and reused after that, so later calls
     * only change its title and message.
     */
    private var mDialogInputPassword: AlertDialog? = null
    private var edtPassword: EditText? = null
    /**
     * Holds the last request sent from the dialog, so retryUseCase can resend the same login and
     * password.
     */
    private var mLoginRequest: LoginRequest? = null
    private lateinit var mPresenter: IdentificationPreferencePresenter
    private var textInputLayout: TextInputLayout? = null

    override fun onCreateFinished() {
        super.onCreateFinished()
        mPresenter = IdentificationPreferencePresenter(this, this)

        val swtAuthenticateByFingerPrint = requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print)
        // The stored state is applied before the listener is attached, so setting it here does not
        // open the password dialog.
        swtAuthenticateByFingerPrint.isChecked = mAuthRepository.isUsingFingerPrint
        requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print)
                .setOnCheckedChangeListener(mOnSwitchUsingFingerPrintCheckedChange)
    }

    private val mOnSwitchUsingFingerPrintCheckedChange: CompoundButton.OnCheckedChangeListener
            = object : CompoundButton.OnCheckedChangeListener {
        // Runs when the switch is turned on and when it is turned off. The new state is not saved
        // here; it stays on the switch until the password check succeeds.
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            showInputPasswordDialog(getString(R.string.finger_print_confirm_password_dialog_title),
                                    getString(R.string.finger_print_confirm_password_dialog_message))
        }
    }

    override fun onCheckPasswordSuccess(password: String, loginResponse: LoginResponse) {
        // Nothing is changed if the fragment has no activity. Otherwise the switch still holds the
        // state the user chose, and that state picks the branch.
        activity?.let {
            mAuthRepository.isUsingFingerPrint = requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print).isChecked
            if (requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print).isChecked) {
                // Turning the feature on stores the current login and the user's names and id from
                // the login response, removes the keep-logged-in flag, and saves the password
                // encrypted with MelveliaCryptor.
                mAuthRepository.saveFirstUser(mAuthRepository.login)
                mAuthRepository.saveFingerPrintUserInfos(loginResponse.user?.identity?.firstName,
                                                         loginResponse.user?.identity?.lastName,
                                                         loginResponse.user?.id)
                mAuthRepository.removeKeepUserLoggedIn()
                val base64Password = MelveliaCryptor(it).encrypt(password)
                mAuthRepository.saveEncryptPassword(base64Password)
                val dialog = SimpleAlertDialog(it)
                dialog.showDialog(getString(R.string.finger_print_confirm_use_to_login))
            } else {
                // Turning the feature off overwrites the stored encrypted password and clears the
                // saved fingerprint user details.
                mAuthRepository.saveEncryptPassword("")
                mAuthRepository.clearFingerPrintUserInfo()
                val dialog = SimpleAlertDialog(it)
                dialog.showDialog(getString(R.string.finger_print_remove_use_it))
            }
        }
    }

    /**
     * A wrong password reopens the same dialog with the error title and message, and the switch
     * keeps its new state. The presenter ignores the returned false.
     */
    override fun onCheckPasswordFailure(): Boolean {
        showInputPasswordDialog(getString(R.string.finger_print_confirm_password_dialog_error_title),
                                getString(R.string.finger_print_confirm_password_dialog_error_message))
        return false
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Does nothing if the dialog was never confirmed.
        mLoginRequest?.let {
            mPresenter.login(it)
        }
    }

    private fun showInputPasswordDialog(title: String, message: String) {

        if (mDialogInputPassword == null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            val dialogInput = LayoutInflater.from(context).inflate(R.layout.identification_preference_confirm_password_dialog, null)
            edtPassword = dialogInput.findViewById(R.id.edt_password)
            textInputLayout = dialogInput.findViewById(R.id.inputlayout_password)
            builder.setView(dialogInput)
            builder.setPositiveButton(R.string.COMMON_ok) { _, _ ->
                mLoginRequest = LoginRequest(mAuthRepository.login, edtPassword?.text.toString(), false)
                // The non-null assertion holds because the field is assigned just above.
                mPresenter.login(mLoginRequest!!)
            }
            builder.setNegativeButton(R.string.COMMON_cancel) { dialog, _ ->
                activity?.let {
                    KeyboardController(it).hideKeyboard(edtPassword)
                    dialog.cancel()
                    // Cancelling puts the switch back where it was, so nothing is saved.
                    revertSetting()
                }
            }
            mDialogInputPassword = builder.create()
            edtPassword?.addTextChangedListener(object : TextWatcherCustomizer() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Keeps OK disabled while the field is empty. Before the dialog is first
                    // shown, getButton returns null and the safe call skips the update.
                    mDialogInputPassword?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = !StringUtil.isNullOrEmpty(edtPassword?.text.toString())
                }
            })
        } else {
            mDialogInputPassword?.setTitle(title)
            mDialogInputPassword?.setMessage(message)
        }
        // Clears the previous attempt so each prompt starts with an empty field.
        edtPassword?.setText("")
        mDialogInputPassword?.show()
        // Disabled only after show(), because the dialog's buttons do not exist until then. Typing
        // re-enables it through the text watcher.
        mDialogInputPassword?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        // Re-enabling the toggle resets it so the password starts hidden
        textInputLayout?.isPasswordVisibilityToggleEnabled = false
        textInputLayout?.isPasswordVisibilityToggleEnabled = true
    }

    override fun revertSetting() {
        // Detach the listener so flipping the switch back doesn't reopen the dialog
        requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print).setOnCheckedChangeListener(null)
        // Sets the switch to the opposite of its current value. This undoes the user's change only
        // while the switch still holds that change.
        requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print).isChecked = !requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print).isChecked
        requireView().findViewById<SwitchCompat>(R.id.swt_authenticate_by_finger_print)
                .setOnCheckedChangeListener(mOnSwitchUsingFingerPrintCheckedChange)
    }

    companion object {

        fun newInstance(): AbsFragment {
            return IdentificationPreferenceFragment()
        }
    }
}
