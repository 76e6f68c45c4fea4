/*
 * Builds a satellite internet speed screen from the SatelliteConfiguration that newInstance stores
 * in the fragment arguments under "PRODUCT_INFO". onCreateFinished calls showDebitInfo, which
 * reads the configured speed levels and finds the current download and upload speed in each
 * reversed level list. It then sets the free-zone line and, through displayStatus, the intro and
 * current-speed texts. Unless the speed is static, it fills the download and upload columns
 * through addDownloadedView and addUploadedView, which append one inflated row per level to
 * layDownload and layUpload. The row builders and displayStatus write into the @BindView fields,
 * so they run only from showDebitInfo.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.debitinfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.productdetail.emails.domain.data.Size
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteConfiguration

/**
 * Shows the debit (speed) details of one satellite configuration; the only contract method it
 * implements is showDebitInfo, which it also calls itself at creation.
 */
class DebitInfoFragment : AbsFragment(), DebitInfoContract.View {

    @BindView(R.id.txt_debit_top_text_intro)
    lateinit var txtToptextIntro: TextView

    @BindView(R.id.txt_upload_speed)
    lateinit var txtUploadSpeed: TextView

    @BindView(R.id.txt_download_speed)
    lateinit var txtDownloadSpeed: TextView

    @BindView(R.id.lay_col_download)
    lateinit var layDownload: LinearLayout

    @BindView(R.id.lay_col_upload)
    lateinit var layUpload: LinearLayout

    @BindView(R.id.lay_download_title)
    lateinit var layDownloadTitle: LinearLayout

    @BindView(R.id.lay_upload_title)
    lateinit var layUploadTitle: LinearLayout

    @BindView(R.id.txt_freezone_active)
    lateinit var txtFreezone: TextView

    @BindView(R.id.lay_full_speed_block)
    lateinit var layFullSpeedBlock: LinearLayout

    override fun getScreenName() = "SAT_Debit_Screen"

    override fun getScreenTitle(): String {
        return getString(R.string.satellite_debit_info)
    }

    override fun getLayoutResId(): Int {
        return R.layout.internet_satellite_debit_info_new_design
    }

    /**
     * Starts the whole screen fill once the base fragment reports creation finished; no other
     * shown code calls showDebitInfo.
     */
    override fun onCreateFinished() {
        super.onCreateFinished()
        showDebitInfo()
    }

