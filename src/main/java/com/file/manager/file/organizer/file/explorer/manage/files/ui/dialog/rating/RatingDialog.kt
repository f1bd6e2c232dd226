/*
 * Shows a star rating bar in a dialog and acts on the first rating the user picks. Four stars or
 * more dismisses the dialog and opens this package's store listing page. A lower rating dismisses
 * it and starts an email to the app's feedback address. The function passed to create is kept in
 * the companion object, so all instances share it and each later create call replaces it.
 * onDismiss runs that function once the dialog closes, whichever way it was closed.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.rating

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.browse
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.email
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.materialDialog
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetRatingBinding
import com.simplemobiletools.commons.extensions.beGone

class RatingDialog : DialogFragment() {
    companion object{
        private var callback : () -> Unit = {}
        fun create(function: () -> Unit): RatingDialog {
            this.callback = function
            return RatingDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = SheetRatingBinding.inflate(layoutInflater)
        // The cancel button from the shared sheet layout is hidden, so a rating or an outside
        // dismissal is the only way out.
        binding.btnCancel.beGone()
        val dialog = this
        // Only ratings set by the user count, since fromUser is false for ratings set in code. A
        // rating of 4.0 or 4.5 goes to the store branch, and 3.5 or lower goes to the email
        // branch.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser){
                if (rating>=4){
                    dialog.isAlive {
                        // Dismissing before opening the store page makes onDismiss fire the stored
                        // callback, even though the user then leaves the app.
                        dialog.dismissAllowingStateLoss()
                        dialog.activity?.browse(
                            "https://play.google.com/store/apps/details?id=${dialog.activity?.packageName}"
                        )
                    }
                }else{
                    //show feedback for less than 4 stars
                    dialog.isAlive {
                        dialog.dismissAllowingStateLoss()
                        dialog.activity?.email(
                            "${getString(AppResources.string.app_email)}",
                            "Feedback For ${resources.getString(AppResources.string.app_name)}",
                            ""
                        )
                    }
                }

            }
        }
        val d = materialDialog()
            .setView(binding.root)
                .create()
        return d
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback.invoke()
    }


}
