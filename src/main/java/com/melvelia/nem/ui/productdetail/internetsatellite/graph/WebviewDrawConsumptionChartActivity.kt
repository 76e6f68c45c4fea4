/*
 * Shows a consumption chart as HTML in a WebView, with optional caption texts from intent extras
 * and a layout that differs on tablets. loadData reads the HTML from an intent extra and loads it,
 * while showContent lets a presenter push HTML later through IConsumptionChartView. After the page
 * loads, onPageLoaded reveals the top text and the free-zone description when their extras are
 * present, and shows either the bottom text or the divider depending on the device type. On phones
 * the options menu offers an info icon whose tooltip shows a bottom-text string resource.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.webview.WebViewActivity
import com.melvelia.nem.ui.common.view.TooltipWindow
import com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain.IConsumptionChartView

class WebviewDrawConsumptionChartActivity : WebViewActivity(), IConsumptionChartView {

  @BindView(R.id.lay_screen_root) lateinit var layRoot: LinearLayout

  @BindView(R.id.txt_webview_top_text) lateinit var txtTopText: TextView

  @BindView(R.id.txt_webview_bottom_text) lateinit var txtBottomText: TextView

  @BindView(R.id.txt_freezone_des) lateinit var txtFreezoneDes: TextView

  @BindView(R.id.chart_bottom_divider) lateinit var chartBottomDivider: View

  override fun setAutoRotationOnTab() {
    // Tablets may rotate freely, while phones are locked to landscape.
    requestedOrientation = if (resources.getBoolean(R.bool.isTablet))
      ActivityInfo.SCREEN_ORIENTATION_USER
    else
      ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_webview_consumption_chart
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun showContent(data: String) {
    // With a null base URL and a null history URL, the string is loaded as inline HTML decoded as
    // UTF-8.
    findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null)
  }

  override fun onPageLoaded() {
    super.onPageLoaded()
    // getExtraTextIfAvailable returns an empty string when the extra is missing, so in that case
    // the top text keeps its layout-defined visibility.
    if (getExtraTextIfAvailable().isNotEmpty()) {
      txtTopText.visibility = View.VISIBLE
      txtTopText.text = getExtraTextIfAvailable()
    }

    if (isTablet) {
      txtBottomText.visibility = View.VISIBLE
      chartBottomDivider.visibility = View.GONE
    } else {
      txtBottomText.visibility = View.GONE
      chartBottomDivider.visibility = View.VISIBLE
    }

    // A missing or blank extra leaves the description untouched, and any non-blank value is shown
    // as it is.
    intent?.getStringExtra("EXTRA_TYPE")
        .orEmpty()
        .takeIf { it.isNotBlank() }
        ?.also {
          txtFreezoneDes.text = it
          txtFreezoneDes.visibility = View.VISIBLE
        }
  }

  override fun loadData() {
    super.loadData()
    setNavigarionIconAsUp()
    title = getString(R.string.consumption_days)
    val htmlString = intent.getStringExtra("com.melvelia.nem.helper.webcontainer.webview.WebViewActivity.EXTRA_DATA")
    findViewById<WebView>(R.id.webview).loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "UTF-8", null)
  }

  override fun onReceiveTitle(title: String?, webview: WebView?) {
  }

  override
  fun onPrepareOptionsMenu(menu: Menu?): Boolean {
    // On tablets the bottom text is already visible, and returning false keeps the options menu
    // from being shown.
    if (!isTablet) {
      menu?.clear()
      val inflater: MenuInflater = menuInflater
      inflater.inflate(R.menu.menu_option_info, menu)
      return super.onPrepareOptionsMenu(menu)
    }
    return false
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    if (item?.itemId == R.id.menu_info) {
      TooltipWindow(this).showToolTip(findViewById(R.id.menu_info),
          getString(R.string.txt_sat_consumption_chart_bottom_text))
    }
    return super.onOptionsItemSelected(item)
  }

  private fun getExtraTextIfAvailable(): String {
    val _extraText: String = intent?.getStringExtra("SAT_AVAILABLE_TEXT") ?: ""
    return _extraText
  }
}
