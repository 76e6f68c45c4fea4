/*
 * Draws one straight line across the view, with stroke width and color taken from resources; each
 * constructor builds the paint once and every draw reuses it.
 */
package com.melvelia.nem.ui.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.melvelia.nem.R

class HorizontalLineView : View {
    lateinit var mPaint: Paint

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initpaint()
    }

    constructor(context: Context) : super(context) {
        initpaint()
    }


    private fun initpaint() {
        mPaint = Paint()
        mPaint.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.mvno_discount_line_thichkness).toFloat()
        mPaint.color = ResourcesCompat.getColor(context.resources, R.color.app_bar, null)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (width > 0 && height > 0 && canvas != null) {
            // The line runs from bottom-left to top-right: a 200x40 view draws from (0,40) to
            // (200,0).
            canvas.drawLine(0f, height.toFloat(), width.toFloat(), 0f, mPaint)
        }
    }
}
