/*
 * Extension helpers for Android views, each standing alone with no shared state: changing some
 * margins while keeping the rest, showing a ViewBinding layout as a popup just above an anchor
 * view, routing TabLayout callbacks to optional lambdas, and a data-binding adapter that sets an
 * image drawable.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.extensions

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout

/**
 * Each default reads the current margin, or 0 if the params hold no margins, so only named sides
 * change: margins 8,4,8,4 with updateMargin(top = 16) become 8,16,8,4. The body's hard cast throws
 * if layoutParams is not MarginLayoutParams.
 */
fun View.updateMargin(left : Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                      top :Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                      right :Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                      bottom :Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0){

    (layoutParams as ViewGroup.MarginLayoutParams).setMargins(left,top,right,bottom)


}
@SuppressLint("InflateParams")
fun View.showMenu(binding : ViewBinding): PopupWindow{
    // The last argument makes the popup focusable; the returned window lets the caller dismiss it.
    val popupWindow = PopupWindow(binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    val location = IntArray(2)
    getLocationInWindow(location)
    val locationY = location[1]
    // The content has not been laid out yet, so an unbounded measure is needed to know its height
    // before placing it.
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Show the popup directly above this view
    popupWindow.showAtLocation(
        this, Gravity.NO_GRAVITY, location[0] , location[1] - binding.root.measuredHeight
    )
    Log.d("TAG", "showMenu: ${binding.root.height} ${rootView.height}")

    popupWindow.elevation =  10f
    popupWindow.setBackgroundDrawable(BitmapDrawable(resources, Bitmap.createBitmap(1,1,Bitmap.Config.ARGB_8888)))
    return popupWindow
}
fun TabLayout.onTabSelectionChanged(tabUnselectedAction: ((TabLayout.Tab) -> Unit)? = null,
                                        tabSelectedAction: ((TabLayout.Tab) -> Unit)? = null
) {
    // This setter replaces any listener set earlier through it, and missing lambdas are skipped.
    this.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab) {
            tabSelectedAction?.let { it(tab) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tabUnselectedAction?.let { it(tab) }
        }

        // A reselected tab runs the selected action again.
        override fun onTabReselected(tab: TabLayout.Tab) {
            tabSelectedAction?.let { it(tab) }
        }

    })
}

/**
 * Lets a layout set app:iconDrawable on a ShapeableImageView; a null value clears the image.
 */
@BindingAdapter("iconDrawable")
fun ShapeableImageView.setIconDrawable(iconDrawable: Drawable?) {
    setImageDrawable(iconDrawable)
}
