/*
 * Names eight content kinds as singleton objects under one sealed parent, so a when over
 * ReloadType can be exhaustive without an else branch.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core.enums

sealed class ReloadType {
    object ApkItem : ReloadType()
    object AppItem : ReloadType()
    object DownloadItem : ReloadType()
    object ArchiveItem : ReloadType()
    object AudiosItem : ReloadType()
    object DocItem : ReloadType()
    object VideosAlbumsAndItems : ReloadType()
    object PicturesAlbumsAndItems : ReloadType()
}
