// Stand-in for firebase-config: answers from the defaults the app sets; a fetch completes with no new values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getString(key: String) = defaults[key] ?: ""

    fun fetch(): Task<Void> = Tasks.forResult(null)

    /** Completes with false: nothing new was fetched, so nothing was activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val shared = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = shared
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(duration: Long) = this
        fun build() = FirebaseRemoteConfigSettings()
    }
}
