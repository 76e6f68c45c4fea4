/*
 * Shows the blocked numbers of one VoIP user, lets the user delete a checked subset, and opens a
 * separate screen to add a number. onCreateFinished registers with the default EventBus, builds
 * the presenter and the product request from the fragment arguments, then loads the list. The
 * presenter answers through showBlockedNumbers, which rebuilds the adapter and switches between
 * list and empty views. Delete mode swaps the add row for a submit button whose enabled state
 * follows the checked rows. Any String event posted on the bus reloads the list, and contact names
 * are requested again after the fragment comes back from being stopped.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.DialogBuilder
import com.melvelia.nem.ui.common.adapter.CheckableAdapterCheckedChangeListener
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.DeletableFragment
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.VoIPAddBlockedNumberFragment
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get.GetBlockedNumbersUseCase
import com.melvelia.nem.ui.splash.domain.StaticDataProvider

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class VoIPBlockedNumbersFragment : DeletableFragment<VoIPBlockedNumbersAdapterAbs>(),
        VoIPBlockedNumbersContract.View {
    override fun getLayoutResId(): Int = R.layout.voip_blocked_numbers_fragment

    override fun getScreenName(): String = "VOIP_Blocked_Numbers"

    @BindView(R.id.root)
    lateinit var root: LinearLayout

    @BindView(R.id.lv_numbers)
    lateinit var lvNumbers: ListView
    @BindView(R.id.txt_empty_number)
    lateinit var txtEmpty: TextView
    @BindView(R.id.lay_add_number)
    lateinit var layAddNumber: LinearLayout

    @BindView(R.id.btn_delete_submit)
    lateinit var btnDeleteSubmit: Button

    /**
     * Created in onCreateFinished; the safe calls turn any earlier use into a no-op.
     */
    private var mPresenter: VoIPBlockedNumbersContract.Presenter? = null

    private lateinit var mProductDetailRequest: ProductDetailRequest

    /**
     * Last list received from the presenter; it is also handed to the add screen.
     */
    private var mBlockedNumbers: List<BlockNumber>? = null

    /**
     * Set in onStop so the next onResume asks the presenter for contact names again.
     */
    private var isNeedRefreshContactName = false

    /**
     * Remaining slots from the last response; it starts at 0, so the add button shows the limit
     * alert until a load succeeds.
     */
    private var mBlockedNumberLeft = 0

    /**
     * Casts the current adapter, so it must only be read after showBlockedNumbers has set one.
     */
    private val selectedBlockedNumber: List<BlockNumber>
        get() = (adapter as VoIPBlockedNumbersAdapterAbs).getSelectedNumbers()

    override fun getScreenTitle(): String = getString(R.string.voip_blocked_numbers)

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mPresenter = VoIPBlockedNumbersPresenter(this, this)
        // Keys match the ones written by newInstance.
        mProductDetailRequest = ProductDetailRequest(arguments?.getString("PRODUCT_ID"), arguments?.getString("VOIP_USER_ID"))
        refreshBlockNumbers()
    }

    override fun onEnableDelete() {
        showDeleteStateUI()
        updateDeleteButtonState()
        refreshOptionMenu()
    }

    override fun onBackPress(): Boolean {
        // Returning true consumes the back press: checking is turned off and the add row comes
        // back instead of leaving the screen.
        if (isInEditMode()) {
            adapter!!.disableChecking()
            showNormalStateUI()
            refreshOptionMenu()
            return true
        }
        return false
    }

    /**
     * Adding new blocked number.
     */
    @OnClick(R.id.btn_add_number)
    fun onAddBlockNumberClicked() {
        val activity = activity ?: return

        // For example, with 0 left an alert quotes the maximum from the static constants, and with
        // 2 left the add screen opens.
        if (mBlockedNumberLeft <= 0) {
            DialogBuilder.newAlertDialogBuilderWithOkButton(activity)
                    .setTitle(R.string.txt_voip_blocked_number_alert_title_max)
                    .setMessage(String.format(getString(R.string.txt_voip_blocked_number_message_max),
                            StaticDataProvider.getInstance(activity).constants?.voip?.maxBlockedNumbers))
                    .create().show()
        } else {
            HomeFragmentTransaction(activity).add(
                    VoIPAddBlockedNumberFragment.newInstance(arguments?.getString("PRODUCT_ID"), mBlockedNumbers, arguments?.getString("VOIP_USER_ID")))
        }
    }

    fun updateDeleteButtonState() {
        // Enabled only while at least one row is checked.
        btnDeleteSubmit.isEnabled = !adapter!!.getCheckedIndexes().isEmpty()
    }

    override fun showDeleteBlockedNumberSuccessMessage() {
        mMenu?.clear()
        showToast(R.string.voip_delete_blocked_number_success_message)
    }

    private fun showEmpty() {
        lvNumbers.visibility = View.GONE
        txtEmpty.visibility = View.VISIBLE
        refreshOptionMenu()
    }

    /**
     * Stores the list and redraws the adapter only when the list is non-empty; a null or empty
     * list leaves the view unchanged.
     */
    override fun showBlockedFormattedNumbers(numbers: List<BlockNumber>?) {
        mBlockedNumbers = numbers
        if (numbers != null && !numbers.isEmpty()) {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun showBlockedNumbers(blockNumberResponse: BlockNumberResponse) {
        mBlockedNumbers = blockNumberResponse.blockedNumbers
        mBlockedNumberLeft = blockNumberResponse.blockedNumbersLeft
        showNormalStateUI()
        // A new adapter on every load drops any earlier checked state, and its listener keeps the
        // submit button in sync.
        if (mBlockedNumbers != null && !mBlockedNumbers!!.isEmpty()) {
            txtEmpty.visibility = View.GONE
            adapter = VoIPBlockedNumbersAdapterAbs(context, mBlockedNumbers!!)
            lvNumbers.visibility = View.VISIBLE
            lvNumbers.adapter = adapter
            adapter!!.addListener(object : CheckableAdapterCheckedChangeListener {
                override fun onCheckedChange() {
                    updateDeleteButtonState()
                }
            })

            // Deleting is offered only while some number is not already deleted
            setDisplayDeleteMenu(mBlockedNumbers!!.any { "DELETED" != it.status })
            refreshOptionMenu()

            // Asks the presenter to resolve contact names for the freshly loaded numbers.
            mPresenter?.refreshContactName(mBlockedNumbers)
        } else {
            // An empty adapter keeps the later adapter!! calls from failing when there is nothing
            // to show.
            adapter = VoIPBlockedNumbersAdapterAbs(context, java.util.ArrayList())
            showEmpty()
        }

        // root is hidden by refreshBlockNumbers and shown again only once a response arrives.
        root.visibility = View.VISIBLE
    }

    private fun showNormalStateUI() {
        layAddNumber.visibility = View.VISIBLE
        btnDeleteSubmit.visibility = View.GONE
    }

    private fun showDeleteStateUI() {
        layAddNumber.visibility = View.GONE
        btnDeleteSubmit.visibility = View.VISIBLE
    }

    @OnClick(R.id.btn_delete_submit)
    fun onDeleteSubmitClicked() {
        // The number of checked rows chooses the wording of the dialog title and message.
        val numberRecord = adapter!!.getCheckedIndexes().size
        SimpleAlertDialog(activity).showConfirmDialog(
                getTitleDelete(numberRecord),
                getMessageConfirmDelete(numberRecord),
                R.string.COMMON_cancel,
                R.string.COMMON_delete,
                { _, _ -> mPresenter?.deleteBlockedNumbers(mProductDetailRequest, selectedBlockedNumber) })
    }

    private fun getTitleDelete(numberRecord: Int): String {
        val title: String
        // For example, 1 gives the singular title, while 3 formats the plural title with 3.
        if (numberRecord == 1) {
            title = getString(R.string.voip_delete_number)
        } else {
            title = String.format(getString(R.string.voip_blocked_number_delete_title_many), numberRecord)
        }
        return title
    }

    private fun getMessageConfirmDelete(numberRecord: Int): String {
        val message: String
        if (numberRecord == 1) {
            message = getString(R.string.voip_blocked_number_delete_message)
        } else if (numberRecord < adapter!!.count) {
            message = getString(R.string.voip_blocked_number_delete_message_many)
        } else {
            message = getString(R.string.voip_blocked_number_delete_message_all)
        }

        return message
    }

    @Subscribe
    fun onAddedBlockedNumber(number: String) {
        refreshBlockNumbers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onCreateFinished.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        if (isNeedRefreshContactName) {
            mPresenter?.refreshContactName(mBlockedNumbers)
            isNeedRefreshContactName = false
        }
    }

    override fun onStop() {
        super.onStop()

        isNeedRefreshContactName = true
        // Lets the presenter end any progress indicator while the screen is not visible.
        mPresenter?.stopProgressIfNeeded()
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Compared by class name; only the list load is retried here, after super has handled its
        // own part.
        if (failedUseCase.name == GetBlockedNumbersUseCase::class.java.name) {
            refreshBlockNumbers()
        }
    }

    /**
     * Get blocked number
     */
    private fun refreshBlockNumbers() {
        root.visibility = View.GONE
        mPresenter?.getBlockedNumbers(mProductDetailRequest)
    }

    companion object {

        /**
         * Both values are read back in onCreateFinished and passed on to the add screen.
         */
        fun newInstance(productId: String, voipUserId: String): VoIPBlockedNumbersFragment {
            val bundle = Bundle()
            bundle.putString("PRODUCT_ID", productId)
            bundle.putString("VOIP_USER_ID", voipUserId)
            val fragment = VoIPBlockedNumbersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
