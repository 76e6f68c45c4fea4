/*
 * Renders one mobile consumption entry (title icon, usage bar, detail text and an optional
 * recharge row) inside a LinearLayout that inflates its own layout. Both constructors call
 * createView, which inflates the layout and binds the child views, so the bound fields can be used
 * only after construction. Callers then call displayConsumption, which runs the title, progress
 * and detail steps in order and sets the click listeners. The progress step first hides its views
 * and then shows only the parts that the data supports, so the view can be filled again with other
 * data.
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.Consumption
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MvnoExtraItem

class ConsumptionLightView : LinearLayout {

    @BindView(R.id.txt_session_title) lateinit var txtSessionTitle: TextView

    @BindView(R.id.lay_consumption_progress) lateinit var layConsumptionProgress: RelativeLayout

    @BindView(R.id.pg_storage) lateinit var pgStorageUsed: ProgressBar

    @BindView(R.id.txt_storage_used) lateinit var txtStorageUsed: TextView

    @BindView(R.id.txt_storage_min) lateinit var txtStorageMin: TextView

    @BindView(R.id.txt_storage_max) lateinit var txtStorageMax: TextView

    @BindView(R.id.ll_mvno_consumption) lateinit var llMvnoConsumption: LinearLayout

    @BindView(R.id.txt_mvno_consumption_time) lateinit var txtMvnoConsumptionTime: TextView

    @BindView(R.id.txt_consumption_label) lateinit var txtConsumptionLabel: TextView

    @BindView(R.id.txt_consumption_sub_label) lateinit var txtConsumptionSubLabel: TextView

    @BindView(R.id.txt_storage_recharge_min) lateinit var txtConsumptionRechargeMin: TextView

    @BindView(R.id.txt_storage_recharge_used) lateinit var txtConsumptionRechargeUsed: TextView

    @BindView(R.id.txt_storage_recharge_max) lateinit var txtConsumptionRechargeMax: TextView

    @BindView(R.id.txt_storage_recharge_label) lateinit var txtRechargeLabel: TextView

    @BindView(R.id.pg_storage_recharge) lateinit var pgStorageRechargeUsed: ProgressBar

    @BindView(R.id.view_divider_consumption) lateinit var viewDividerConsumption: View

    @BindView(R.id.lay_recharge) lateinit var layRechargeRow: LinearLayout

    @BindView(R.id.lay_recharge_progress) lateinit var layRechargeConsumptionProgress: LinearLayout

    var mExtra: MvnoExtraItem? = null

    constructor(context: Context):
            super(context) {
        createView()
    }

    constructor(context: Context, attrs: AttributeSet):
            super(context, attrs) {
        createView()
    }

    /**
     * Inflates with this view as the parent so the layout's children become its own children;
     * ButterKnife.bind must come after inflation because it looks up the annotated ids among those
     * children.
     */
    private fun createView() {
        View.inflate(context, R.layout.consumption_light, this)
        ButterKnife.bind(this)

        // Below Lollipop, both progress bars get the same dedicated drawable in place of their
        // layout drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pgStorageUsed.progressDrawable = resources.getDrawable(R.drawable.progress_bar_for_pre_lolipop)
            pgStorageRechargeUsed.progressDrawable = resources.getDrawable(R.drawable.progress_bar_for_pre_lolipop)
        }
    }

    /**
     * @param consumption   Element of consumption to display
     * @param onConsumptionClickListener    Listener for clicks on the consumption row
     */
    fun displayConsumption(consumption: Consumption, onConsumptionClickListener: View.OnClickListener,
                           extraItem: MvnoExtraItem?,
                           onRechargeClickListener: View.OnClickListener) {
        // Hides the recharge progress first, because displayConsumptionProgress shows it again
        // only for DATA with a non-null recharge.
        hideRechargeProgress()
        displayConsumptionTitle(consumption);
        displayConsumptionProgress(consumption);
        displayConsumptionDetail(consumption);

        llMvnoConsumption.setOnClickListener(onConsumptionClickListener);

        // The recharge row is only offered for data consumption with recharge choices
        if (consumption.type == "DATA" && extraItem?.choices.isNullOrEmpty().not()) {
            layRechargeRow.visibility = View.VISIBLE
            layRechargeRow.setOnClickListener(onRechargeClickListener)
        } else {
            layRechargeRow.visibility = View.GONE
        }
    }

    private fun hideRechargeProgress() {
        layRechargeConsumptionProgress.visibility = View.GONE
    }

    /**
     * Chooses the left icon by type, ignoring case, so "sms" and "SMS" both get the SMS icon; any
     * other type clears the icon that an earlier call may have set.
     */
    private fun displayConsumptionTitle(consumption: Consumption) {
        txtSessionTitle.text = consumption.description
        when {
            "VOIX"
                    .equals(consumption.type, ignoreCase = true) ->
                txtSessionTitle
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_phone_with_tint_color, 0, 0, 0)
            "SMS"
                    .equals(consumption.type, ignoreCase = true) ->
                txtSessionTitle
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_sms_with_tint_color, 0, 0, 0)
            "DATA"
                    .equals(consumption.type, ignoreCase = true) ->
                txtSessionTitle
                        .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_public_with_tint_color, 0, 0, 0)
            else -> txtSessionTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    private fun displayConsumptionProgress(consumption: Consumption) {
        // All three views start as GONE so that only the branch below decides what shows; a null
        // limit, a limit of 0, any other negative limit, or a positive limit with a null current
        // leaves them hidden.
        layConsumptionProgress.visibility = View.GONE
        txtStorageUsed.visibility = View.GONE
        viewDividerConsumption.visibility = View.GONE
        val limit = consumption.limit
        if (limit != null) {
            // A limit of -1 means unlimited
            if (limit.value == -1.0) {
                txtStorageUsed.visibility = View.VISIBLE
                viewDividerConsumption.visibility = View.VISIBLE
                txtStorageUsed.setText(R.string.unlimited)
                txtStorageUsed
                        .setTextColor(ResourcesCompat
                                .getColor(context.resources, R.color.body1_text_color, null))
                txtStorageUsed.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
            } else if (limit.value > 0 && consumption.current != null) {
                layConsumptionProgress.visibility = View.VISIBLE
                txtStorageUsed.visibility = View.VISIBLE
                viewDividerConsumption.visibility = View.VISIBLE
                txtStorageUsed.setTextColor(ResourcesCompat
                        .getColor(context.resources, R.color.text_red, null))
                txtStorageUsed.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                txtStorageUsed.text = consumption.current!!.label
                txtStorageMax.text = consumption.limit!!.label
                txtStorageMin.text = "0"
                // For example, current 750 and limit 1000 give 75.0 and progress 75; toInt
                // truncates, so 33.3 becomes 33, and the ProgressBar clamps values above its
                // maximum.
                val percentageUsed = 100.0 * consumption.current!!.value / consumption.limit!!.value
                pgStorageUsed.progress = percentageUsed.toInt()
            }
        }
        val recharge = consumption.recharge
        if (consumption.type == "DATA" && recharge != null){
            layRechargeConsumptionProgress.visibility = View.VISIBLE
            // The recharge row's label is the recharge description followed by " :".
            txtRechargeLabel.text = "${recharge.description} :"

            recharge.current?.let { current ->
                txtConsumptionRechargeUsed.text = current.label

                // With no recharge limit the divisor is Double.MAX_VALUE, so the percentage is
                // close to zero and the bar shows as empty; for example, 500 / Double.MAX_VALUE
                // becomes 0.
                val percentageUsed = 100 * current.value / (recharge.limit?.value ?: Double.MAX_VALUE)
                pgStorageRechargeUsed.progress = percentageUsed.toInt()
            }

            // The max label is set only when a limit exists; otherwise it keeps its current text.
            recharge.limit?.let {
                txtConsumptionRechargeMax.text = it.label
            }
        }
    }

    private fun displayConsumptionDetail(consumption: Consumption) {
        // Nothing in the detail changes unless both current and price are present. DATA shows the
        // total consumed label and other types show the current label, with an empty string when
        // that label's source is null.
        if (consumption.current != null && consumption.price != null) {
            if (consumption.type == "DATA") {
                txtMvnoConsumptionTime.text = consumption.totalConsumed?.label ?: ""
            } else {
                txtMvnoConsumptionTime.text = consumption.current?.label ?: ""
            }

            // With no limit the sub-label uses the communications format with the price label.
            // With a limit of -1 or above 0, a price of 0.0 shows the out-of-the-box text and a
            // positive price uses the reset-date format. Any other limit or price leaves the
            // sub-label unchanged.
            if (consumption.limit == null) {
                txtConsumptionSubLabel.text = String.format(context
                        .getString(R.string.mobile_consumption_communications_format), consumption.price!!.label)
            } else if (consumption.limit!!.value == -1.0 || consumption.limit!!.value > 0) {
                if (consumption.price!!.value == 0.0) {
                    txtConsumptionSubLabel.setText(R.string.mobile_detail_out_of_the_box)
                } else if (consumption.price!!.value > 0) {
                    txtConsumptionSubLabel.text = String.format(context
                            .getString(R.string.mobile_detail_format_reset_date), consumption.price!!.label)
                }
            }

        }
    }
}
