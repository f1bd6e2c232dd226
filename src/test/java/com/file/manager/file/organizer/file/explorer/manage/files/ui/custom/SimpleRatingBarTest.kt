/*
 * Checks SimpleRatingBar's touch handling and programmatic rating on a bar laid out at 500 by 100
 * px. A listener records each report as a rating and from-user pair, so tests can assert both the
 * final rating and exactly when reports arrive: touches report only on lift, while setting the
 * rating reports at once, clamped to the star count.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.custom

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SimpleRatingBarTest {
    private val reports = mutableListOf<Pair<Float, Boolean>>()
    /**
     * Measuring and laying out give the bar a width, which mapping a touch's x position to a star
     * needs.
     */
    private val bar = SimpleRatingBar(RuntimeEnvironment.getApplication()).apply {
        measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 500, 100)
        setOnRatingBarChangeListener { _, rating, fromUser -> reports += rating to fromUser }
    }

    private fun touch(action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
    }

    @Test
    fun touchSetsTheRatingOfTheStarUnderTheFingerAndReportsItOnLift() {
        touch(MotionEvent.ACTION_DOWN, 120f)
        touch(MotionEvent.ACTION_MOVE, 350f)
        // Down and move update nothing reported; the listener stays silent until the finger lifts.
        assertEquals(emptyList<Pair<Float, Boolean>>(), reports)
        touch(MotionEvent.ACTION_UP, 350f)
        // x 350 on the 500 px bar is expected to select the fourth star.
        assertEquals(4f, bar.rating)
        assertEquals(listOf(4f to true), reports)
    }

    @Test
    fun setRatingIsKeptWithinTheStarsAndReportedAsNotFromUser() {
        bar.rating = 2.5f
        // 9 exceeds the stars, so the rating is clamped to 5 and reported as 5.
        bar.rating = 9f
        assertEquals(5f, bar.rating)
        assertEquals(listOf(2.5f to false, 5f to false), reports)
    }
}
