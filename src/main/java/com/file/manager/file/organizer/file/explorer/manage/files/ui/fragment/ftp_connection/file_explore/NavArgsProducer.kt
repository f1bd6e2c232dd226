/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException naming the
 * fragment when none were set.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsProducer(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment ${fragment} has null arguments"
        )
    }
}
