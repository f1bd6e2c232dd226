/*
 * Shows a bottom sheet with details about one or more server files. The caller passes the files to
 * getInstance, which stores them in a shared companion field, and bindViews reads that field when
 * the sheet's views are bound. For a single file, addProperties adds rows for size, last modified
 * and path, and sets the icon. For several files, only a count title is shown. The Done button
 * dismisses the sheet.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail.server

import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.file.manager.file.organizer.file.explorer.manage.files.R
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDrawableIcon
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDetailBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetDetailBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.ServerFile
import com.simplemobiletools.commons.extensions.formatDate
import com.simplemobiletools.commons.extensions.formatSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailServerSheet :
    BaseBottomSheetFragment<SheetDetailBinding>(SheetDetailBinding::bind, R.layout.sheet_detail) {


    companion object {
        /**
         * All instances share this list, so a sheet shows whichever list getInstance received last
         * before its views were bound.
         */
        var paths: ArrayList<ServerFile> = ArrayList()
        fun getInstance(paths: List<ServerFile>): DetailServerSheet {
            this.paths.clear()
            // The copy means later changes to the caller's list do not reach the sheet.
            this.paths = ArrayList(paths)
            return DetailServerSheet()
        }
    }

    override fun SheetDetailBinding.bindViews() {
        // Only exactly one file gets detail rows; an empty list falls to the count branch and
        // shows "0 item selected".
        if (paths.size == 1) {
            txtTitle.text = paths.first().name
            addProperties(paths.first())
        } else {
            isAlive {
                txtTitle.text = "${paths.size} item selected"
                lifecycleScope.launch(Dispatchers.IO) {
                }
            }
        }
    }

    override fun SheetDetailBinding.bindListeners() {
        btnDone.setOnClickListener {
            isAlive {
                dismissAllowingStateLoss()
            }
        }
    }


    private fun addProperties(
        path: ServerFile,
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The rows are built on the main thread because they inflate and add views.
            withContext(Dispatchers.Main) {
                addProperty(R.string.size, path.size.formatSize())

                if (path.isDirectory) {
                    isAlive {
                        addProperty(
                            R.string.last_modified, path.timestamp.time.time.formatDate(requireActivity())
                        )
                    }
                } else {
                    isAlive {
                        addProperty(
                            R.string.last_modified, path.timestamp.time.time.formatDate(requireActivity())
                        )
                    }
                }

                // Only the name is shown here, so a file named a.txt is shown as "/a.txt".
                addProperty(R.string.path, "/${path.name}")

                binding?.let {
                    it.imgIcon.setImageDrawable(context?.getDrawableIcon(path))
                }

            }
        }

    }


    private fun addProperty(
        @StringRes labelId: Int, value: String?, viewId: Int = 0
    ) {
        // A null value adds no row, and rows appear in call order.
        if (value == null) return

        val inflater = LayoutInflater.from(binding?.root?.context)
        // The row is inflated without attaching so it takes its layout params from the root, then
        // it is added to propertiesHolder.
        val detailBinding = ItemDetailBinding.inflate(inflater, binding?.root, false)

        // A viewId of 0 keeps the inflated row's own id.
        if (viewId != 0) {
            detailBinding.root.id = viewId
        }

        detailBinding.propertyLabel.text = getString(labelId)
        detailBinding.propertyValue.text = value
        binding?.propertiesHolder?.addView(detailBinding.root)
    }
}
