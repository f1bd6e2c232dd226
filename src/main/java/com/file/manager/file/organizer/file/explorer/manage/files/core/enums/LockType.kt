/*
 * Lock methods; fromPreference maps a stored ordinal back, so 0 gives PIN and any other value
 * gives PATTERN.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

enum class LockType {
    PIN,
    PATTERN;

    companion object {
        fun fromPreference(value: Int): LockType {
            return when (value) {
                PIN.ordinal -> PIN
                else -> PATTERN
            }
        }
    }
}
