/*
 * Pairs a folder name with the audio tracks found under it.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.domain.model

data class AudioFolder(val name: String, val audio: List<Audio>)
