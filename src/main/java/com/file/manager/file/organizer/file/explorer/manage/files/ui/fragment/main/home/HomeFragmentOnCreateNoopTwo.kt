/*
 * Singleton callback that does nothing, for callers that need a no-argument function.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.home

object HomeFragmentOnCreateNoopTwo : () -> Unit {
    override fun invoke() {
    }
}
