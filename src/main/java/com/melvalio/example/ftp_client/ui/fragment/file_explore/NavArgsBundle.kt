/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when they are null.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.os.Bundle
import androidx.fragment.app.Fragment

val Fragment.navArgsBundle: Bundle
    get() = arguments ?: throw IllegalStateException("Fragment $this has null arguments")
