/*
 * Draws a ConstraintLayout and its children normally. While disabled is true, it renders them into
 * an offscreen layer that is composited through a grey color filter. draw and dispatchDraw share a
 * flag so the layer is pushed once, whichever of the two paths the framework takes.
 */
package com.selsanex.ui.fragments.librarycard

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class GreyScaleConstraintLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var disabled: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    private val paint: Paint = Paint()

    init {
        val matrix = ColorMatrix()
        // Each output channel is 0.4 times (R+G+B) plus 66, with alpha unchanged; pure red
        // (255,0,0) becomes grey 168, and white's 372 clamps to 255.
        matrix.set(
            floatArrayOf(
                .4f, .4f, .4f, 0f, 66f,  // R
                .4f, .4f, .4f, 0f, 66f,  // G
                .4f, .4f, .4f, 0f, 66f,  // B
                           0f, 0f, 0f, 1f, 0f))  // A
        paint.colorFilter = ColorMatrixColorFilter(matrix)
    }

    private var drawing = false

    override fun draw(canvas: Canvas) {
        if (disabled) canvas?.saveLayer(null, paint)
        drawing = true
        super.draw(canvas)
        drawing = false
        if (disabled) canvas?.restore()
    }

    /**
     * Views that skip draw() still pass through dispatchDraw, so the layer is pushed here then;
     * within draw() its layer covers the children already.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val layer = disabled && !drawing
        if (layer) canvas?.saveLayer(null, paint )
        super.dispatchDraw(canvas)
        if (layer) canvas?.restore()
    }

}
