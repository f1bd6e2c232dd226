package com.file.manager.file.organizer.file.explorer.manage.files.core.async_task.safefolder

/**
 * Stateless singleton, so every SAF folder delete shares one callback.
 */
object HideFolderDeleteCallback : (Boolean) -> Unit {
    // The result of the SAF delete is ignored.
    override fun invoke(success: Boolean) {

    }

}
