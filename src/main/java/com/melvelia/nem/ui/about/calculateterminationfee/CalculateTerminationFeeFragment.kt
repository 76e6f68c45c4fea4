/*
 * Estimates the fee for ending an active internet access subscription on a date the user picks.
 * After creation a presenter is built and asked for the server time, and onServerTimeUpdated then
 * seeds both calendars with that date, wires the date field and the offer spinner, and shows the
 * estimation form. Submitting sends the user id, the chosen date and the selected offer's product
 * id to the presenter, which answers through showValidator with the amounts or through
 * showEstimation to return to the form. The four layouts layEstimation, layValidator, layDuration
 * and layRoot are toggled as a small state machine that onBackPress also reads, and retryUseCase
 * replays whichever request failed.
 */
package com.melvelia.nem.ui.about.calculateterminationfee

import android.app.DatePickerDialog
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnItemSelected
import com.melvelia.nem.R
import com.melvelia.nem.helper.SpinnerHelper
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFee
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.servertime.GetServerTimeUsecase
import com.melvelia.nem.ui.login.domain.data.Product
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.DateTimeUtils
import java.util.Calendar
import java.util.Date

class CalculateTerminationFeeFragment : AbsFragment(), CalculateTerminationFeeContract.View {

    @BindView(R.id.lay_root)
    lateinit var layRoot: View

    @BindView(R.id.lay_validator)
    lateinit var layValidator: LinearLayout

    @BindView(R.id.lay_estimation)
    lateinit var layEstimation: LinearLayout

    @BindView(R.id.lay_duration)
    lateinit var layDuration: LinearLayout

    @BindView(R.id.txt_selected_date)
    lateinit var txtSelectedDate: TextView

    @BindView(R.id.txt_choose_date)
    lateinit var txtChooseDate: TextView

    @BindView(R.id.txt_remaining_time)
    lateinit var txtRemainingTime: TextView

    @BindView(R.id.txt_contract_duration)
    lateinit var txtTerminationContractDuration: TextView

    @BindView(R.id.txt_termination_fee)
    lateinit var txtTerminationFee: TextView

    @BindView(R.id.txt_termination_penalty)
    lateinit var txtTerminationPenalty: TextView

    @BindView(R.id.txt_total)
    lateinit var txtTotal: TextView

    /**
     * Null until onCreateFinished, so the safe calls below do nothing if a click arrives before
     * that.
     */
    private var mPresenter: CalculateTerminationFeeContract.Presenter? = null

    /**
     * Date the user chose; it is shared by both date pickers and starts at device time until the
     * server time arrives.
     */
    val mCalendarSelection: Calendar = Calendar.getInstance()
    /**
     * Earliest date the picker allows; overwritten with the server date in onServerTimeUpdated.
     */
    val mCalendarInitial: Calendar = Calendar.getInstance()

    // Active internet access products of the user
    val activeInternetOffers: List<Product> by lazy {
        // Lazy, so the cache is read once on first access and the list stays fixed for the
        // fragment's lifetime; spinner positions and currentSelectedIndex index into this exact
        // order.
        ProductsSerialisationCache(activity).getProducts()
            .productList
            .filter {
                // Keeps only active products whose subscription type equals the literal "pAcces".
                it.isActive && "pAcces" == it.subscriptionType()
            }
    }

    companion object {
        fun newInstance(): AbsFragment {
            return CalculateTerminationFeeFragment()
        }
    }

    /**
     * Position in activeInternetOffers, written by the spinner callback; 0 means the first offer.
     */
    var currentSelectedIndex: Int = 0

    @OnClick(R.id.img_guide)
    fun onTextViewGuideClicked() {
        // Returns silently when the fragment is not attached to an activity.
        val context = activity ?: return

        val url = StaticDataProvider.getInstance(context).getTerminationFessUrl()

        // A null or blank URL opens nothing.
        if (!url.isNullOrBlank()) {
            CustomTabActivityHelper.loadUrl(context, url)
        }
    }

