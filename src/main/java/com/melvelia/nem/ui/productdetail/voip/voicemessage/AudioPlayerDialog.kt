/*
 * Plays the audio at audioPath in a dialog with a play/pause button, a seek bar and elapsed and
 * total time labels. The constructor inflates the layout and wires the listeners. show() prepares
 * the MediaPlayer synchronously, starts playback, opens the dialog and starts mShowProgress, which
 * reposts itself on a main-thread Handler to move the seek bar. If preparing throws, show() is
 * rescheduled up to a limit, after which the listener hears onFileUnplayable and a message dialog
 * appears. A playback error offers an external player instead, and any dismissal of the main
 * dialog releases the MediaPlayer.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melvelia.nem.R
import com.melvelia.nem.utils.ThirdPartyAppUtils
import java.util.Formatter
import java.util.Locale

class AudioPlayerDialog : DialogInterface.OnDismissListener {

    /**
     * Counts every attempt, not only retries: failures 1 to 11 reschedule show() after 1000 ms and
     * the twelfth gives up, so about 11 seconds pass before onFileUnplayable.
     */
    private val MAX_NUMBER_OF_RETRY = 12
    private lateinit var mDialog: Dialog
    lateinit var audioPath: String
    lateinit var context: Context
    lateinit var audioEventListener: AudioEventListener
    private lateinit var mPlayer: MediaPlayer
    private lateinit var mHandler: Handler
    private lateinit var mFormatBuilder: StringBuilder
    private lateinit var mFormatter: Formatter
    private lateinit var imgPlayPause: ImageView
    private lateinit var mProgress: SeekBar
    private lateinit var mTxtDuration: TextView
    private lateinit var mTxtCurrent: TextView
    private lateinit var mRetryToPlay: Runnable
    private lateinit var mShowProgress: Runnable
    /**
     * Last duration read by setProgress, in ms; mShowProgress compares the position against it to
     * detect the end of the track.
     */
    private var mDuration: Int = 0
    /**
     * True while the user holds the seek bar thumb; setProgress skips its updates meanwhile.
     */
    private var mDragging: Boolean = false
    private var mNumberOfRetry: Int = 0
    /**
     * Set once a playback error is reported, so the completion callback that follows does not
     * close the dialog.
     */
    private var isError: Boolean = false
    private var mVlcDialog: Dialog? = null
    private var mRetryDialog: Dialog? = null

    constructor(audioPath: String, context: Context, audioEventListener: AudioEventListener) {
        this.audioPath = audioPath
        this.context = context
        this.audioEventListener = audioEventListener
        mDialog = Dialog(this.context)
        mDialog.setContentView(R.layout.mediaplayer_dialog)
        mPlayer = MediaPlayer()
        // Handler on the main looper, so every posted runnable touches the views and the player on
        // the UI thread.
        mHandler = Handler(this.context.getMainLooper())
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        mProgress = mDialog.findViewById(R.id.sk_progress)
        mTxtCurrent = mDialog.findViewById(R.id.txt_current_time)
        mTxtDuration = mDialog.findViewById(R.id.txt_duration)
        imgPlayPause = mDialog.findViewById(R.id.imgPlayPause)
        mRetryToPlay = object : Runnable {
            override fun run() {
                show()
            }

        }

        // Stops when the dialog is gone or the position reaches the duration, and stays stopped
        // while paused or dragging; otherwise it reposts itself every 100 ms.
        mShowProgress = object : Runnable {
            override fun run() {
                if (!mDialog.isShowing()) {
                    return
                }
                if (setProgress() == mDuration) {
                    updatePausePlay()
                    return
                }
                if (!mDragging && mPlayer.isPlaying()) {
                    postDelay(this, 100)
                }
            }
        }

        mDialog.setOnDismissListener(this)
        mSeekListener = object : SeekBar.OnSeekBarChangeListener {

            // Refreshes the views once, then drops the pending progress update so it does not
            // fight the thumb while it is held.
            override fun onStartTrackingTouch(bar: SeekBar) {
                showPlayer()
                mDragging = true
                removeCallbacks(mShowProgress)
            }

            override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
                // Ignores changes made by setProgress, so the player seeks only on touch.
                if (!fromuser) {
                    return
                }
                // Maps the 0..1000 bar to ms: progress 250 on an 8000 ms track seeks to
                // 8000*250/1000 = 2000 ms; the Long keeps the product from overflowing Int.
                val newposition = mPlayer.duration.toLong() * progress / 1000
                mPlayer.seekTo(newposition.toInt())
                mTxtCurrent.setText(stringForTime(newposition.toInt()))
            }

            override fun onStopTrackingTouch(bar: SeekBar) {
                mDragging = false
                setProgress()
                updatePausePlay()
                showPlayer()
                post(mShowProgress)
            }

        }
        mProgress.setOnSeekBarChangeListener(mSeekListener)
        // A max of 1000 gives per-mille resolution whatever the track length.
        mProgress.setMax(1000)
        // Property initializers run before this constructor body, so mPauseListener already exists
        // here.
        imgPlayPause.setOnClickListener(mPauseListener)
    }

    fun getDialog(): Dialog = mDialog

    /**
     * Every dismissal of the main dialog, including the one triggered when the VLC prompt closes,
     * stops and releases the player.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        releaseResource()
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it then calls the completion
     * listener; isError keeps that call from dismissing the player dialog while the VLC prompt is
     * on screen.
     */
    private fun onPlayError(): Boolean {
        isError = true
        showOpenVlcDialog()
        return false
    }

    private fun showOpenVlcDialog() {
        // Avoids stacking a second prompt when errors repeat.
        if (mVlcDialog != null && mVlcDialog!!.isShowing) {
            return
        }
        // The install check picks both the button label and its action: open the file in VLC, or
        // open the store page.
        val isHasVlc: Boolean = ThirdPartyAppUtils.wasInstalled(ThirdPartyAppUtils.Companion.VLC_PACKAGE_NAME, context)
        val msgId = if (isHasVlc) (R.string.open_by_vlc) else (R.string.install_vlc)
        mVlcDialog = AlertDialog.Builder(this.context)
            .setPositiveButton(msgId,
                DialogInterface.OnClickListener { di, arg1 ->
                    di.dismiss()
                    if (isHasVlc) {
                        ThirdPartyAppUtils.Companion.playMediaByVlcPlayer(context, audioPath, "audio/*")
                    } else {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=org.videolan.vlc&hl=fr")))
                    }
                })
            .setNegativeButton(R.string.COMMON_cancel,
                DialogInterface.OnClickListener { dialog, arg1 -> dialog.dismiss()
                })
            .setMessage(R.string.suggestion_to_install_vlc)
            .setCancelable(true)
            .setOnDismissListener(DialogInterface.OnDismissListener { arg0 -> mDialog.dismiss() }).create()
        // Taps outside are ignored, but back still cancels; either way closing this prompt also
        // dismisses the player dialog.
        if (mVlcDialog != null) mVlcDialog!!.setCanceledOnTouchOutside(false)
        if (mVlcDialog != null) mVlcDialog!!.show()

    }

    private fun showPlayer() {
        setProgress()
        updatePausePlay()
        post(mShowProgress)
    }

    /**
     * Runs on dismissal and after the final failed attempt; after release() this player cannot be
     * used again.
     */
    private fun releaseResource() {
        removeCallbacks(mShowProgress)
        if (mPlayer.isPlaying()) {
            mPlayer.stop()
        }
        mPlayer.release()
    }

    /**
     * prepare() is synchronous, so the dialog appears and onShowing fires only after the source
     * has loaded; any exception here goes to the retry path.
     */
    fun show() {
        try {
            mPlayer.setDataSource(audioPath)
            // Normal completion closes the dialog, which in turn releases the player.
            mPlayer.setOnCompletionListener {
                if (!isError) {
                    mDialog.dismiss()
                }

            }
            mPlayer.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra -> onPlayError() })
            mPlayer.prepare()
            mPlayer.start()
            mDialog.show()
            post(mShowProgress)
            updatePausePlay()
            audioEventListener.onShowing()
        } catch (e: Exception) {
            // reset() returns the player to the idle state so the next attempt can call
            // setDataSource again.
            mPlayer.reset()
            mNumberOfRetry++
            if (mNumberOfRetry < MAX_NUMBER_OF_RETRY) {
                postDelay(mRetryToPlay, 1000)
            } else {
                // Retry limit reached: free the player, notify the listener, then show the failure
                // message.
                releaseResource()
                audioEventListener.onFileUnplayable()
                notifyFileIOException()
            }
        }
    }

    fun pause() {
        mPlayer.pause()
        updatePausePlay()
    }

    private fun notifyFileIOException() {
        // Built on the first final failure and reused afterwards.
        if (mRetryDialog == null) {
            mRetryDialog = AlertDialog.Builder(context)
                .setPositiveButton(R.string.COMMON_ok,
                    DialogInterface.OnClickListener { dialog, arg1 -> mRetryDialog?.dismiss()
                    })
                .setMessage(R.string.suggestion_to_retry)
                .setCancelable(false)
                .setOnDismissListener(DialogInterface.OnDismissListener { arg0 ->

                }).create()
        }
        mRetryDialog?.show()
    }

    /**
     * Its null initializer runs before the constructor body, so it does not undo the listener
     * assigned there.
     */
    private var mSeekListener: SeekBar.OnSeekBarChangeListener? = null


    /**
     * Toggles playback, then refreshes the icon and restarts the progress loop.
     */
    private val mPauseListener = View.OnClickListener {
        doPauseResume()
        showPlayer()
    }

    private fun doPauseResume() {
        if (mPlayer.isPlaying) {
            mPlayer.pause()
        } else {
            mPlayer.start()
        }
        updatePausePlay()
    }

    private fun updatePausePlay() {
        if (mPlayer.isPlaying()) {
            imgPlayPause.setImageResource(R.drawable.pause)
        } else {
            imgPlayPause.setImageResource(R.drawable.play)
        }
    }

    /**
     * Updates the seek bar and the time labels from the player position
     * and returns the current position.
     */
    fun setProgress(): Int {
        // While dragging, the seek listener owns the views, so nothing is updated and 0 is
        // returned.
        if (mDragging) {
            return 0
        }
        val position = mPlayer.currentPosition
        mDuration = mPlayer.duration

        if (mDuration > 0) {
            // Position scaled to the 0..1000 bar: 2000 ms of 8000 gives 250; a zero duration
            // leaves the bar untouched.
            val pos = 1000L * position / mDuration
            mProgress.setProgress(pos.toInt())
        }
        mTxtDuration.setText(stringForTime(mDuration))
        mTxtCurrent.setText(stringForTime(position))

        return position
    }

    /**
     * Example: 65000 ms gives 01:05, and 3725000 ms gives 1:02:05, with hours unpadded and shown
     * only when nonzero.
     */
    private fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        // mFormatter appends to mFormatBuilder, so the builder is cleared first or the previous
        // time would prefix the new one.
        mFormatBuilder.setLength(0)
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private fun removeCallbacks(callBack: Runnable) {
        mHandler.removeCallbacks(callBack)
    }

    private fun post(runable: Runnable) {
        mHandler.post(runable)
    }

    fun postDelay(runable: Runnable, delay: Long) {
        mHandler.postDelayed(runable, delay)
    }

    /**
     * Also true while the failure message is up, even if the player dialog was never shown.
     */
    fun isShowing(): Boolean {
        if (mDialog.isShowing || (mRetryDialog != null && mRetryDialog!!.isShowing)) {
            return true
        }
        return false
    }
}
