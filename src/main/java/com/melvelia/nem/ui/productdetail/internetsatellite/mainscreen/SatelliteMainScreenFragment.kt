/*
 * Shows the detail screen of a satellite internet product. onCreateFinished hides the root layout,
 * builds the presenter and asks it for the product, using the user id and the "PRODUCT_ID"
 * argument. The presenter answers through showSatellite, which fills the fixed period, reset and
 * free-zone rows. It then rebuilds the dynamic list in layPlaceHolder from scratch and only after
 * that makes the root visible. Dynamic rows are appended in a fixed order, and addDividerIfNeed
 * puts a divider before a row only when the container already has children, so the call order
 * decides where dividers land. Most helpers read the satelliteProduct property set at the start of
 * showSatellite, and the no-internet catalog type switches off most sections. Clicks go to the
 * presenter, a custom tab, a tooltip or GraphPresenter, whose result comes back in showContent and
 * opens the chart activity.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.OnClick
import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.DownloadView
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.common.view.StorageConsumptionDownloadUploadView
import com.melvelia.nem.ui.common.view.StorageConsumptionView
import com.melvelia.nem.ui.common.view.TooltipWindow
import com.melvelia.nem.ui.homepage.HomeActivity
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.improveoffer.ImproveOfferFragment
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.GraphPresenter
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.WebviewDrawConsumptionChartActivity
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain.GetInternetSatConsumptionUsecase
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain.IConsumptionChartView
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.GetSatelliteProductUseCase
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteConsumption
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.utils.DateTimeUtils
import com.melvelia.nem.utils.StringUtil

/**
 * Serves as the presenter's view, as the click listener for the generated 30-day chart row, and as
 * the chart view that receives GraphPresenter results.
 */
