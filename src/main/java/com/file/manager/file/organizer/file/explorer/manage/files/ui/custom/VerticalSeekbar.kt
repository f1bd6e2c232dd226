package com.file.manager.file.organizer.file.explorer.manage.files.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar drawn and touched vertically: the top is max, the bottom 0.
 */
class VerticalSeekbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSeekBar(context, attrs) {

    /**
     * True only while a touch sets the progress, so a change listener can tell the user's changes from
     * progress set in code.
     */
    var shouldChange = false
        private set

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) = super.onSizeChanged(h, w, oldh, oldw)

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(c: Canvas) {
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    /**
     * Places the thumb for the current progress, after progress was set in code.
     */
    fun updateThumb() = onSizeChanged(width, height, 0, 0)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                shouldChange = true
                progress = max - (max * event.y / height).toInt()
                shouldChange = false
                updateThumb()
            }
        }
        return true
    }
}