    /**
     * Unlike the picker wired in onServerTimeUpdated, a date picked here immediately triggers a
     * new fee request.
     */
    @OnClick(R.id.txt_calendar)
    fun onSelectionDateClicked() {

        // Let the user pick the termination date
        val datePickerDialog =
            DatePickerDialog(
                context!!,
            R.style.datepicker,
            { view, year, monthOfYear, dayOfMonth -> // Save selected date in Calendar
                mCalendarSelection.set(year, monthOfYear, dayOfMonth)
                // Set selected date in selection date textview
                txtChooseDate.text =
                    DateTimeUtils.convertDateString(mCalendarSelection.time, "dd/MM/yyyy")
                // recalculate the fee for the new date
                onSubmitButtonClicked()
            }, mCalendarSelection.get(Calendar.YEAR),
            mCalendarSelection.get(Calendar.MONTH),
            mCalendarSelection.get(Calendar.DAY_OF_MONTH)
            )

        // dates before the initial date are not allowed
        datePickerDialog.datePicker.minDate = mCalendarInitial.time.time

        datePickerDialog.show()
    }

    @OnClick(R.id.btn_submit)
    fun onSubmitButtonClicked() {
        // Without an active internet offer there is nothing to calculate.
        if (activeInternetOffers.isEmpty()) return
        // Both panels stay hidden while the request runs; showValidator or showEstimation makes
        // layRoot visible again.
        layEstimation.visibility = View.GONE
        layRoot.visibility = View.GONE
        // The date is re-read from the label text rather than from mCalendarSelection, so the
        // label is what gets sent, converted from dd/MM/yyyy to yyyy-MM-dd.
        mPresenter?.validateTerminationFee(
            mAuthRepository.getUserId(), // retrieve user id
            DateTimeUtils.convertDateString(
                txtChooseDate.text.toString(),
                "dd/MM/yyyy",
                "yyyy-MM-dd"
            ),
            currentSubscriptionOffer().productId
        )
    }

    override fun getScreenTitle(): String = getString(R.string.about_calculation_of_cancel_fee)

    override fun onCreateFinished() {
        super.onCreateFinished()
        // Built here so the server time request below has a presenter to go through.
        mPresenter = CalculateTerminationFeePresenter(this, this)
        mPresenter?.getServerTime()
    }

    override fun showValidator(terminationFee: TerminationFee) {
        layEstimation.visibility = View.GONE

        // Reads the offer through currentSelectedIndex, so the spinner selection must still point
        // into activeInternetOffers.
        view!!.findViewById<TextView>(R.id.textViewInternetOfferName).text =
            currentSubscriptionOffer().name
        // set selected date
        txtSelectedDate.text = txtChooseDate.text

        // set remaining time
        txtRemainingTime.text =
            String.format(getString(R.string.format_month), terminationFee.nbMonthsLeft)

        // set duration
        txtTerminationContractDuration.text =
            String.format(getString(R.string.format_month), terminationFee.contractDuration)

        // set cancel fee
        txtTerminationFee.text = terminationFee.terminationPrice

        // set penalty fee
        txtTerminationPenalty.text = terminationFee.penaltyPrice

        // set total fee
        txtTotal.text = terminationFee.totalPrice

        layValidator.visibility = View.VISIBLE
        layDuration.visibility = View.VISIBLE
        layRoot.visibility = View.VISIBLE
    }

    override fun showEstimation() {
        layEstimation.visibility = View.VISIBLE
        layValidator.visibility = View.GONE
        layDuration.visibility = View.GONE
        layRoot.visibility = View.VISIBLE
    }

    override fun onBackPress(): Boolean {

        // A hidden estimation panel means a result is shown or a request is pending; back then
        // returns to the form and consumes the press, otherwise the base class handles it.
        return if (layEstimation.visibility == View.GONE) {
            layEstimation.visibility = View.VISIBLE
            layValidator.visibility = View.GONE
            layDuration.visibility = View.GONE

            true
        } else {
            super.onBackPress()
        }
    }

    override fun getScreenName(): String {
        return "TRUNK_Legal_Calculation_Fee"
    }