class SatelliteMainScreenFragment : AbsFragment(),
    SatelliteMainScreenContract.View,
    View.OnClickListener,
    IConsumptionChartView {

    /**
     * Main consumption view, kept so onConfigurationChanged can re-apply its priority-block
     * margin; stays null until showSatellite creates one.
     */
    private var scvCurrent: StorageConsumptionDownloadUploadView? = null
    /**
     * Created in onCreateFinished; every click handler and booster row calls it, so those must not
     * run before creation.
     */
    lateinit var presenter: SatelliteMainScreenContract.Presenter
    /**
     * Assigned at the start of showSatellite; isLineNoCatalogType and the click handlers read it
     * and would throw an uninitialized-property error before the product has been delivered.
     */
    lateinit var satelliteProduct: SatelliteProduct

    /**
     * Kept GONE from creation until showSatellite has built every section, so a half-filled screen
     * is never shown.
     */
    @BindView(R.id.lay_root)
    lateinit var layRoot: LinearLayout

    @BindView(R.id.lay_period_from)
    lateinit var layPeriodFrom: LinearLayout

    @BindView(R.id.txt_period_from)
    lateinit var txtPeriodFrom: TextView

    @BindView(R.id.lay_period_to)
    lateinit var layPeriodTo: LinearLayout

    @BindView(R.id.txt_period_to)
    lateinit var txtPeriodTo: TextView

    @BindView(R.id.lay_next_reset)
    lateinit var layNextReset: LinearLayout

    @BindView(R.id.txt_label_next_reset_date)
    lateinit var txtLabelNextResetDate: TextView

    @BindView(R.id.txt_next_reset_date)
    lateinit var txtNextResetDate: TextView

    @BindView(R.id.div_debitinfos)
    lateinit var debitInfosDivider: View

    @BindView(R.id.txt_debit_info)
    lateinit var txtDebitInfo: TextView

    /**
     * Container for all dynamic rows; its child count drives the divider logic in
     * addDividerIfNeed, showSatellite and showConsumptionHeader.
     */
    @BindView(R.id.lay_place_holder)
    lateinit var layPlaceHolder: LinearLayout

    @BindView(R.id.txt_information_and_help)
    lateinit var txtInformationAndHelp: TextView

    @BindView(R.id.satellite_unlimited_surf)
    lateinit var laySatelliteUnlimitedSurf: LinearLayout

    @BindView(R.id.txt_unlimited_surf)
    lateinit var txtUnlimitedSurf: TextView

    @BindView(R.id.txt_traffic_label)
    lateinit var txtTrafficLabel: TextView

    @BindView(R.id.view_divider_period_from)
    lateinit var viewDividerPeriodFrom: View

    @BindView(R.id.view_divider_period_to)
    lateinit var viewDividerPeriodTo: View

    @BindView(R.id.view_divider_next_reset)
    lateinit var viewDividerNextReset: View

    @BindView(R.id.lay_number_of_day)
    lateinit var layNumberOfDay: View

    @BindView(R.id.txt_number_of_day)
    lateinit var txtNumberOfDay: TextView

    @BindView(R.id.view_divider_number_of_day)
    lateinit var dividerNumberOfDay: View

    @BindView(R.id.txt_consumption_date)
    lateinit var txtConsumptionDate: TextView

    @BindView(R.id.txt_manage_consumption)
    lateinit var txtManageConsumption: TextView

    @BindView(R.id.divider_manage_consumption)
    lateinit var dividerManageConsumption: View

    @BindView(R.id.pdf_download_view)
    lateinit var pdfDownloadView: DownloadView

    @BindView(R.id.divider_receive_coupon)
    lateinit var receiveCouponDivider: View

    @BindView(R.id.lay_coupon)
    lateinit var layCoupon: View

    @BindView(R.id.lay_improve_offer)
    lateinit var layImproveOffer: LinearLayout

    @BindView(R.id.download_view_improveoffer)
    lateinit var improveOfferDownloadView: DownloadView

    /**
     * The getter inflates a new divider on each access, so every insertion adds a distinct view;
     * one view instance could not be added to a parent twice.
     */
    private val dividerView: View
        get() = LayoutInflater.from(context).inflate(R.layout.divider_item, null)

    override fun getScreenName(): String {
        return "SAT_Main_Screen"
    }

    override fun getLayoutResId(): Int {
        return R.layout.internet_satelline_fragment
    }

    /**
     * The root is hidden before the request is sent, so nothing is visible until showSatellite
     * completes.
     */
    override fun onCreateFinished() {
        super.onCreateFinished()
        layRoot.visibility = View.GONE
        presenter = SatelliteMainScreenPresenter(this, this)
        loadSatelliteProduct()
    }

    /**
     * Without a "PRODUCT_ID" argument no request is made, and the root stays hidden.
     */
    private fun loadSatelliteProduct() {
        if (isContainSubscriptionId()) {
            presenter.getSatelliteProduct(mAuthRepository.getUserId(), getSubscriptionId())
        }
    }

    private fun isContainSubscriptionId(): Boolean {
        return if (arguments == null) {
            false
        } else arguments!!.containsKey("PRODUCT_ID")
    }

    /**
     * Return extra product id. If does not have extra, return empty string
     */
    private fun getSubscriptionId(): String {
        // Returns "" both when arguments are missing and when the key holds no string.
        return if (arguments == null) {
            ""
        } else arguments!!.getString("PRODUCT_ID") ?: ""
    }

    /**
     * Reads the "title" argument written by newInstance, falling back to "".
     */
    override fun getScreenTitle(): String {
        return if (arguments == null) {
            ""
        } else arguments!!.getString("title") ?: ""
    }

    override fun setupHeaderBar() {
        // The cast throws if the fragment is hosted by any activity other than HomeActivity.
        super.setupHeaderBar()
        (activity as HomeActivity).setNavigarionIconAsUp()
    }

    override fun showSatellite(satellite: SatelliteProduct) {
        // Returns early when the fragment is detached; in that case the product is not stored
        // either.
        val context = context ?: return
        satelliteProduct = satellite
        // Clearing the container lets a repeated delivery rebuild the list without duplicating
        // rows.
        layPlaceHolder.removeAllViews()
        showResettable(satellite)
        showPeriodAndNumberUsingDay(satellite)
        showUnlimitedSurf(satellite)

        // With no main consumption, a placeholder row goes in first, so the container then holds
        // one child.
        if (satellite.consumptions == null) {
            val inflater = LayoutInflater.from(context)
            val noConsumptionItem = inflater.inflate(
                R.layout.internet_satellite_consumption_null_item,
                layPlaceHolder,
                false
            )
            layPlaceHolder.addView(noConsumptionItem)
        }

        // Records whether the main consumption view was added; the divider decision after the
        // subscription views depends on it.
        var hasConsumptionView = false

        if (isContainConsumptions(satellite.consumptions)) {
            addDividerIfNeed()
            scvCurrent = StorageConsumptionDownloadUploadView(context)
            // The empty first argument is the title slot; consumptions cannot be null here because
            // isContainConsumptions checked it.
            scvCurrent!!.displayStorageConsumption(
                "", satellite.consumptions, satellite.consumptions.isPrioritized
            )
            layPlaceHolder.addView(scvCurrent)
            hasConsumptionView = true
        }

        // Example: consumptions null, so the placeholder sits at index 0 and currentCount is 1; if
        // showConsumptions then appends subscription views, a divider is inserted at index 1
        // between the placeholder and them. With the main view present, hasConsumptionView is true
        // and no divider is inserted.
        if (isContainActualSubscriptions(satellite)) {
            // The count is taken before showConsumptions appends, so it reflects only what earlier
            // steps added.
            val currentCount = layPlaceHolder.childCount
            if (showConsumptions(satellite, context)) {
                if (currentCount == 1 && !hasConsumptionView) {
                    val height = resources.getDimension(R.dimen.divider_height).toInt()
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                    layPlaceHolder.addView(dividerView, 1, params)
                }
            }
        }

        /* 30 days consumption chart item*/
        if (isConsumptionChartAvailable()) {
            addDividerIfNeed()
            val consumption30DaysItem = LayoutInflater.from(context).inflate(R.layout.satellite_consumption_item, null) as TextView
            // The id lets onClick(view) recognise this generated row, because the fragment itself
            // is the listener.
            consumption30DaysItem.id = R.id.lay_consumption_30_days
            consumption30DaysItem.text = getString(R.string.consumption_days)
            consumption30DaysItem.setOnClickListener(this)
            layPlaceHolder.addView(consumption30DaysItem)
        }

        // Booster history rows follow the chart row; later rows each get a divider above them
        // through addDividerIfNeed.
        showHistoryOfBoosters()

        // The tempo order history row depends only on possible subscriptions, not actual ones.
        if (isContainTypeInPossible(satellite, StaticDataProvider.getInstance(context).satelliteExtraActivationDay)) {
            showTempoOfferHistoryItem(satellite)
        }

        // showConsumptionHeader runs last among the list builders because it checks whether the
        // container ended up empty.
        showNumberOfResetItem(satellite)
        showPossibleSubscription(satellite)
        showConsumptionHeader(satellite)

        // Debit info is hidden only when there is no connection speed and a main consumption
        // exists; with null consumptions it stays visible so its click can show the no-consumption
        // dialog.
        if (!isContainConnectionSpeed() && satellite.consumptions != null) {
            hideDebitInfos()
        } else {
            showDebitInfos()
        }

        // The coupon row needs a non-empty churn coupon PDF and a catalog type other than the
        // no-internet line.
        if (!StringUtil.isNullOrEmpty(satellite.churnCouponPdf) && !isLineNoCatalogType) {
            receiveCouponDivider.visibility = View.VISIBLE
            layCoupon.visibility = View.VISIBLE
            pdfDownloadView.initialize(DirectLinkPdfDownloadCreatorImpl(satellite.churnCouponPdf), this)
        } else {
            receiveCouponDivider.visibility = View.GONE
            layCoupon.visibility = View.GONE
        }
        showManageConsumption()

        // A non-empty migration form URL shows the improve-offer download row; null or empty hides
        // it.
        if (satelliteProduct.migrationForm != null &&
                satelliteProduct.migrationForm.isNotEmpty()) {
            showImproveOffer(satelliteProduct.migrationForm)
        } else {
            hideImproveOffer()
        }

        layRoot.visibility = View.VISIBLE
    }

    override fun showImproveOffer(url: String) {
        layImproveOffer.visibility = View.VISIBLE
        improveOfferDownloadView.initialize(DirectLinkPdfDownloadCreatorImpl(url), this)
    }

    override fun hideImproveOffer() {
        layImproveOffer.visibility = View.GONE
    }

    /**
     * Only the main consumption view gets its margin re-applied; subscription views added by
     * showConsumptions are not tracked.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (scvCurrent != null) {
            scvCurrent!!.addMarginForPriorityBlock()
        }
    }

    /**
     * Requires a non-null category other than "tempo" (any case), a catalog type that is not the
     * no-internet line, and a main consumption.
     */
    private fun isConsumptionChartAvailable(): Boolean {
        return satelliteProduct.category != null
                && (!CATEGORY_TEMPO.equals(satelliteProduct.category, ignoreCase = true))
                && !isLineNoCatalogType &&
                satelliteProduct.consumptions != null
    }

    /**
     * Three cases: with no consumption the row stays visible with an "unavailable" text; when
     * resettable it shows the next reset date; otherwise the row and its divider are hidden.
     */
    private fun showResettable(satellite: SatelliteProduct) {
        if (satellite.consumptions == null) {
            txtNextResetDate.text = getString(R.string.COMMON_unavailable)
        } else if (isResettable(satellite)) {
            txtNextResetDate.text = satellite.configurations.reset.next
        } else {
            layNextReset.visibility = View.GONE
            viewDividerNextReset.visibility = View.GONE
        }
    }

    private fun showPeriodAndNumberUsingDay(satellite: SatelliteProduct) {
        if (isActivationDayExist(satellite)) {
            val dateFrom = satellite.configurations.activationDay.startDate
            val dateTo = satellite.configurations.activationDay.endDate
            // Both dates are reformatted with the pattern "dd/MM/yyyy - HH'h'mm" before display.
            txtPeriodFrom.text = DateTimeUtils.convertStandardDateString(dateFrom, "dd/MM/yyyy - HH'h'mm")
            txtPeriodTo.text = DateTimeUtils.convertStandardDateString(dateTo, "dd/MM/yyyy - HH'h'mm")
        } else {
            layPeriodFrom.visibility = View.GONE
            viewDividerPeriodFrom.visibility = View.GONE
            viewDividerPeriodTo.visibility = View.GONE
            layPeriodTo.visibility = View.GONE
        }

        // The number-of-days row depends only on the tempo category and an activation day, not on
        // the catalog type.
        if (CATEGORY_TEMPO.equals(satellite.category, ignoreCase = true) &&
            satellite.configurations != null &&
            satellite.configurations.activationDay != null
        ) {
            layNumberOfDay.visibility = View.VISIBLE
            dividerNumberOfDay.visibility = View.VISIBLE
            txtNumberOfDay.text = satellite.configurations.activationDay.numberOfDay.toString()
        } else {
            layNumberOfDay.visibility = View.GONE
            dividerNumberOfDay.visibility = View.GONE
        }
    }

    /**
     * When no free zone is shown, this hides its row and the period-to divider. Because that
     * divider has just been set GONE, the innermost test always passes, so the next-reset divider
     * goes away exactly when the number-of-days and period-from dividers are both hidden. This
     * relies on showPeriodAndNumberUsingDay having run first.
     */
    private fun showUnlimitedSurf(satellite: SatelliteProduct) {
        if (isFreeZoneExist(satellite)) {
            txtUnlimitedSurf.text = satellite.configurations.freeZone.duration
            txtTrafficLabel.text = satellite.configurations.freeZone.title
        } else {
            laySatelliteUnlimitedSurf.visibility = View.GONE
            viewDividerPeriodTo.visibility = View.GONE
            if (dividerNumberOfDay.visibility == View.GONE) {
                if (viewDividerPeriodFrom.visibility == View.GONE) {
                    if (viewDividerPeriodTo.visibility == View.GONE) {
                        viewDividerNextReset.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showConsumptionHeader(satellite: SatelliteProduct) {
        // For tempo products or an empty list, the date label is hidden and a divider is inserted
        // at the top of the list.
        if (CATEGORY_TEMPO.equals(satellite.category, ignoreCase = true) || layPlaceHolder.childCount == 0) {
            txtConsumptionDate.visibility = View.GONE
            val height = resources.getDimension(R.dimen.divider_height).toInt()
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            layPlaceHolder.addView(dividerView, 0, params)
        } else {
            // updatedAt is parsed as "yyyy-MM-dd HH:mm:ssZZZZZ" and re-emitted as a day/month and
            // time phrase inserted into the string resource.
            val date = String.format(getString(R.string.satellite_consumption_date), DateTimeUtils.convertDateString(
                satellite.updatedAt,
                "yyyy-MM-dd HH:mm:ssZZZZZ", "'au' dd/MM 'à' HH'h'mm"))
            txtConsumptionDate.text = date //complete date with time
        }
    }

    private fun showManageConsumption() {
        // The row and its divider are shown or hidden together, following the same link check that
        // the click handler repeats.
        if (isContainLinkManageConsumption) {
            txtManageConsumption.visibility = View.VISIBLE
            dividerManageConsumption.visibility = View.VISIBLE
        } else {
            txtManageConsumption.visibility = View.GONE
            dividerManageConsumption.visibility = View.GONE
        }
    }

    private fun hideDebitInfos() {
        txtDebitInfo.visibility = View.GONE
        debitInfosDivider.visibility = View.GONE
    }

    private fun showDebitInfos() {
        txtDebitInfo.visibility = View.VISIBLE
        debitInfosDivider.visibility = View.VISIBLE
    }

    /**
     * False for a null consumption, a null limit, or the no-internet catalog type; otherwise true.
     */
    private fun isContainConsumptions(consumption: SatelliteConsumption?): Boolean {
        return if (consumption != null && !isLineNoCatalogType) {
            consumption.limit != null
        } else false
    }

    /**
     * Walks the actual subscriptions and adds one view for each that has a limited consumption.
     * The Vega-reset type is skipped, Giga-sup gets a download/upload view titled with the
     * subscription name, and all other types get a StorageConsumptionView. No dividers are placed
     * between these views. Example: [Vega-reset with limit, Giga-sup with limit, other without
     * limit] adds one view and returns true.
     */
    private fun showConsumptions(satellite: SatelliteProduct, context: Context): Boolean {
        var consumptionsAdded = false
        for (i in 0 until satellite.subscriptions.actuals.size) {
            if (isContainConsumptions(satellite.subscriptions.actuals[i].consumptions)) {
                if (satellite.subscriptions.actuals[i].type.equals(StaticDataProvider.getInstance(context).satelliteExtraVegaReset, ignoreCase = true)) {
                    continue
                }
                if (StaticDataProvider.getInstance(context).satelliteExtraGigaSup.equals(satellite.subscriptions.actuals[i].type, ignoreCase = true)) {
                    val view = StorageConsumptionDownloadUploadView(context)
                    view.displayStorageConsumption(
                        satellite.subscriptions.actuals[i].name,
                        satellite.subscriptions.actuals[i].consumptions)
                    layPlaceHolder.addView(view)
                } else {
                    val view = StorageConsumptionView(context)
                    view.displayStorageConsumption(satellite.subscriptions.actuals[i])
                    layPlaceHolder.addView(view)
                }
                consumptionsAdded = true
            }
        }
        return consumptionsAdded
    }

    private fun showNumberOfResetItem(satellite: SatelliteProduct) {
        if (isContainNumberOfReset(satellite)) {
            addDividerIfNeed()
            val view = LayoutInflater.from(context).inflate(R.layout.internet_satellite_reset_to_rezo_item, null)
            val txtCout = view.findViewById<TextView>(R.id.txt_reset_to_zero_count)
            txtCout.text = satellite.configurations.reset.numberOfReset
            val txtTitle = view.findViewById<TextView>(R.id.txt_title)
            // Title precedence: a prioritised main consumption first, then a Vega product, then
            // the default reset title.
            if (satellite.consumptions?.isPrioritized == true) {
                txtTitle.setText(R.string.satellite_reset_priority)
            } else if (satellite.isVegaProduct) {
                txtTitle.setText(R.string.satellite_reset_vega)
            } else {
                txtTitle.setText(R.string.satellite_realized_resets_to_zero)
            }
            layPlaceHolder.addView(view)
        }
    }

    /**
     * Appends a divider only when the container is not empty, so the first row never has a divider
     * above it. Example: with 0 children nothing is added; with 2 children the divider becomes the
     * third child.
     */
    private fun addDividerIfNeed() {
        if (layPlaceHolder.childCount > 0) {
            val height = resources.getDimension(R.dimen.divider_height).toInt()
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
            layPlaceHolder.addView(dividerView, params)
        }
    }

    /**
     * The three checks are independent, so a product can get up to three rows, in the order Giga
     * booster, Vega booster, Giga-sup.
     */
    private fun showHistoryOfBoosters() {
        val context = context ?: return
        if (isContainTypeInActualOrPossible(satelliteProduct, StaticDataProvider.getInstance(context).satelliteExtraGigaBooster)) {
            val type = StaticDataProvider.getInstance(context).satelliteExtraGigaBooster
            val subTitle = getString(R.string.satellite_giga_booster_sub_title)
            addBoosterHistoryView(type, R.string.satellite_giga_booster_title, subTitle)
        }

        if (isContainTypeInActualOrPossible(satelliteProduct, StaticDataProvider.getInstance(context).satelliteExtraVegaBooster)) {
            val type = StaticDataProvider.getInstance(context).satelliteExtraVegaBooster
            val subTitle = getString(R.string.satellite_giga_booster_sub_title)
            addBoosterHistoryView(type, R.string.satellite_reset_vega, subTitle)
        }

        if (isContainTypeInActualOrPossible(satelliteProduct, StaticDataProvider.getInstance(context).satelliteExtraGigaSup)) {
            // The Giga-sup subtitle appends the cycle start date, formatted as "dd MMMM".
            val date = getString(R.string.satellite_giga_sub_sub_title) + " " +
                    DateTimeUtils.convertStandardDateString(satelliteProduct.cycleStartDate, "dd MMMM")
            val type = StaticDataProvider.getInstance(context).satelliteExtraGigaSup
            addBoosterHistoryView(type, R.string.satellite_giga_sub, date)
        }
    }

    /**
     * Inflated against layRoot only for layout parameters and not attached there; the row is added
     * to layPlaceHolder instead. Its click sends the product id, the resolved title, the type and
     * the cycle start date to the presenter.
     */
    private fun addBoosterHistoryView(type: String, title: Int, subtitle: String) {
        addDividerIfNeed()
        val inflater = LayoutInflater.from(context)
        val historyBoosterItem = inflater.inflate(R.layout.internet_satellite_subscription_item, layRoot, false)
        val titleTv = historyBoosterItem.findViewById<TextView>(R.id.txt_title)
        titleTv.setText(title)
        val subtitleTv = historyBoosterItem.findViewById<TextView>(R.id.txt_subtitle)
        subtitleTv.text = subtitle
        historyBoosterItem.setOnClickListener {
            presenter.showActualSubscriptionScreen(
                    satelliteProduct.productId.toString(),
                    getString(title), type,
                    satelliteProduct.cycleStartDate)
        }
        layPlaceHolder.addView(historyBoosterItem)
    }

    /**
     * Actual subscriptions are searched first, case-insensitively; if none match, the possible
     * subscriptions decide.
     */
    private fun isContainTypeInActualOrPossible(satellite: SatelliteProduct, type: String?): Boolean {
        if (satellite.subscriptions != null &&
            satellite.subscriptions.actuals != null &&
            satellite.subscriptions.actuals.isNotEmpty()) {
            for (satelliteSubscription in satellite.subscriptions.actuals) {
                if (type.equals(satelliteSubscription.type, ignoreCase = true)) {
                    return true
                }
            }
        }
        return isContainTypeInPossible(satellite, type)
    }

    /**
     * Requires a non-null type and a non-empty possibles list; the comparison ignores case.
     */
    private fun isContainTypeInPossible(satellite: SatelliteProduct, type: String?): Boolean {
        if (satellite.subscriptions != null &&
            satellite.subscriptions.possibles != null &&
            satellite.subscriptions.possibles.isNotEmpty() &&
            type != null) {
            for (satelliteSubscription in satellite.subscriptions.possibles) {
                if (type.equals(satelliteSubscription.type, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same item layout as the booster rows but with the subtitle hidden; its click passes the
     * activation-day extra type as the subscription type.
     */
    private fun showTempoOfferHistoryItem(satellite: SatelliteProduct) {
        val context = context ?: return
        addDividerIfNeed()
        val historyTempoOfferItem = LayoutInflater.from(context).inflate(R.layout.internet_satellite_subscription_item, null)
        val titleTv = historyTempoOfferItem.findViewById<TextView>(R.id.txt_title)
        titleTv.setText(R.string.satellite_orders_over_30_days)
        val subtitleTv = historyTempoOfferItem.findViewById<View>(R.id.txt_subtitle)
        subtitleTv.visibility = View.GONE
        historyTempoOfferItem.setOnClickListener {
            presenter.showActualSubscriptionScreen(
                    satellite.productId.toString(),
                    getString(R.string.satellite_orders_over_30_days),
                    StaticDataProvider.getInstance(context).satelliteExtraActivationDay,
                    satellite.cycleStartDate)
        }
        layPlaceHolder.addView(historyTempoOfferItem)
    }

    /**
     * Adds one cart row for each possible subscription whose type is a known extra; nothing is
     * added for the no-internet catalog type.
     */
    private fun showPossibleSubscription(satellite: SatelliteProduct) {
        if (isContainPossibleSubscriptions(satellite)) {
            for (subscription in satellite.subscriptions.possibles) {
                if (isCanShowSubscription(subscription)) {
                    addDividerIfNeed()
                    val possibleSubscriptionItem = LayoutInflater.from(context).inflate(R.layout.email_add_item, null) as TextView
                    possibleSubscriptionItem.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_shopping_cart_gray_24dp, null), null,
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_right_24dp, null), null)
                    possibleSubscriptionItem.text = subscription.name
                    // Captured inside each iteration, so each row's listener forwards its own
                    // subscription's name, category and type.
                    val subscriptionTitle = subscription.name
                    possibleSubscriptionItem.setOnClickListener {
                        onPossibleSubscriptionItemClicked(
                            productId = satellite.productId.toString(),
                            subscriptionName = subscriptionTitle,
                            subscriptionCategory = subscription.category,
                            subscriptionType = subscription.type
                        )
                    }
                    layPlaceHolder.addView(possibleSubscriptionItem)
                }
            }
        }
    }

    private fun isCanShowSubscription(subscription: Subscription?): Boolean {
        // Only subscriptions whose type is a known satellite extra are shown
        val context = context
        // Returns false when the fragment is detached, the subscription is null or its type is
        // empty; only the second component of each extra entry is compared, ignoring case.
        if (context != null &&
            subscription != null &&
            !StringUtil.isNullOrEmpty(subscription.type)
        ) {
            for ((_, satelliteExtra) in StaticDataProvider.getInstance(context).satelliteExtra) {
                if (subscription.type!!.equals(satelliteExtra, ignoreCase = true))
                    return true
            }
        }

        return false
    }

    private fun isContainPossibleSubscriptions(satellite: SatelliteProduct): Boolean {
        return if (satellite.subscriptions != null && !isLineNoCatalogType) {
            satellite.subscriptions.possibles != null && satellite.subscriptions.possibles.isNotEmpty()
        } else false
    }

    private fun isContainNumberOfReset(satellite: SatelliteProduct): Boolean {
        return if (satellite.configurations != null && !isLineNoCatalogType) {
            isValidNumberOfReset(satellite)
        } else false
    }

    /**
     * The reset count is a string trimmed of control characters and spaces. "" or "0" gives false
     * and "3" gives true, while non-numeric text makes toInt throw NumberFormatException.
     */
    private fun isValidNumberOfReset(satellite: SatelliteProduct): Boolean {
        return if (satellite.configurations != null &&
            satellite.configurations.reset != null && satellite.configurations.reset.numberOfReset != null) {
            val numberOfReset = satellite.configurations.reset.numberOfReset.trim { it <= ' ' }
            if (numberOfReset.isNotEmpty()) {
                numberOfReset.toInt() > 0
            } else false
        } else false
    }

    /**
     * True only when actual subscriptions exist, are non-empty, and the catalog type is not the
     * no-internet line.
     */
    private fun isContainActualSubscriptions(satellite: SatelliteProduct): Boolean {
        return if (satellite.subscriptions != null && !isLineNoCatalogType) {
            if (satellite.subscriptions.actuals != null) {
                satellite.subscriptions.actuals.isNotEmpty()
            } else false
        } else false
    }

    /**
     * Compared with CATALOG_LINE_NO_INTERNET, ignoring case; when true, most sections of the
     * screen are suppressed.
     */
    private val isLineNoCatalogType: Boolean
        get() = CATALOG_LINE_NO_INTERNET.equals(satelliteProduct.catalogType, ignoreCase = true)

    private fun isContainConnectionSpeed(): Boolean {
        return if (!isLineNoCatalogType && satelliteProduct.configurations != null) {
            satelliteProduct.configurations.connectionSpeed != null
        } else false
    }

    /**
     * True when the product has an external link whose consumption URL is non-empty and the
     * catalog type is not the no-internet line.
     */
    private val isContainLinkManageConsumption: Boolean
        get() = if (!isLineNoCatalogType) {
            if (satelliteProduct.externalLink == null) false else {
                !StringUtil.isNullOrEmpty(satelliteProduct.externalLink.consumption)
            }
        } else false

    /**
     * Shown when the catalog type is not the no-internet line, the free-zone duration is
     * non-empty, and it is not the case that the zone is inactive while consumption is infinite.
     */
    private fun isFreeZoneExist(satellite: SatelliteProduct): Boolean {
        return if (!isLineNoCatalogType && isNotEmptyFreeZoneDuration(satellite)) {
            !isFreeZoneInactiveAndConsumptionInfinite(satellite)
        } else false
    }

    /**
     * True when the free zone is not active and the consumption is infinite. In that case the
     * unlimited-surf row is hidden.
     */
    private fun isFreeZoneInactiveAndConsumptionInfinite(satellite: SatelliteProduct): Boolean {
        return satellite.consumptions != null && satellite.configurations != null &&
            satellite.configurations.freeZone != null &&
            !satellite.configurations.freeZone.isActive &&
            satellite.consumptions.isInfinite
    }

    private fun isNotEmptyFreeZoneDuration(satellite: SatelliteProduct): Boolean {
        return if (satellite.configurations != null && satellite.configurations.freeZone != null) {
            !StringUtil.isNullOrEmpty(satellite.configurations.freeZone.duration)
        } else false
    }

    private fun isActivationDayExist(satellite: SatelliteProduct): Boolean {
        return if (satellite.configurations != null && !isLineNoCatalogType) {
            satellite.configurations.activationDay != null
        } else false
    }

    private fun isResettable(satellite: SatelliteProduct): Boolean {
        return if (satellite.configurations != null && satellite.configurations.reset != null &&
            !isLineNoCatalogType) {
            !StringUtil.isNullOrEmpty(satellite.configurations.reset.next)
        } else false
    }


    /**
     * The click is ignored unless the name, category and type are all non-null.
     */
    private fun onPossibleSubscriptionItemClicked(productId: String, subscriptionName: String?,
                                                  subscriptionCategory: String?, subscriptionType: String?) {
        if (subscriptionName != null &&
            subscriptionCategory != null &&
            subscriptionType != null) {
            presenter.showPossibleSubscriptionScreen(productId, subscriptionName,
                subscriptionCategory, subscriptionType)
        }
    }

    @OnClick(R.id.txt_information_and_help)
    fun onClick() {
        presenter.openInformationAndHelpScreen()
    }

    @OnClick(R.id.txt_debit_info)
    fun onDebitInfoClicked() {
        // Without a main consumption, a dialog replaces navigation to the debit info screen.
        if (satelliteProduct.consumptions == null) {
            SimpleAlertDialog(mAbsActivity).showDialog(getString(R.string.txt_satellite_main_popup_no_consumption))
        } else {
            presenter.openDebitInfoScreen(satelliteProduct.configurations)
        }
    }

    @OnClick(R.id.txt_manage_consumption)
    fun onManageMyConsumptionClicked() {
        // The URL opens in a custom tab from the hosting activity; nothing happens when the
        // activity is null.
        if (isContainLinkManageConsumption) {
            mAbsActivity?.run {
                CustomTabActivityHelper.loadUrl(this, satelliteProduct.externalLink?.consumption)
            }
        }
    }

    @OnClick(2131296603)
    fun onUnlimitedSurfInfoClicked(view: View) {
        // The tooltip text is the free-zone description, or an empty string when it is null.
        TooltipWindow(context).showToolTip(view, satelliteProduct.configurations.freeZone.description ?: "")
    }

    @OnClick(R.id.txt_improve_offer)
    fun onImproveOfferClicked() {
        // Passes the same product id argument on to the improve-offer screen.
        HomeFragmentTransaction(activity).add(ImproveOfferFragment.newInstance(arguments!!.getString("PRODUCT_ID")))
    }

    /**
     * Re-runs the request matching the failed use case: the product load or the consumption chart
     * fetch.
     */
    override fun retryUseCase(useCaseClass: Class<*>) {
        super.retryUseCase(useCaseClass)
        if (GetSatelliteProductUseCase::class.java == useCaseClass) {
            loadSatelliteProduct()
        } else if (GetInternetSatConsumptionUsecase::class.java == useCaseClass) {
            openConsumptionChart()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.lay_consumption_30_days) {
            openConsumptionChart()
        }
    }

    /**
     * Builds the request from the product id and user id; a new GraphPresenter is created on each
     * call and answers through showContent.
     */
    private fun openConsumptionChart() {
        val productDetailRequest = ProductDetailRequest(satelliteProduct.productId, mAuthRepository.getUserId())
        GraphPresenter(this, this).getConsumption(productDetailRequest)

    }

    /**
     * The chart data travels as an intent extra. The free-zone description is added only when it
     * is non-null and the zone is active, and the available text only when it is not blank.
     */
    override fun showContent(data: String) {
        val intent = Intent(mAbsActivity, WebviewDrawConsumptionChartActivity::class.java)
        intent.putExtra("com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_DATA", data)

        if (satelliteProduct.configurations != null &&
            satelliteProduct.configurations.freeZone != null &&
            satelliteProduct.configurations.freeZone.description != null &&
            satelliteProduct.configurations != null &&
            satelliteProduct.configurations.freeZone != null &&
            satelliteProduct.configurations.freeZone.isActive) {

            intent.putExtra("EXTRA_TYPE", satelliteProduct.configurations.freeZone.description)
        }

        val text = getAvailableText()
        if (text.isNotBlank()) {
            intent.putExtra("SAT_AVAILABLE_TEXT", text)
        }

        startActivity(intent)
    }

    /**
     * Returns the text for the first available subscription whose type exactly matches the Giga
     * booster, Giga-sup or Vega booster extra, in list order. Example: [Vega booster, Giga
     * booster] yields the Vega booster text. With no match, or when the fragment is detached, it
     * returns "".
     */
    private fun getAvailableText(): String {
        val context = context ?: return ""

        satelliteProduct.subscriptions?.available?.forEach {
            when (it.type) {
                StaticDataProvider.getInstance(context).satelliteExtraGigaBooster -> return getString(R.string.txt_chart_extra_giga_booster)
                StaticDataProvider.getInstance(context).satelliteExtraGigaSup -> return getString(R.string.txt_chart_extra_giga_sub)
                StaticDataProvider.getInstance(context).satelliteExtraVegaBooster -> return getString(R.string.txt_chart_extra_vega_booster)
            }
        }

        return ""
    }

    companion object {
        const val CATALOG_LINE_NO_INTERNET = "MaLigneSansInternet"
        const val FREQUENCY_MONTHLY = "monthly"
        const val CATEGORY_PURCHASE = "purchase"
        const val CATEGORY_SUBSCRIPTION = "subscription"
        const val CATEGORY_ORDER = "order"
        const val CATEGORY_TEMPO = "tempo"

        /**
         * Stores the title and subscription id under the keys that getScreenTitle and
         * getSubscriptionId read back.
         */
        fun newInstance(title: String, subscriptionId: String): Fragment {
            val satelliteMainScreenFragment = SatelliteMainScreenFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("PRODUCT_ID", subscriptionId)
            satelliteMainScreenFragment.arguments = bundle
            return satelliteMainScreenFragment
        }
    }
}
