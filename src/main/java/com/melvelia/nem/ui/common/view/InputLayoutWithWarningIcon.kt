/*
 * Extends the Material text input layout so that a non-empty error also shows a tinted warning
 * icon at the right end of the error text. setError first lets the library show the error, then
 * stretches the error TextView and its FrameLayout parent to full width and attaches the icon
 * wrapped in GravityCompoundDrawable, which shifts it vertically when drawn.
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.utils.XLogger

class InputLayoutWithWarningIcon : TextInputLayout {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)

        if (!errorText.isNullOrEmpty()) {
            // Any failure while adjusting the library's internal views, such as a missing view or
            // a parent that is not a FrameLayout, is logged instead of breaking setError.
            try {
                addWarningIcon()
            } catch (e: Exception) {
                XLogger.e(e)
            }
        }
    }

    private fun addWarningIcon() {
        // Looked up only after super.setError has shown the error text.
        val view = findViewById<TextView>(R.id.textinput_error)
        //Add warning icon
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.warning_grey_72x72, null)
        if (drawable != null) {
            DrawableCompat.setTint(drawable, ResourcesCompat.getColor(resources, R.color.colorAccent, null))
            val warningDrawableSize = resources.getDimensionPixelSize(R.dimen.drawable_right_size)
            drawable.setBounds(0, 0, warningDrawableSize, warningDrawableSize)
            val errorTextViewLayoutParams = view.layoutParams
            // Full width pushes the end drawable to the right edge instead of leaving it right
            // after the text.
            errorTextViewLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            view.layoutParams = errorTextViewLayoutParams

            val gravityCompoundDrawable = GravityCompoundDrawable(drawable)
            // The wrapper reports the icon's intrinsic size, while the inner drawable keeps the
            // drawable_right_size bounds it is painted with.
            gravityCompoundDrawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            view.setPadding(0, 0, resources.getDimensionPixelSize(R.dimen.drawable_padding_top), 0)
            // Replacing the compound drawables means repeated errors still show a single icon.
            view.setCompoundDrawables(null, null, gravityCompoundDrawable, null)
            view.compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.drawable_padding_top)

            val parent = view.parent as FrameLayout
            val parentLayoutParams = parent.layoutParams
            parentLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            parent.layoutParams = parentLayoutParams
            this.requestLayout()
        }
    }

    inner class GravityCompoundDrawable(private val mDrawable: Drawable) : Drawable() {
        private val warningDrawablePadding = resources.getDimensionPixelSize(R.dimen.drawable_padding_top)
        override fun setAlpha(alpha: Int) = mDrawable.setAlpha(alpha)

        override fun getOpacity(): Int = mDrawable.opacity

        override fun setColorFilter(colorFilter: ColorFilter?) = mDrawable.setColorFilter(colorFilter)

        override fun getIntrinsicWidth(): Int = mDrawable.intrinsicWidth

        override fun getIntrinsicHeight(): Int = mDrawable.intrinsicHeight

        override fun draw(canvas: Canvas) {
            val textViewHeight = canvas.height / 2
            val imageIconHeight = mDrawable.intrinsicHeight / 2
            canvas.save()
            // Shifts by half the icon height minus half the canvas height plus the padding: canvas
            // height 100, icon height 72 and padding 8 give 36 - 50 + 8 = -6, so the icon is drawn
            // 6px higher.
            canvas.translate(0f, (imageIconHeight - textViewHeight + warningDrawablePadding).toFloat())
            mDrawable.draw(canvas)
            canvas.restore()
        }
    }
}
