// Stand-in for simplemobiletools-commons: views MyViewPager, MyTextView and MySquareImageView.
package com.simplemobiletools.commons.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class MyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var swipeEnabled = true
    fun setSwipeEnabled(enabled: Boolean) { swipeEnabled = enabled }
    /**
     * An exception from ViewPager's touch handling propagates here, while the library's pager
     * catches it and returns false.
     */
    override fun onTouchEvent(ev: MotionEvent) = swipeEnabled && super.onTouchEvent(ev)
    override fun onInterceptTouchEvent(ev: MotionEvent) = swipeEnabled && super.onInterceptTouchEvent(ev)
}

open class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

class MySquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}
