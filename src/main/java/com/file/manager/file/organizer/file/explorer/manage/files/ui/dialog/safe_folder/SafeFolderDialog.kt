/*
 * Declares SafeFolderDialog as a class with no members.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.dialog.safe_folder

class SafeFolderDialog {
}