    override fun onServerTimeUpdated(date: Date) {

        layEstimation.visibility = View.VISIBLE
        layValidator.visibility = View.GONE
        layDuration.visibility = View.GONE

        // Both calendars take the server date, so the earliest pickable day is the server's day,
        // not the device's.
        mCalendarSelection.time = date
        mCalendarInitial.time = date

        txtChooseDate.text = DateTimeUtils.convertDateString(mCalendarSelection.time, "dd/MM/yyyy")
        // This picker only updates the date and label; the fee is recalculated only when the user
        // submits.
        txtChooseDate.setOnClickListener {
            // Let the user pick the termination date
            val datePickerDialog =
                DatePickerDialog(
                    context!!,
                    R.style.datepicker,
                    { view, year, monthOfYear, dayOfMonth -> // Save selected date in Calendar
                        mCalendarSelection.set(year, monthOfYear, dayOfMonth)
                        // Set selected date in selection date textview
                        txtChooseDate.text =
                            DateTimeUtils.convertDateString(mCalendarSelection.time, "dd/MM/yyyy")
                    }, mCalendarSelection.get(Calendar.YEAR),
                    mCalendarSelection.get(Calendar.MONTH),
                    mCalendarSelection.get(Calendar.DAY_OF_MONTH)
                )
            // dates before the server date are not allowed
            datePickerDialog.datePicker.minDate = date.time

            datePickerDialog.show()
        }

        // Fills the spinner before the visibility choice below, which may hide it.
        configInternetOfferSpinner()

        // With exactly one offer there is nothing to choose: its name is appended in bold to the
        // guide and the spinner and its title are hidden. With zero offers neither branch runs and
        // these views keep their layout state.
        if (activeInternetOffers.size == 1) {
            val tvTopGuide = (resources.getString(R.string.calculate_termination_fee_guide) + " <b>" + activeInternetOffers.first().name + "</b>")
            // API 24 and above use the overload with a mode flag; older versions only have the
            // single-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                view!!.findViewById<TextView>(R.id.estimationTopDescriptionTextView).text =
                    Html.fromHtml(tvTopGuide, Html.FROM_HTML_MODE_LEGACY)
            } else {
                view!!.findViewById<TextView>(R.id.estimationTopDescriptionTextView).text =
                    Html.fromHtml(tvTopGuide)
            }

            view!!.findViewById<AppCompatSpinner>(R.id.spinnerInternetOffer).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvSelectionInternetOfferTitle).visibility = View.GONE
        } else if (activeInternetOffers.size > 1) {
            view!!.findViewById<TextView>(R.id.estimationTopDescriptionTextView).text =
                resources.getString(R.string.calculate_termination_fee_guide)
            view!!.findViewById<AppCompatSpinner>(R.id.spinnerInternetOffer).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvSelectionInternetOfferTitle).visibility =
                View.VISIBLE
        }

        layRoot.visibility = View.VISIBLE
    }

    /**
     * Throws if the list is empty or the index is out of range; onSubmitButtonClicked checks for
     * emptiness before calling it.
     */
    fun currentSubscriptionOffer(): Product = activeInternetOffers[currentSelectedIndex]

    fun configInternetOfferSpinner() {
        val offerNames =
            activeInternetOffers.map { it ->
                it.name
            }
        // Spinner items follow the order of activeInternetOffers, so a spinner position maps
        // directly to an index in that list.
        SpinnerHelper(
            this.context
        ).setupSimpleSpinner(
            offerNames,
            view!!.findViewById<AppCompatSpinner>(R.id.spinnerInternetOffer)
        )
        // Restores the previous choice when the spinner is rebuilt after a new server time.
        view!!.findViewById<AppCompatSpinner>(R.id.spinnerInternetOffer).setSelection(currentSelectedIndex)
    }

    @OnItemSelected(R.id.spinnerInternetOffer)
    fun onInternetOfferSelected(index: Int) {
        // Butter Knife passes the selected position; nothing is recalculated until the next
        // submit.
        currentSelectedIndex = index
    }

    override fun retryUseCase(useCaseClass: Class<*>) {
        super.retryUseCase(useCaseClass)
        // Class names are compared ignoring case; any other failed use case is treated as the fee
        // request and resubmitted with the current date label and offer.
        if (useCaseClass.name.equals(GetServerTimeUsecase::class.java.name, ignoreCase = true)) {
            mPresenter?.getServerTime()
        } else {
            onSubmitButtonClicked()
        }
    }

    override fun getLayoutResId(): Int = R.layout.calculate_termination_fee_fragment
}
