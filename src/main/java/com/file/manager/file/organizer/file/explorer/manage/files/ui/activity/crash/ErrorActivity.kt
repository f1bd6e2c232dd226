/*
 * Shows the crash screen using the crash library's default layout, configured by the settings
 * carried in the launching intent. onCreate reads that config first and closes at once without it;
 * otherwise it wires the restart button, the error-details dialog and an optional custom image.
 * The dialog's share action writes the full error details to a text file through
 * ApplicationUtils.createFile and passes it to shareFile, which sends it out as a FileProvider
 * content URI through a chooser.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.crash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import cat.ereza.customactivityoncrash.R

import com.file.manager.file.organizer.file.explorer.manage.files.core.utils.ApplicationUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Error screen shown by CustomActivityOnCrash, with restart, details and share actions.
 */
class ErrorActivity : AppCompatActivity() {
    /**
     * Day-only pattern in the device's default locale, so all reports shared on the same day get
     * the same name: the prefix followed by year, month and day.
     */
    private val dayFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val reportPrefix = "bug_report-"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.customactivityoncrash_default_error_activity)

        val restartButton = findViewById<Button>(R.id.customactivityoncrash_error_activity_restart_button)

        // Null when the intent carries no crash config.
        val config = CustomActivityOnCrash.getConfigFromIntent(getIntent())

        if (config == null) {
            //Just finish the activity to avoid a recursive crash.
            finish()
            return
        }

        restartButton.setText(R.string.customactivityoncrash_error_activity_restart_app)
        // The same config goes to restartApplication, so the restart follows the crash handler's
        // settings.
        restartButton.setOnClickListener { CustomActivityOnCrash.restartApplication(this, config) }

        val moreInfoButton = findViewById<Button>(R.id.customactivityoncrash_error_activity_more_info_button)
            moreInfoButton.setOnClickListener {
                // Details are read from the intent each time the dialog opens; the close button
                // has a null listener, so it only dismisses.
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                    .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, intent))
                    .setPositiveButton(
                        R.string.customactivityoncrash_error_activity_error_details_close,
                        null
                    )
                    .setNeutralButton(
                        com.file.manager.file.organizer.file.explorer.manage.files.R.string.customactivityoncrash_error_activity_error_details_share,
                        { dialogInterface, _ ->
                            val log = CustomActivityOnCrash.getAllErrorDetailsFromIntent(
                                this,
                                intent,
                            )
                            val name = reportPrefix + dayFormat.format(Date())
                            // The log is read again rather than taken from the message, then saved
                            // with a .txt extension; where it is stored is up to
                            // ApplicationUtils.createFile.
                            val file = ApplicationUtils.createFile(
                                this,
                                "Bug Report",
                                name,
                                log,
                                ".txt"
                            )
                            shareFile(context = this, file = file, mimeType = "text/*")
                        }
                    )
                    .show()
        }

        // Nullable; when no drawable is configured the layout's own image stays.
        val costumImage = config.getErrorDrawable()
        val imageView = findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        if (costumImage != null) {
            imageView.setImageResource(costumImage)
        }
    }

    /**
     * Sends a content URI rather than a raw path, so the receiving app reads the file through the
     * provider.
     */
    fun shareFile(context: Context, file: File, mimeType: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            // getUriForFile throws IllegalArgumentException unless a FileProvider is registered
            // under packageName + ".provider" with paths that cover the file.
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".provider",
                    file
                )
            )
        }
        // A null title leaves the chooser with the system's default heading.
        context.startActivity(Intent.createChooser(shareIntent, null))
    }
}
