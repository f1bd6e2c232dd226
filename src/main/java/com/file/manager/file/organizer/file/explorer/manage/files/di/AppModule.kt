package com.file.manager.file.organizer.file.explorer.manage.files.di

import android.content.Context
import com.file.manager.file.organizer.file.explorer.manage.files.AppClass
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences.SharedPreferenceUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val otherModule = module {

    // A new AppDataStore per request; its argument comes from the graph.
    factory<AppDataStore> {
        AppDataStore(get())
    }

    single<AppClass> {
        // The cast throws ClassCastException at first resolution if the registered Application is
        // not AppClass.
        androidApplication() as AppClass
    }
}

val repositoryModule = module {

    factory<FavoriteRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FavoriteRepositoryImpl(get())
    }

    factory<RecentRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.RecentRepositoryImpl(get())
    }

    single<FileRepository> {
        FileRepository(androidContext())
    }

    // Singles are built once on first request and shared. Each factory in this module returns a
    // fresh instance per injection.
    single<TrashRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.TrashRepositoryImpl(get())
    }

    single<SafeFolderRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.SafeFolderRepositoryImpl(
            get()
        )
    }
}

val sharedPrefModule = module {
    single {
        // MODE_PRIVATE limits this preference file to this app. Being a single, every injection
        // shares one SharedPreferenceUtils over the same file.
        val sharedPrefs = androidContext()
            .getSharedPreferences("dropbox_preferences", Context.MODE_PRIVATE)
        SharedPreferenceUtils(sharedPrefs)
    }
}
