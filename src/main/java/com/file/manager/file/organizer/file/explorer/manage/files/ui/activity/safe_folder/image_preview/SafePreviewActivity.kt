/*
 * Shows one safe-folder or recycle-bin file in a full-screen image viewer. bindViews reads the
 * file path, folder, type and trash flag from the launching intent into a Photo and loads the path
 * with Glide. Delete asks for confirmation through DeletePermanentSheet, removes the file from
 * disk and then drops the path from whichever view model the trash flag selects. Restore runs
 * RestoreSafeTask on one SafeFolder built from the Photo; on success it drops the moved paths,
 * reloads the safe-folder data and closes the screen. Tapping the image fades the toolbar and menu
 * out, or back in.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.image_preview

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.file.manager.file.organizer.file.explorer.manage.files.AppResources
import com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder.RestoreSafeTask
import com.file.manager.file.organizer.file.explorer.manage.files.core.asynctasks.AsyncCallback
import com.file.manager.file.organizer.file.explorer.manage.files.core.base.BaseActivity
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.databinding.ActivitySafePreviewBinding
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Photo
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.SafeFolder
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.SafeFolderViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.delete_file.DeletePermanentSheet
import com.simplemobiletools.commons.extensions.beGone
import com.simplemobiletools.commons.extensions.beVisible
import com.simplemobiletools.commons.extensions.toast
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class SafePreviewActivity :
    BaseActivity<ActivitySafePreviewBinding>(ActivitySafePreviewBinding::inflate) {

    /**
     * Read from the "trash" extra; it chooses between the recycle-bin and safe-folder view models
     * in both delete and restore.
     */
    var isTrash: Boolean = false

    /**
     * True while the toolbar and menu are hidden; flipped on each tap on the image.
     */
    private var mIsFullScreen = false
    /**
     * Filled in bindViews and read later by the delete and restore listeners, so those actions
     * depend on bindViews having run first.
     */
    var path = Photo()

    internal val safeFolderViewModel: SafeFolderViewModel by viewModel()
    internal val recycleBinViewModel: RecycleBinViewModel by viewModel()

    override fun ActivitySafePreviewBinding.bindViews() {
        previewMenu.root.beVisible()
        val imageData = intent.getStringExtra("path")
        val folderName = intent.getStringExtra("folder")
        val type = intent.getStringExtra("type")
        isTrash = intent.getBooleanExtra("trash", false)
        path.path = imageData
        path.folderName = folderName
        // A missing "type" extra defaults to IMAGE, while an unknown name makes valueOf throw
        // IllegalArgumentException.
        path.fileType = FileType.valueOf(type ?: "IMAGE")
        // The signature keys Glide's cache on the file path, and RESOURCE stores only the decoded,
        // transformed image on disk.
        val options: RequestOptions = RequestOptions()
            .signature(ObjectKey(path.path ?: ""))
            .format(DecodeFormat.PREFER_ARGB_8888)
            .priority(Priority.IMMEDIATE)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .fitCenter()

        Glide.with(root.context)
            .load(path.path)
            .apply(options)
            .into(imageViewer)
    }

    override fun ActivitySafePreviewBinding.bindListeners() {
        previewToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        previewMenu.btnDelete.setOnClickListener {
            // Runs only when the user confirms. A file that no longer exists still has its path
            // added, so the view model drops the entry anyway.
            val sheet = DeletePermanentSheet.getInstance {
                val list = mutableListOf<String>()
                try {
                    val file = File(path.path!!)
                    if (file.exists()) file.delete()
                    list.add(path.path ?: "")
                } catch (e: Exception) {
                    // a failed deletion leaves the list empty
                }
                // The view-model update and closing the screen are both posted to the main thread.
                runOnUiThread {
                    destroySelection()
                    if (isTrash) {
                        recycleBinViewModel.delete(list)
                    } else {
                        safeFolderViewModel.delete(list)
                    }
                    onBackPressed()
                }
            }
            sheet.show(supportFragmentManager, "")
        }
        previewMenu.btnRestore.setOnClickListener {
            val task = RestoreSafeTask(this@SafePreviewActivity,
                object : AsyncCallback<List<SafeFolder>, Pair<Double, Long>> {

                    // The newPath of each restored entry is removed from the view model chosen by
                    // isTrash. The reload always goes through safeFolderViewModel, even in trash
                    // mode.
                    override fun onPostExecute(result: List<SafeFolder>) {
                        if (isTrash) {
                            recycleBinViewModel.delete(result.map { it.newPath })
                        } else {
                            safeFolderViewModel.delete(result.map { it.newPath })
                        }
                        runOnUiThread {
                            safeFolderViewModel.loadData()
                            onBackPressed()
                        }

                    }

                    // On failure the activity stays open and only shows a toast.
                    override fun onError(e: Throwable) {
                        runOnUiThread {
                            toast(getString(AppResources.string.failed_to_perform_action))
                        }
                    }

                })

            // The restore request holds a single entry: oldPath is the folder name and newPath is
            // the current path. A null path falls back to an empty string, and a null type falls
            // back to IMAGE.
            val folder = SafeFolder(
                oldPath = path.folderName ?: "",
                newPath = path.path ?: "",
                type = path.fileType ?: FileType.IMAGE
            )
            task.execute(listOf(folder))

        }
        imageViewer.setOnClickListener {
            mIsFullScreen = !mIsFullScreen
            hideAppUI()
        }
    }

    private fun hideAppUI() {
        val binding = binding
        // Example: the first tap sets mIsFullScreen to true, so alpha is 0 and the views fade out;
        // the next tap gives 1 and they fade back in.
        val alpha = if (mIsFullScreen) 0f else 1f
        // The start action makes the view visible so the fade can be seen. The end action sets it
        // to GONE only after a fade to 0, so hidden controls stop taking space and touches.
        binding.previewMenu.root.animate().alpha(alpha)
            .withStartAction { binding.previewMenu.root.beVisible() }
            .withEndAction { if (alpha == 1f) binding.previewMenu.root.beVisible() else binding.previewMenu.root.beGone() }
            .start()
        // The toolbar follows the same fade and visibility rule as the menu.
        binding.previewToolbar.animate().alpha(alpha)
            .withStartAction { binding.previewToolbar.beVisible() }
            .withEndAction { if (alpha == 1f) binding.previewToolbar.beVisible() else binding.previewToolbar.beGone() }
            .start()
    }

}
