/*
 * Shows a non-cancelable progress dialog for compression, built from an inflated layout whose
 * views are looked up once when the object is constructed. The text setters work on those views,
 * so they can be called before or after showDialog. The dialog-level calls (dismiss, isShowing,
 * setDialogTitle) use pd, which exists only after showDialog; calling them earlier throws because
 * it is lateinit.
 */
package com.mg.zeearchiver.dialogs

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.mg.zeearchiver.R_2
import java.util.concurrent.Callable

class CompressionProgressDialog(private val con: Context, cancelAction: Callable<*>) {
    private lateinit var pd:AlertDialog
    val root: View = LayoutInflater.from(con).inflate(R_2.layout.progress_dialog,null)
    private val currItem:TextView = root.findViewById(R_2.id.current_file)
    private val percentage:TextView = root.findViewById(R_2.id.comp_ratio)
    private val cancelBtn:Button = root.findViewById(R_2.id.cancel_extraction_btn)
    init {
        currItem.ellipsize = TextUtils.TruncateAt.MARQUEE
        // Marquee scrolling only runs while the TextView is selected.
        currItem.isSelected = true
        cancelBtn.visibility = View.VISIBLE
        cancelBtn.setOnClickListener {
            // The button disables itself before running the action, so repeated taps cannot start
            // the cancel action twice.
            it.isEnabled = false
            try {
                // Any exception from the cancel action is printed and swallowed, so the click
                // handler never throws.
                cancelAction.call()
            } catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }
    fun showDialog(title:String) {
        pd = AlertDialog.Builder(con).setView(root).setTitle(title).setCancelable(false).create()
        pd.window?.setWindowAnimations(R_2.style.moving_dialog)
        pd.show()
    }
    fun dismiss() { if(pd.isShowing) { pd.dismiss() } }
    fun isShowing():Boolean { return pd.isShowing }
    fun setDialogTitle(title:String) { pd.setTitle(title) }
    fun setDialogTitle(resid: Int) { pd.setTitle(resid) }
    fun setCurrentItemText(st:String) { currItem.text = st }
    fun setPercentage(st:String) { percentage.text = st }
    /**
     * For example, a percent of 42 gives the label text, then ": 42 %".
     */
    fun setPercentage(percent:Long) { percentage.text = "${con.getString(R_2.string.compression_ratio)}: $percent %"}
}
