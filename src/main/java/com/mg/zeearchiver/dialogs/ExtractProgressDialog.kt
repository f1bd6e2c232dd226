/*
 * Shows a non-cancelable progress dialog for extraction, using the same inflated layout and view
 * lookup as the compression dialog. The text setters update the views directly, so they can be
 * called at any time. The title and dismiss calls use pd, which is only created in showDialog;
 * calling them earlier throws because it is lateinit.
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

class ExtractProgressDialog(private val con: Context, cancelAction: Callable<*>) {
    private lateinit var pd:AlertDialog
    val root: View = LayoutInflater.from(con).inflate(R_2.layout.progress_dialog,null)
    private val currItem:TextView = root.findViewById(R_2.id.current_file)
    private val percentage:TextView = root.findViewById(R_2.id.comp_ratio)
    private val cancelBtn:Button = root.findViewById(R_2.id.cancel_extraction_btn)
    init {
        currItem.ellipsize = TextUtils.TruncateAt.MARQUEE
        currItem.isSelected = true
        cancelBtn.visibility = View.VISIBLE
        cancelBtn.setOnClickListener {
            // Disabling the button first stops a second tap from calling the cancel action again.
            it.isEnabled = false
            try {
                // Exceptions from the action are printed and swallowed, so they never reach the
                // click handler.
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
    fun setDialogTitle(title:String) { pd.setTitle(title) }
    fun setDialogTitle(resid: Int) { pd.setTitle(resid) }
    fun setCurrentItemText(st:String) { currItem.text = st }
    fun setPercentage(st:String) { percentage.text = st }
    /**
     * For example, 7 is shown as the label text, then ": 7 %".
     */
    fun setPercentage(percent:Long) { percentage.text = "${con.getString(R_2.string.compression_ratio)}: $percent %"}
}
