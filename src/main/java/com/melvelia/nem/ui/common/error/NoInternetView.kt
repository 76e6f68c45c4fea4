/*
 * Compound view that inflates the no-internet layout into itself and forwards taps on its refresh
 * button to an assigned Listener.
 */
package com.melvelia.nem.ui.common.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout

import com.melvelia.nem.R

class NoInternetView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
: LinearLayout(context, attrs, defStyle) {
  // Must be assigned before the first refresh tap, or reading it throws
  // UninitializedPropertyAccessException.
  lateinit var listener: Listener

  init {
    addView(
        LayoutInflater.from(context).inflate(R.layout.no_internet, this, false)
    )
    findViewById<ImageButton>(R.id.img_btn_refresh)
        .setOnClickListener {
          listener.onClick()
        }
  }

  interface Listener {
    fun onClick()
  }
}
