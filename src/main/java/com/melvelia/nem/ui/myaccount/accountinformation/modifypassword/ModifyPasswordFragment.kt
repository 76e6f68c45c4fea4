/*
 * Reuses the email password screen to change the account password, swapping in a
 * ModifyPasswordPresenter and overriding the success step and footer text. On success it shows a
 * toast, saves the new password encrypted through AuthRepository, then goes back.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifypassword

import android.os.Bundle

import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.EmailPasswordFragment
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.EmailPasswordPresenter
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.MelveliaCryptor

class ModifyPasswordFragment : EmailPasswordFragment() {

    override fun createPresenter(): EmailPasswordPresenter =
            ModifyPasswordPresenter(this, this)

    override fun showSuccessMessageAndBackToPreviousScreen() {
        activity?.apply {
            showToast(R.string.account_infomation_modify_password_success_message)
            // Runs before onBackPressed, so edtNewPassword still holds the entered password when
            // it is read.
            AuthRepository.getInstance().saveEncryptPassword(
                    MelveliaCryptor(this).encrypt(edtNewPassword.text.toString()))
            onBackPressed()
        }
    }
    override fun getBottomText(): String = context?.let { context ->
        val staticProvider = StaticDataProvider.getInstance(context)
        // A null pattern or message gives "", so the formatted text then starts with a bare ".".
        val representation = staticProvider.passwordRegexPattern?.message ?: ""
        val generalWarning = staticProvider.constants
                ?.globals
                ?.messages
                ?.warning?.passwordChangeNotice ?: ""

        // A null or blank primary email selects the no-primary-email string, which takes two
        // format arguments instead of three.
        val primaryEmailMessage = mAuthRepository.getPrimaryEmail()?.takeIf { it.isNotBlank() }?.let {
            String.format(getString(R.string.message_primary_email_password_changed_in_case_has_primary_email),
                    "$representation.", it, generalWarning)
        } ?: String.format(getString(R.string.message_primary_email_password_changed_in_case_no_primary_email),
                "$representation.", generalWarning)

        primaryEmailMessage
    } ?: ""

    companion object {
        fun newInstance(productId: String): ModifyPasswordFragment {
            val args = Bundle()
            // The id is stored under the "email_id" key.
            args.putString("email_id", productId)
            val fragment = ModifyPasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getScreenName() = "TRUNK_Account_Modify_Password"
}
