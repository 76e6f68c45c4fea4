/*
 * Shows and edits whether a VoIP product displays the full number or only its first six digits.
 * onCreateFinished builds the request from the arguments, stores the product and asks the
 * presenter for the current flag. showCurrentStage then sets the radios and reveals the layout.
 * Toggling the radios enables Save only when the choice differs, and Save sends the update through
 * the presenter. On success, onUpdateSuccess writes the flag back, posts it on the default
 * EventBus and leaves the screen. mVoipProduct must be set before either callback, because both
 * dereference it.
 */
package com.melvelia.nem.ui.productdetail.voip.communication

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import butterknife.OnCheckedChanged
import butterknife.OnClick

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.communication.domain.GetShowFullNumberUseCase
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct

import kotlinx.android.synthetic.main.voip_communication_detail.*

import org.greenrobot.eventbus.EventBus

class CommunicationDetailFragment : AbsFragment(), CommunicationContract.View {

    companion object {
        /**
         * Stores the id, the VoIP user id and the parcelable product under the keys that
         * onCreateFinished reads back.
         */
        fun newInstance(id: String, voipUserId: String, mVoipProduct: VoIPProduct): AbsFragment {
            val fragment = CommunicationDetailFragment()
            val bundle = Bundle()
            bundle.putString("PRODUCT_ID", id)
            bundle.putString("VOIP_USER_ID", voipUserId)
            bundle.putParcelable("PRODUCT_INFO", mVoipProduct)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the displayed flag, shared by showCurrentStage, onUpdateSuccess and onCheckedChange.
     */
    var mVoipProduct: VoIPProduct? = null
    /**
     * Assigned only when arguments are present. onSave and retryUseCase read it.
     */
    lateinit var mRequest: ProductDetailRequest
    var mCommunicationPresenter: CommunicationContract.Presenter? = null

    override fun getLayoutResId(): Int {
        return R.layout.voip_communication_detail
    }

    override fun showCurrentStage(isShowFullNumber: Boolean?) {
        // A null body throws here before any radio changes. The product is updated first because
        // the next lines read the flag back from it.
        mVoipProduct!!.isShowFullNumber = isShowFullNumber ?: throw NullPointerException()
        // If this changes rdbFullNumber's state, onCheckedChange fires. Because the selection now
        // matches the stored value, it leaves Save disabled.
        rdbFullNumber.isChecked = mVoipProduct?.isShowFullNumber ?: throw NullPointerException()
        rdbFirstSixNumber.isChecked = !(mVoipProduct?.isShowFullNumber ?: throw NullPointerException())
        lay_root.visibility = View.VISIBLE
    }

    override fun onUpdateSuccess(isShowFullNumber: Boolean) {
        // Skipped entirely if the fragment is detached. In that case the flag is not written and
        // no event is posted.
        activity?.let { activity ->
            mVoipProduct!!.isShowFullNumber = isShowFullNumber
            // Subscribers receive a bare Boolean event. This happens before onBackPressed pops
            // this screen.
            EventBus.getDefault().post(isShowFullNumber)
            activity.onBackPressed()
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Nothing is initialised without arguments.
        arguments?.let { arg ->
            mRequest = ProductDetailRequest(
                    arg.getString("PRODUCT_ID"),
                    arg.getString("VOIP_USER_ID"))
            mCommunicationPresenter = CommunicationPresenter(this, this)
            // Must be assigned before getShowFullNumber below, since the success callback
            // dereferences mVoipProduct.
            mVoipProduct = arg.getParcelable("PRODUCT_INFO") as VoIPProduct?
            mCommunicationPresenter?.getShowFullNumber(mRequest)
        }
    }

    override fun getScreenName(): String {
        return "VOIP_communication_detail"
    }

    override fun getScreenTitle(): String {
        return getString(R.string.voip_main_your_communication_detail)
    }

    @OnClick(R.id.btn_ok)
    fun onSave() {
        // Derives the flag from the radio group: true only when rdbFullNumber is checked.
        // Otherwise, choosing first six sends false.
        val isShowFull = rdgCommunication.checkedRadioButtonId == R.id.rdbFullNumber
        mCommunicationPresenter?.updateConfiguration(mRequest, isShowFull)
    }

    // Save is only enabled when the selection differs from the current setting
    @OnCheckedChanged(R.id.rdbFullNumber)
    fun onCheckedChange(rdb: CompoundButton, isChecked: Boolean) {
        // Only rdbFullNumber is bound, so selecting the other radio arrives here as isChecked =
        // false. Example: the stored value is true and the user picks first six. isChecked is
        // false, so Save is enabled with the value true.
        btn_ok.isEnabled = if (isChecked) {
            !(mVoipProduct?.isShowFullNumber ?: throw NullPointerException())
        } else {
            mVoipProduct?.isShowFullNumber ?: throw NullPointerException()
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)
        // Only the fetch use case is re-issued by this override. Any other failed use case gets
        // just the base handling.
        when (failedUseCase.name) {
            GetShowFullNumberUseCase::class.java.name ->
                mCommunicationPresenter?.getShowFullNumber(mRequest)
        }
    }
}
