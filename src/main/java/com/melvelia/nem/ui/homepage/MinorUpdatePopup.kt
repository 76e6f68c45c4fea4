/*
 * A banner view that offers a minor app update. Either button hides it and stores newVersion and
 * the current time through AuthRepository, and "update now" also opens the store page. While
 * attached, each instance listens for a local broadcast and sets itself to GONE when any instance
 * sends the click action, so every attached copy closes at once. newVersion must be set before a
 * click for the right version to be saved.
 */
package com.melvelia.nem.ui.homepage

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.melvelia.nem.BuildConfig
import com.melvelia.nem.R
import com.melvelia.nem.network.http.AuthRepository

/**
 * Shared by the sender in dismissAndSave and the receiver filter, so both must use this exact
 * string.
 */
const val ON_UPDATE_CLICK_ACTION = "melvelia_action_update_click"

class MinorUpdatePopup : LinearLayout {
    @BindView(R.id.btn_update_later)
    lateinit var btnUpdateLater: TextView


    @BindView(R.id.btn_update_now)
    lateinit var btnUpdateNow: TextView
    /**
     * Saved as-is on dismissal, null included.
     */
    var newVersion: String? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Runs for both constructors, right after the LinearLayout constructor.
     */
    init {
        initialize()
    }

    private fun initialize() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot false and then calling addView makes the layout root a child
        // of this view, and binding comes afterwards so the bound views exist.
        addView(inflater.inflate(R.layout.pop_up_minor_update_new, this, false))
        ButterKnife.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so only attached banners react.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(ON_UPDATE_CLICK_ACTION))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
    }

    /**
     * Initialized after the init block, which is fine because it is first used in
     * onAttachedToWindow.
     */
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ON_UPDATE_CLICK_ACTION == intent?.action) {
                // The sending instance receives its own broadcast too, so after dismissAndSave it
                // ends up GONE as well.
                visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.btn_update_later)
    fun onClickUpdateLater() {
        dismissAndSave()
    }

    @OnClick(R.id.btn_update_now)
    fun onClickUpdateNow() {
        dismissAndSave()
        // Tries the store's app scheme first, and if no activity handles it, the https link is
        // used instead.
        try {
            val storeLinkFormat = context.getString(R.string.app_link_playstore_scheme)
            // Fills the link format with this build's application id.
            val url = String.format(storeLinkFormat, BuildConfig.APPLICATION_ID)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            val storeLinkFormat = context.getString(R.string.app_link_playstore_https)
            val url = String.format(storeLinkFormat, BuildConfig.APPLICATION_ID)
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    fun dismissAndSave() {
        // INVISIBLE keeps the space until the broadcast, delivered later, turns it GONE.
        visibility = View.INVISIBLE;
        AuthRepository.getInstance().saveLastVersionShowUpdateDialog(newVersion)
        AuthRepository.getInstance().saveLastTimeShowMinorUpdate(System.currentTimeMillis())
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ON_UPDATE_CLICK_ACTION))
    }

}
