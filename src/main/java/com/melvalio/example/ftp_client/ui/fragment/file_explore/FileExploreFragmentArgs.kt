/*
 * Carries the one required connection id between navigation destinations. It converts the id to
 * and from a Bundle or a SavedStateHandle under the key "connectionId". Both from-methods throw
 * IllegalArgumentException when that key is absent, so every caller must supply it.
 */
package com.melvalio.example.ftp_client.ui.fragment.file_explore

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FileExploreFragmentArgs(
    val connectionId: Int
) : NavArgs {
    /**
     * Writes the same key that fromBundle reads back, so the two calls round-trip the id.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("connectionId", this.connectionId)
        return __result
    }

    /**
     * Stores the id under the same key as toBundle, so fromSavedStateHandle can rebuild the args
     * from the handle this returns.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["connectionId"] = this.connectionId
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FileExploreFragmentArgs {
            bundle.classLoader = FileExploreFragmentArgs::class.java.classLoader
            val __connectionId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, which
            // would otherwise pass silently as connection id 0.
            if (bundle.containsKey("connectionId")) {
                __connectionId = bundle.getInt("connectionId")
            } else {
                throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
            }
            return FileExploreFragmentArgs(__connectionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FileExploreFragmentArgs {
            val __connectionId : Int?
            if (savedStateHandle.contains("connectionId")) {
                __connectionId = savedStateHandle["connectionId"]
                // A key that is present but holds null is rejected on its own, since connectionId
                // is a non-null Int.
                if (__connectionId == null) {
                    throw IllegalArgumentException("Argument \"connectionId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
            }
            return FileExploreFragmentArgs(__connectionId)
        }
    }
}
