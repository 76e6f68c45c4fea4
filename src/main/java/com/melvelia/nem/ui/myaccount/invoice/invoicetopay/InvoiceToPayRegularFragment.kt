/*
 * Lets the user type an invoice id, shows matching invoices from the list passed in the arguments,
 * and opens the payment screen for the one they pick. newInstance stores the list in the bundle,
 * and onCreateFinished reads it back and binds the adapter to mSuggestionInvoiceData.
 * onTextInvoiceChanged refills that shared list on each edit. onItemClicked sets
 * isChangeTextFromSelectSuggestion before it changes the text, so the text callback that follows
 * skips filtering. A global layout listener guesses whether the keyboard is open and toggles the
 * description and submit button.
 */
package com.melvelia.nem.ui.myaccount.invoice.invoicetopay

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.helper.RecyclerViewHelper
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.TextInputCustomized
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.myaccount.invoice.domain.InvoiceViewModel
import com.melvelia.nem.ui.myaccount.invoice.domain.data.Invoice
import com.melvelia.nem.ui.myaccount.invoice.payyourinvoice.PaySelectedInvoicesFragment
import com.melvelia.nem.utils.XLogger

import java.util.Locale

class InvoiceToPayRegularFragment : AbsFragment(),
    InvoiceToPayRegularAdapter.OnInvoiceSuggestionItemClicked {

    @BindView(R.id.recycler_view_suggest_invoice)
    lateinit var recyclerViewSuggestions: RecyclerView
    @BindView(R.id.edt_invoice_id)
    lateinit var edtInvoiceId: TextInputCustomized
    @BindView(R.id.txt_description)
    lateinit var txtDescription: TextView
    @BindView(R.id.input_layout_invoice_id)
    lateinit var inputLayoutInvoiceId: TextInputLayout
    @BindView(R.id.btn_submit_regular)
    lateinit var btnSubmit: Button
    @BindView(R.id.lay_root)
    lateinit var layRoot: View

    var mAdapter: InvoiceToPayRegularAdapter? = null
    /**
     * The adapter holds this same list, so it is only cleared and refilled in place, never
     * replaced, and each change is followed by notifyDataSetChanged.
     */
    private val mSuggestionInvoiceData: ArrayList<Invoice> = ArrayList()
    var mInvoiceToPay: List<Invoice> = emptyList()
    var mCurrentSelectedInvoice: InvoiceViewModel? = null

    // check prevent recalculate suggest
    var isChangeTextFromSelectSuggestion = false

    override fun getScreenName(): String {
        return "TRUNK_Base"
    }

    override fun getLayoutResId(): Int {
        return R.layout.invoice_list_regular_fragment
    }

    override fun getScreenTitle(): String {
        return getString(R.string.my_account_pay_your_invoice)
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        getContext()?.let { context ->
            arguments?.let {
                // If the arguments or the list are missing, the adapter stays null and no layout
                // listener is registered.
                val list = it.getParcelableArrayList<Invoice>(INVOICE_TO_PAY)
                list?.let {
                    mInvoiceToPay = it
                    // init suggestions
                    RecyclerViewHelper.initDefault(context, recyclerViewSuggestions)
                    mAdapter = InvoiceToPayRegularAdapter(mSuggestionInvoiceData, this)
                    recyclerViewSuggestions.adapter = mAdapter
                    txtDescription.text = getString(R.string.invoice_suggestion_input_extra)

                    // handle hide show txtDescription
                    layRoot.viewTreeObserver.addOnGlobalLayoutListener(
                        mOnGlobalLayoutListener)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the listener added in onCreateFinished, so layout passes stop calling into
        // this fragment after it is destroyed.
        layRoot.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        super.onDestroy()
    }

    //region handle keyboard show up / down
    var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                handleKeyboardShowHide()
            }
        }

    private fun handleKeyboardShowHide() {
        try {
            val mRect = Rect()
            layRoot.getWindowVisibleDisplayFrame(mRect)
            val height = layRoot.rootView.height
            // The height hidden from the visible frame, e.g. root 2000, frame top 60 and bottom
            // 1100 gives 2000 - 1040 = 960, which is over 500, so the keyboard counts as shown.
            val heightDiff = height - (mRect.bottom - mRect.top)
            if (heightDiff > 500) { // if more than 500 pixels, its probably a keyboard...
                txtDescription.visibility = View.GONE
                // With the keyboard up, submit is hidden only while suggestions are listed,
                // leaving the list the screen space.
                if (mSuggestionInvoiceData.isNotEmpty()) {
                    btnSubmit.visibility = View.GONE
                } else {
                    btnSubmit.visibility = View.VISIBLE
                }
            } else {
                txtDescription.visibility = View.VISIBLE
                btnSubmit.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any failure while measuring is logged and the visibilities are left as they were.
            XLogger.e(e)
        }
    }

    //endregion

    override fun onItemClicked(invoice: Invoice) {
        // Set before setText because setText fires onTextInvoiceChanged straight away, and that
        // call must see the flag.
        isChangeTextFromSelectSuggestion = true
        btnSubmit.isEnabled = true
        edtInvoiceId.setText(invoice.id ?: "")
        // Puts the cursor after the id; a null id gives empty text and position 0.
        edtInvoiceId.setSelection(invoice.id?.length ?: 0)
        mCurrentSelectedInvoice = InvoiceViewModel(invoice)
    }

    @OnTextChanged(R.id.edt_invoice_id)
    fun onTextInvoiceChanged() {
        inputLayoutInvoiceId.isErrorEnabled = false
        // Cleared on every edit, so choosing a suggestion also empties the list.
        mSuggestionInvoiceData.clear()
        if (isChangeTextFromSelectSuggestion) {
            mAdapter!!.notifyDataSetChanged()
            isChangeTextFromSelectSuggestion = false
            btnSubmit.visibility = View.VISIBLE
            return
        }
        // Any typed edit hides and disables submit until a suggestion is picked again.
        btnSubmit.visibility = View.GONE
        btnSubmit.isEnabled = false
        edtInvoiceId.text?.let {
            if (it.isEmpty()) {
                mAdapter?.notifyDataSetChanged()
                return
            }
        }
        // Example: " ab12 " trims to "ab12" and matches ids "AB123" and "xab12" ignoring case;
        // null ids never match because of the == true check.
        val searchKey = "${edtInvoiceId.text}".trim()
        val filter = mInvoiceToPay.filter { it.id?.toLowerCase(Locale.getDefault())?.contains(
            searchKey.toLowerCase(
                Locale.getDefault())) == true }
        mSuggestionInvoiceData.addAll(filter)
        mAdapter?.notifyDataSetChanged()
        // No match puts an error on the input layout, and the next edit turns it off at the top of
        // this method.
        if (mSuggestionInvoiceData.isEmpty()) {
            inputLayoutInvoiceId.error =
                getString(R.string.invoice_can_not_find_with_this_key)
        }
    }

    @OnClick(R.id.btn_submit_regular)
    fun onSubmitButtonClicked() {
        activity?.let { fragmentActivity ->
            KeyboardController(fragmentActivity).hideKeyboard()
            // With no invoice picked, the click only hides the keyboard.
            mCurrentSelectedInvoice?.let {
                val invoiceSelected = arrayListOf<InvoiceViewModel>()
                invoiceSelected.add(it)
                HomeFragmentTransaction(fragmentActivity)
                    .add(PaySelectedInvoicesFragment.newInstance(invoiceSelected,
                        "REGULAR"))
            }
        }
    }

    companion object {
        /**
         * Same key is used for writing in newInstance and reading in onCreateFinished, whatever
         * its text.
         */
        const val INVOICE_TO_PAY = "PRODUCT_INFO"

        fun newInstance(invoiceToPay: List<Invoice>): AbsFragment {
            val bundle = Bundle()
            val instance = InvoiceToPayRegularFragment()
            // Copied into an ArrayList because putParcelableArrayList takes only that type.
            bundle.putParcelableArrayList(INVOICE_TO_PAY, ArrayList(invoiceToPay))
            instance.arguments = bundle
            return instance
        }
    }
}
