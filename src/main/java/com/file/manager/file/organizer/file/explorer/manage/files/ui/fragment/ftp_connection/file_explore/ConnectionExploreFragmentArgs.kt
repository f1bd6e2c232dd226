/*
 * Holds the single required integer connectionId navigation argument for the connection explore
 * screen. It converts the value to and from a Bundle or a SavedStateHandle under the same
 * "connectionId" key. Both readers throw IllegalArgumentException when the key is absent, since
 * there is no default value.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConnectionExploreFragmentArgs(
  val connectionId: Int
) : NavArgs {
  @Suppress("CanBeVal")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("connectionId", this.connectionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["connectionId"] = this.connectionId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectionExploreFragmentArgs {
      bundle.setClassLoader(ConnectionExploreFragmentArgs::class.java.classLoader)
      val __connectionId : Int
      // getInt returns 0 for a missing key, so the key's presence is checked first to tell absence
      // apart from a real id of 0.
      if (bundle.containsKey("connectionId")) {
        __connectionId = bundle.getInt("connectionId")
      } else {
        throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
      }
      return ConnectionExploreFragmentArgs(__connectionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConnectionExploreFragmentArgs {
      val __connectionId : Int?
      if (savedStateHandle.contains("connectionId")) {
        __connectionId = savedStateHandle["connectionId"]
        // The handle stores boxed values, so a key that maps to null is present but is still
        // rejected here.
        if (__connectionId == null) {
          throw IllegalArgumentException("Argument \"connectionId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"connectionId\" is missing and does not have an android:defaultValue")
      }
      return ConnectionExploreFragmentArgs(__connectionId)
    }
  }
}