    override fun showDebitInfo() {
        // With no arguments or no "PRODUCT_INFO" parcelable, nothing is filled and the views keep
        // whatever the layout declares.
        if (arguments != null) {
            val satelliteConfiguration: SatelliteConfiguration? =
                arguments!!.getParcelable("PRODUCT_INFO")
            if (satelliteConfiguration != null) {
                //Init data
                val connectionSpeed = satelliteConfiguration.connectionSpeed
                // If any of levels, initial or current is missing, the method returns before
                // touching the free-zone, intro or speed views, so the screen stays in its layout
                // state.
                if (connectionSpeed.levels == null || connectionSpeed.initial == null || connectionSpeed.current == null) {
                    return
                }
                // Both level lists are reversed, so row 0 of a column shows the last level of the
                // source list; with levels [a, b, c] the rows read c, b, a, and the positions
                // found below index into this reversed order.
                val downloads = connectionSpeed.levels!!.download.reversed()
                val uploads = connectionSpeed.levels!!.upload.reversed()
                val maxDownload = connectionSpeed.initial!!.download
                val maxUpload = connectionSpeed.initial!!.upload
                val currentDownload = connectionSpeed.current!!.download
                val currentUpload = connectionSpeed.current!!.upload
                // Stays -1 when no level matches the current speed; the row builders treat -1 as
                // "current speed unknown".
                var currentDownloadSpeedPosition = -1
                for ((index, speed) in downloads.withIndex()) {
                    // Value and unit are compared as trimmed strings, so "10 " and "10" match,
                    // while "10" and "10.0" do not; the first match wins when a level appears
                    // twice.
                    if (speed.value.trim() == currentDownload.value.trim() && speed.unit.trim() == currentDownload.unit.trim()) {
                        currentDownloadSpeedPosition = index
                        break
                    }
                }
                var currentUploadSpeedPosition = -1
                for ((index, speed) in uploads.withIndex()) {
                    if (speed.value.trim() == currentUpload.value.trim() && speed.unit.trim() == currentUpload.unit.trim()) {
                        currentUploadSpeedPosition = index
                        break
                    }
                }
                //Freezone
                val freezone = satelliteConfiguration.freeZone
                // An active free zone with a null description still shows the line, just with
                // empty text.
                if (freezone != null && freezone.isActive) {
                    txtFreezone.visibility = View.VISIBLE
                    txtFreezone.text = if (freezone.description != null) freezone.description else ""
                } else {
                    txtFreezone.visibility = View.GONE
                }

                //Display status
                displayStatus(currentDownload, maxDownload, currentUpload, maxUpload)

                //Full speed block is hidden for a static connection speed
                if (satelliteConfiguration.connectionSpeed.static) {
                    layFullSpeedBlock.visibility = View.GONE
                    // Returning here skips the tablet padding and the row building, so both level
                    // columns stay empty for a static connection speed.
                    return
                } else {
                    layFullSpeedBlock.visibility = View.VISIBLE
                }

                //Side padding of the download and upload columns on tablet
                if (mAbsActivity != null && mAbsActivity!!.isTablet) {
                    layDownload.setPadding(
                        resources.getDimensionPixelSize(R.dimen.padding_debit_on_tablet),
                        0, 0, 0
                    )
                    layUpload.setPadding(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.padding_debit_on_tablet),
                        0
                    )
                    layDownloadTitle.setPadding(
                        resources.getDimensionPixelSize(R.dimen.padding_debit_on_tablet),
                        0,
                        0,
                        0
                    )
                    layUploadTitle.setPadding(
                        0,
                        0,
                        resources.getDimensionPixelSize(R.dimen.padding_debit_on_tablet),
                        0
                    )
                }

                // Both columns read the same dimension; they are separate values only so each
                // builder receives its own height.
                val downloadCellHeight =
                    resources.getDimensionPixelSize(R.dimen.debit_item_cell_height)
                val uploadCellHeight =
                    resources.getDimensionPixelSize(R.dimen.debit_item_cell_height)

                addDownloadedView(downloads, currentDownload, currentDownloadSpeedPosition, downloadCellHeight)
                addUploadedView(uploads, currentUpload, currentUploadSpeedPosition, uploadCellHeight)
            }
        }
    }

    /**
     * Picks the intro text and writes the current speed texts; the checks run in order, so if the
     * current speeds equal the initial ones the "max" intro wins even when those speeds are zero.
     */
    private fun displayStatus(
        currentDownload: Size,
        maxDownload: Size,
        currentUpload: Size,
        maxUpload: Size
    ) {
        // Uses Size equality, so it holds only when both download and upload match their initial
        // values; one match alone falls through to the zero or normal case.
        if (currentDownload == maxDownload && currentUpload == maxUpload) {
            txtToptextIntro.text = getString(R.string.txt_debit_max_intro)
        } else if (currentDownload.equalZero() && currentUpload.equalZero()) {
            txtToptextIntro.text = getString(R.string.txt_debit_zero_intro)
        } else {
            txtToptextIntro.text = getString(R.string.txt_debit_normal_intro)
        }

        // The format string receives the value first and the unit second, as two separate
        // arguments.
        val downloadText = String.format(
            getString(R.string.txt_debit_download_speed_format),
            currentDownload.value,
            currentDownload.unit
        )
        val uploadText = String.format(
            getString(R.string.txt_debit_upload_speed_format),
            currentUpload.value,
            currentUpload.unit
        )
        txtDownloadSpeed.text = downloadText
        txtUploadSpeed.text = uploadText
    }

    /**
     * Appends one row per download level to layDownload: rows before the current position are
     * grey, the current row and those after it are blue, and the current row shows the arrow.
     * Example with 4 levels and position -1: rows 0 to 2 are grey with no arrow, and row 3 uses
     * the grey relative layout with its arrow shown.
     */
    private fun addDownloadedView(
        downloads: List<Size>,
        currentDownload: Size,
        currentDownloadSpeedPosition: Int,
        downloadCellHeight: Int
    ) {
        for (i in 0 until downloads.size) {
            // The last row gets the special arrow row only when the current speed is zero or was
            // not found, so the arrow then points at the bottom level instead of a matched row.
            if (i == downloads.size - 1 && (currentDownload.equalZero() || currentDownloadSpeedPosition == -1)) {
                // For textView speed info
                val text = downloads[i].value + " " + downloads[i].unit
                val textView =
                    layoutInflater
                        .inflate(R.layout.debit_item_row_grey_relative, null, false)
                val txtSpeed = textView.findViewById<TextView>(R.id.txt_speed)
                val layRoot = textView.findViewById<RelativeLayout>(R.id.lay_root_item)
                txtSpeed?.text = text

                // This row is taller than a normal cell by half of img_arrow_size; e.g. a 48 px
                // cell and a 20 px arrow give 58 px.
                val layParam = layRoot.layoutParams as LinearLayout.LayoutParams
                layParam.height =
                    resources.getDimensionPixelSize(R.dimen.img_arrow_size) / 2 + downloadCellHeight;
                layRoot.layoutParams = layParam

                val img = textView.findViewById<ImageView>(R.id.img_arrow)
                img.visibility = View.VISIBLE

                layDownload.addView(textView)
            } else {
                // When the current speed was not found, every row except the special last one is
                // grey, since no position separates grey from blue.
                val textView: View = when {
                    currentDownloadSpeedPosition == -1 // in case can't get the speed value
                    -> {
                        layoutInflater
                            .inflate(R.layout.debit_item_row_grey, null, false)
                    }
                    i < currentDownloadSpeedPosition -> layoutInflater
                        .inflate(R.layout.debit_item_row_grey, null, false)
                    else -> layoutInflater
                        .inflate(R.layout.debit_item_row_blue, null, false)
                }

                // For textView speed info
                val text = downloads[i].value + " " + downloads[i].unit
                val txtSpeed = textView.findViewById<TextView>(R.id.txt_speed)
                // The root is looked up as LinearLayout here but as RelativeLayout in the special
                // row, so each must match the view class that its layout actually declares for
                // lay_root_item.
                val layRoot = textView.findViewById<LinearLayout>(R.id.lay_root_item)
                txtSpeed?.text = text

                val layParam = layRoot.layoutParams as LinearLayout.LayoutParams
                layParam.height = downloadCellHeight;
                layRoot.layoutParams = layParam

                // Only the matched row shows its arrow; with position -1 no normal row ever does.
                if (i == currentDownloadSpeedPosition) {
                    val img = textView.findViewById<ImageView>(R.id.img_arrow)
                    img.visibility = View.VISIBLE
                }
                layDownload.addView(textView)
            }
        }
    }

    /**
     * Same row rules as addDownloadedView, applied to the upload levels and appended to layUpload;
     * the special last row and the grey/blue split depend only on the upload position and the
     * upload zero check.
     */
    private fun addUploadedView(
        uploads: List<Size>,
        currentUpload: Size,
        currentUploadSpeedPosition: Int,
        uploadCellHeight: Int
    ) {
        for (i in 0 until uploads.size) {
            if (i == uploads.size - 1 && (currentUpload.equalZero() || currentUploadSpeedPosition == -1)) {
                // For textView speed info
                val text = uploads[i].value + " " + uploads[i].unit
                val textView =
                    layoutInflater
                        .inflate(R.layout.debit_item_row_grey_relative, null, false)
                val txtSpeed = textView.findViewById<TextView>(R.id.txt_speed)
                val layRoot = textView.findViewById<RelativeLayout>(R.id.lay_root_item)
                txtSpeed?.text = text

                val layParam = layRoot.layoutParams as LinearLayout.LayoutParams
                layParam.height =
                    resources.getDimensionPixelSize(R.dimen.img_arrow_size) / 2 + uploadCellHeight;
                layRoot.layoutParams = layParam


                val img = textView.findViewById<ImageView>(R.id.img_arrow)
                img.visibility = View.VISIBLE

                layUpload.addView(textView)
            } else {
                val textView: View = when {
                    currentUploadSpeedPosition == -1 // Uploads don't contains the speed value
                    -> layoutInflater.inflate(R.layout.debit_item_row_grey, null, false)
                    i < currentUploadSpeedPosition -> layoutInflater
                        .inflate(R.layout.debit_item_row_grey, null, false)
                    else -> layoutInflater
                        .inflate(R.layout.debit_item_row_blue, null, false)
                }

                // For textView speed info
                val text = uploads[i].value + " " + uploads[i].unit
                val txtSpeed = textView.findViewById<TextView>(R.id.txt_speed)
                val layRoot = textView.findViewById<LinearLayout>(R.id.lay_root_item)
                txtSpeed?.text = text

                val layParam = layRoot.layoutParams as LinearLayout.LayoutParams
                layParam.height = uploadCellHeight;
                layRoot.layoutParams = layParam

                if (i == currentUploadSpeedPosition) {
                    val img = textView.findViewById<ImageView>(R.id.img_arrow)
                    img.visibility = View.VISIBLE
                }
                layUpload.addView(textView)
            }
        }
    }

    companion object {

        /**
         * The argument key must stay the same as the one read in showDebitInfo, or the screen
         * stays unfilled.
         */
        fun newInstance(satelliteConfiguration: SatelliteConfiguration): AbsFragment {
            val args = Bundle()
            args.putParcelable("PRODUCT_INFO", satelliteConfiguration)

            val fragment = DebitInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
