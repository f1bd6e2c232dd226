/*
 * Shows a bottom sheet of details for one or more file paths. getInstance stores the paths in a
 * shared companion field, and bindViews reads that field, so getInstance must run before the sheet
 * binds. A single path goes through addProperties: its size and file count are worked out on the
 * IO dispatcher, then rows and a type icon are added on the main thread. Several paths are summed
 * into one size row and one file-count row. addProperty appends one label/value row per call, so
 * rows appear in the order the calls are made.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.detail

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources.drawable
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources.layout
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources.string
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseBottomSheetFragment
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getArchiveType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.getDocType
import com.file.manager.file.organizer.file.explorer.manage.files.core.extensions.isAlive
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ItemDetailBinding
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.SheetDetailBinding
import com.simplemobiletools.commons.extensions.formatDate
import com.simplemobiletools.commons.extensions.formatSize
import com.simplemobiletools.commons.extensions.getFilenameFromPath
import com.simplemobiletools.commons.extensions.getIsPathDirectory
import com.simplemobiletools.commons.extensions.isApkFast
import com.simplemobiletools.commons.extensions.isArchiveFast
import com.simplemobiletools.commons.extensions.isAudioSlow
import com.simplemobiletools.commons.extensions.isDocumentFast
import com.simplemobiletools.commons.extensions.isImageSlow
import com.simplemobiletools.commons.extensions.isVideoSlow
import com.simplemobiletools.commons.models.FileDirItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailSheet : BaseBottomSheetFragment<SheetDetailBinding>(
    SheetDetailBinding::bind,
    layout.sheet_detail
) {

    companion object {
        /**
         * All instances share this one list, so a later getInstance call changes what any sheet
         * reads when it next binds.
         */
        private var paths = java.util.ArrayList<String>()
        fun getInstance(paths: List<String>): DetailSheet {
            this.paths.clear()
            // The copy keeps later changes to the caller's list from reaching the sheet.
            this.paths = java.util.ArrayList(paths)
            return DetailSheet()
        }
    }

    override fun SheetDetailBinding.bindViews() {
        // Only exactly one path gets the per-file view. An empty list takes the else branch: the
        // title reads "0 item selected", and the sums give size 0 and "0 files".
        val size = paths.size
        if (size == 1) {
            txtTitle.text = paths.first().getFilenameFromPath()
            addProperties(paths.first())
        } else {
            isAlive {
                val items = ArrayList<FileDirItem>(paths.size)
                paths.forEach { path ->
                    isAlive {
                        items.add(FileDirItem(path, path.getFilenameFromPath(), requireActivity().getIsPathDirectory(path)))
                    }
                }
                // The count comes from items, the entries built above, not from paths.
                txtTitle.text ="${items.size} item selected"
                val appContext = requireActivity().applicationContext
                lifecycleScope.launch(Dispatchers.IO) {
                    // The application context is taken before launching, so this background work
                    // does not depend on the sheet staying attached.
                    val size = items.sumOf { it.getProperSize(appContext, false) }.formatSize()
                    // Three paths holding 2, 0 and 5 files give "7 files". The same items are
                    // walked once for size and again for count.
                    val fileCount = items.sumOf { it.getProperFileCount(appContext, false) }
                    // Views may only be touched on the main thread, so the rows are added after
                    // switching back.
                    withContext(Dispatchers.Main) {
                        addProperty(string.size, size)
                        addProperty(string.items, "$fileCount files")
                    }
                }
            }
        }
    }

    override fun SheetDetailBinding.bindListeners() {
        btnDone.setOnClickListener {
            isAlive { dismissAllowingStateLoss() }
        }
    }

    private fun addProperties(oldPath: String) {
        val item = FileDirItem(
            oldPath, oldPath.getFilenameFromPath(),
            requireActivity().getIsPathDirectory(oldPath)
        )
        // The application context is captured before the coroutine starts, so the IO work does not
        // call requireContext.
        val appContext = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            val fileCount = item.getProperFileCount(appContext, false)
            val size = item.getProperSize(appContext, false).formatSize()
            withContext(Dispatchers.Main) {
                addProperty(string.size, size)
                if (item.isDirectory) {

                    // requireActivity throws when the fragment is detached. The last-modified
                    // lookup and the date formatting both use it, which is why they sit inside
                    // isAlive.
                    isAlive {
                        addProperty(
                            string.last_modified,
                            item.getLastModified(requireActivity()).formatDate(requireActivity())
                        )
                    }
                } else {
                    isAlive {
                        addProperty(
                            string.last_modified,
                            item.getLastModified(requireActivity()).formatDate(requireActivity())
                        )
                    }
                }
                // Directories get an item count and their path. Files get an icon chosen by the
                // first type test that matches, so the order of the when branches decides the icon
                // when a path passes more than one test.
                if (item.isDirectory) {
                   addProperty(string.items, "$fileCount files")
                    addProperty(string.path, item.path)
                } else {
                    when {
                        item.path.isImageSlow() -> {
                            // Glide loads the file itself as the thumbnail and shows the
                            // placeholder while loading and on failure. The !! throws if the
                            // binding is gone by the time this runs.
                            Glide.with(binding?.imgIcon!!)
                                .load(item.path)
                                .placeholder(drawable.ic_image_placeholder)
                                .error(drawable.ic_image_placeholder)
                                .into(binding?.imgIcon!!)
                            addProperty(string.path, item.path)
                        }

                        item.path.isAudioSlow() -> {
                            // Audio, document, archive and APK files get a fixed or type-based
                            // icon resource instead of a loaded thumbnail.
                            binding?.imgIcon?.setImageResource(drawable.ic_file_music)
                            addProperty(string.path, item.path)
                        }

                        item.path.isVideoSlow() -> {
                            Glide.with(binding?.imgIcon!!)
                                .load(item.path)
                                .placeholder(drawable.ic_video_placeholder)
                                .error(drawable.ic_video_placeholder)
                                .into(binding?.imgIcon!!)
                            addProperty(string.path, item.path)
                        }

                        item.path.isDocumentFast() -> {
                            binding?.imgIcon?.setImageResource(item.path.getDocType().icon)
                            addProperty(string.path, item.path)
                        }

                        item.path.isArchiveFast() -> {
                            binding?.imgIcon?.setImageResource(item.path.getArchiveType().icon)
                            addProperty(string.path, item.path)
                        }

                        item.path.isApkFast() -> {
                            binding?.imgIcon?.setImageResource(drawable.ic_file_apk)
                            addProperty(string.path, item.path)
                        }

                        else -> {
                                // Unrecognised files keep the layout's default icon and still show
                                // their path.
                                addProperty(string.path, item.path)
                            }
                    }
                }
            }
        }
    }

    /**
     * A null value adds no row. A viewId of 0 leaves the id set by the row layout.
     */
    private fun addProperty(labelId: Int, value: String?, viewId: Int = 0) {
        if (value == null) {
            return
        } else {
            val context = binding?.root?.context
            // The row is inflated with attachToRoot false, so root only supplies layout
            // parameters. It is then added to propertiesHolder by hand.
            ItemDetailBinding.inflate(LayoutInflater.from(context), binding?.root, false)
                .apply {
                    if (viewId != 0) {
                        root.id = viewId
                    }
                    // labelId must be a string resource, since getString resolves it through the
                    // fragment.
                    propertyLabel.text = getString(labelId)
                    propertyValue.text = value
                    // Each call appends below the existing rows. For a single directory this gives
                    // size, last modified, items, then path.
                    binding?.propertiesHolder?.addView(root)
                }
        }
    }
}
