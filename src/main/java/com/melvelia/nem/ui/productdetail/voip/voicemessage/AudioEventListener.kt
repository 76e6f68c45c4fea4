/*
 * Callbacks from AudioPlayerDialog: playback started, or loading finally failed.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage

interface AudioEventListener {

    fun onShowing()

    fun onFileUnplayable()

}
