/*
 * Returns the receiver fragment unchanged; a Fragment is itself a ViewModelStoreOwner.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import androidx.fragment.app.Fragment

fun Fragment.viewModelOwnerFragment(): Fragment {
    return this
}
