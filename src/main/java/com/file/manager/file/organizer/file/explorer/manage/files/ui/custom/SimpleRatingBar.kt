/*
 * Layout attributes are read once in init into final fields. onMeasure, onTouchEvent and onDraw
 * all derive the star size and the row start from them through size() and startX(), so touch
 * positions and drawn stars line up. During a drag, current changes and the view only redraws.
 * change() alone notifies the listener; it runs on finger up and from the rating setter. A
 * cancelled gesture puts back the rating from before the touch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of stars showing a rating. A touch sets the rating, rounded up to the step, and reports it when the
 * finger lifts; stars fill from the left, or from the right with srb_gravity="right".
 */
class SimpleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface OnRatingBarChangeListener {
        fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    private val density = resources.displayMetrics.density
    private val numberOfStars: Int
    private val stepSize: Float
    private val isIndicator: Boolean
    private val drawBorder: Boolean
    private val fromRight: Boolean
    /**
     * 0 means no fixed size, and stars are then fitted to the view in size().
     */
    private val starSize: Float
    private val maxStarSize: Float
    private val separation: Float
    private val colors: IntArray
    private val pressedColors: IntArray
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val border = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val star = Path()
    private var pressed = false
    private var current = 0f
    /**
     * The rating at touch down, put back if the gesture is cancelled.
     */
    private var beforeTouch = 0f
    private var listener: OnRatingBarChangeListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, AppResources.styleable.SimpleRatingBar)
        numberOfStars = a.getInt(AppResources.styleable.SimpleRatingBar_srb_numberOfStars, 5)
        stepSize = a.getFloat(AppResources.styleable.SimpleRatingBar_srb_stepSize, 1f)
        isIndicator = a.getBoolean(AppResources.styleable.SimpleRatingBar_srb_isIndicator, false)
        drawBorder = a.getBoolean(AppResources.styleable.SimpleRatingBar_srb_drawBorderEnabled, true)
        fromRight = a.getInt(AppResources.styleable.SimpleRatingBar_srb_gravity, 0) == 1
        starSize = a.getDimension(AppResources.styleable.SimpleRatingBar_srb_starSize, 0f)
        maxStarSize = a.getDimension(AppResources.styleable.SimpleRatingBar_srb_maxStarSize, Float.MAX_VALUE)
        separation = a.getDimension(AppResources.styleable.SimpleRatingBar_srb_starsSeparation, 4 * density)
        border.strokeWidth = a.getDimension(AppResources.styleable.SimpleRatingBar_srb_starBorderWidth, 2 * density)
        val corner = CornerPathEffect(a.getDimension(AppResources.styleable.SimpleRatingBar_srb_starCornerRadius, 2 * density))
        fill.pathEffect = corner
        border.pathEffect = corner
        // background, border, fill, star background
        colors = intArrayOf(
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_backgroundColor, Color.TRANSPARENT),
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_borderColor, 0xFFFFA000.toInt()),
            0,
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_starBackgroundColor, Color.WHITE),
        )
        // Set after the array exists because its default is the border color in colors[1].
        colors[2] = a.getColor(AppResources.styleable.SimpleRatingBar_srb_fillColor, colors[1])
        pressedColors = intArrayOf(
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_pressedBackgroundColor, colors[0]),
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_pressedBorderColor, colors[1]),
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_pressedFillColor, colors[2]),
            a.getColor(AppResources.styleable.SimpleRatingBar_srb_pressedStarBackgroundColor, colors[3]),
        )
        current = a.getFloat(AppResources.styleable.SimpleRatingBar_srb_rating, 0f).coerceIn(0f, numberOfStars.toFloat())
        a.recycle()
    }

    /**
     * Setting it, kept within 0 and the number of stars, reports the change with fromUser false.
     */
    var rating: Float
        get() = current
        set(value) = change(value.coerceIn(0f, numberOfStars.toFloat()), false)

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        this.listener = listener
    }

    private fun change(value: Float, fromUser: Boolean) {
        current = value
        invalidate()
        listener?.onRatingChanged(this, value, fromUser)
    }

    private fun size(): Float {
        // Picks the largest star that fits both the height and an equal share of the width after
        // the gaps. Width 200, 5 stars and 8 px gaps give (200 - 32) / 5 = 33.6, and a 30 px
        // height then makes it 30. Padding is not taken off here.
        val fit = min(height.toFloat(), (width - (numberOfStars - 1) * separation) / numberOfStars)
        return min(if (starSize > 0) starSize else fit, maxStarSize)
    }

    /**
     * Left offset that centres the row in the full width; it turns negative when the row is wider
     * than the view.
     */
    private fun startX(size: Float) = (width - numberOfStars * size - (numberOfStars - 1) * separation) / 2

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a fixed size the desired star is 30 dp; resolveSize then fits the total to the
        // parent's spec.
        val size = min(if (starSize > 0) starSize else 30 * density, maxStarSize)
        val w = numberOfStars * size + (numberOfStars - 1) * separation + paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSize(ceil(w).toInt(), widthMeasureSpec),
            resolveSize(ceil(size).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isIndicator || !isEnabled) return false
        val size = size()
        val total = numberOfStars * size + (numberOfStars - 1) * separation
        // Distance of the touch into the row, measured from the right end when filling from the
        // right.
        val along = (event.x - startX(size)).let { if (fromRight) total - it else it }
        // The fraction of the row times the star count is rounded up to the step. With 5 stars, a
        // touch halfway gives 2.5, which a step of 1 makes 3 and a step of 0.5 keeps as 2.5. A
        // touch before the row gives 0. The final cap catches steps that overshoot, as step 2
        // turning 4.6 into 6, which is cut to 5.
        val value = (ceil((along / total * numberOfStars).coerceIn(0f, numberOfStars.toFloat()) / stepSize) * stepSize)
            .coerceAtMost(numberOfStars.toFloat())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                pressed = true
                // Only the down event stores the rating to restore, so moves cannot overwrite it.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) beforeTouch = current
                current = value
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                pressed = false
                change(value, true)
            }
            MotionEvent.ACTION_CANCEL -> {
                pressed = false
                current = beforeTouch
                invalidate()
            }
        }
        // Returning true claims the gesture, so move, up and cancel events keep arriving.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val c = if (pressed) pressedColors else colors
        canvas.drawColor(c[0])
        val size = size()
        // A view too narrow for the gaps gives a size of zero or less, and then only the
        // background is drawn.
        if (size <= 0) return
        val top = (height - size) / 2
        for (i in 0 until numberOfStars) {
            val left = startX(size) + i * (size + separation)
            starPath(left, top, size)
            fill.color = c[3]
            canvas.drawPath(star, fill)
            // The share of this star to fill: with rating 2.5 the third star gets 0.5. Filling
            // from the right counts stars from the right end, so the rightmost of 5 gets 2.5,
            // clamped to 1.
            val filled = (current - if (fromRight) numberOfStars - 1 - i else i).coerceIn(0f, 1f)
            if (filled > 0) {
                canvas.save()
                if (fromRight) canvas.clipRect(left + size * (1 - filled), top, left + size, top + size)
                else canvas.clipRect(left, top, left + size * filled, top + size)
                fill.color = c[2]
                canvas.drawPath(star, fill)
                canvas.restore()
            }
            if (drawBorder) {
                border.color = c[1]
                canvas.drawPath(star, border)
            }
        }
    }

    private fun starPath(left: Float, top: Float, size: Float) {
        star.reset()
        val r = size / 2
        for (k in 0 until 10) {
            // Ten points 36 degrees apart, starting straight up and alternating the outer radius
            // with an inner radius 0.4 times as large, trace a five-pointed star inside the size
            // square.
            val radius = if (k % 2 == 0) r else r * 0.4f
            val angle = -PI / 2 + k * PI / 5
            val x = left + r + radius * cos(angle).toFloat()
            val y = top + r + radius * sin(angle).toFloat()
            if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }
}
