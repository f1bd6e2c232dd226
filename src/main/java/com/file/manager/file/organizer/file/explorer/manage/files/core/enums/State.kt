package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

/** Where a load stands: still running, done with data, or failed. */
enum class State {
    LOADING,
    SUCCESS,
    ERROR
}
