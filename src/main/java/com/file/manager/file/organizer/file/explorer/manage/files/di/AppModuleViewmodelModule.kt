/*
 * Registers the listed screen, bottom-sheet and fragment ViewModel classes with Koin, so Android
 * components obtain them by injection instead of building them. Each entry maps a class to a
 * factory made from its constructor. The set takes effect only after this module is loaded into
 * Koin, and any dependency a constructor needs must come from another loaded module.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.application.ApplicationViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.archives.ArchiveViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.audio.AudioViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.category.CategoryViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.document.DocumentViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.download.DownloadViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.drop_box.DropBoxViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.favorite.FavoriteViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.google_drive.GoogleDriveViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.main.MainViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.path_selection.PathSelectionViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.personalize.PersonalizeViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.photo_viewer.PhotoViewerViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recent.RecentViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.recycle_bin.RecycleBinViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.safe_folder.SafeFolderViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.screen_shoot.ScreenShootViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.search.SearchViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.activity.storage.StorageViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.copy_move.CopyMoveViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.bottom_sheet.forget_question.ForgetSafeViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.ftp_connection.file_explore.ExploreViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.fragment.main.more.MoreViewModel
import com.file.manager.file.organizer.file.explorer.manage.files.ui.view_model.ManagerStateViewModel

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Defining this value registers nothing by itself. A ViewModel requested before Koin loads the
 * module fails to resolve.
 */
val viewmodelModule = module {

    // viewModelOf reads the constructor through the reference and fills each parameter with a
    // lookup in the Koin graph. A new constructor parameter therefore needs a matching definition,
    // or the lookup fails when the ViewModel is first requested rather than at startup.
    viewModelOf(::PhotoViewerViewModel)

    viewModelOf(::MainViewModel)
    viewModelOf(::MoreViewModel)

    viewModelOf(::StorageViewModel)
    viewModelOf(::DocumentViewModel)
    viewModelOf(::DownloadViewModel)

    // This is a ViewModel definition, not a singleton. Each instance lives as long as the
    // ViewModelStore of the component that asks for it, so two separate activities get separate
    // instances.
    viewModelOf(::ManagerStateViewModel)

    viewModelOf(::CategoryViewModel)
    viewModelOf(::ArchiveViewModel)

    viewModelOf(::CopyMoveViewModel)
    viewModelOf(::PersonalizeViewModel)

    viewModelOf(::ScreenShootViewModel)

    viewModelOf(::DropBoxViewModel)
    viewModelOf(::GoogleDriveViewModel)

    viewModelOf(::RecycleBinViewModel)
    viewModelOf(::SafeFolderViewModel)

    viewModelOf(::RecentViewModel)
    viewModelOf(::FavoriteViewModel)

    viewModelOf(::ApplicationViewModel)

    viewModelOf(::AudioViewModel)

    viewModelOf(::SearchViewModel)

    viewModelOf(::PathSelectionViewModel)

    viewModelOf(::ForgetSafeViewModel)
    // The order of entries does not matter. Koin resolves each definition by class only when it is
    // requested.
    viewModelOf(::ExploreViewModel)
}
