/*
 * Declares the app's Koin dependency graph as separate modules, combined at the end into one list.
 * Room DAOs are drawn from a single shared database and feed the repositories, which in turn feed
 * the use cases, each resolved by type through get(). Singles hold shared state such as the
 * database, DataStore, shared preferences and ManagerStatesHolder. Factories build a fresh object
 * on every injection.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import com.file.manager.file.organizer.file.explorer.manage.files.AppClass
import com.file.manager.file.organizer.file.explorer.manage.files.core.manager.dropbox.internal.util.preferences.SharedPreferenceUtils
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.getDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.FileManagerDatabase
import com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FileRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.FavoriteRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.RecentRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.SafeFolderRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.repository.TrashRepository
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.GetRecentUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * With createdAtStart = false, singles in these modules are built on first request, not when Koin
 * starts.
 */
val otherModule = module(createdAtStart = false) {

    factory<AppDataStore> {
        AppDataStore(get())
    }

    single<AppClass> {
        // androidApplication() returns the Application, so this cast throws ClassCastException if
        // the running application is not an AppClass.
        androidApplication() as AppClass
    }
}

val repositoryModule = module(createdAtStart = false) {

    // A factory here gives each injector a new repository, each wrapping a DAO that get() resolves
    // from databaseModule.
    factory<FavoriteRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.FavoriteRepositoryImpl(get())
    }

    factory<RecentRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.RecentRepositoryImpl(get())
    }

    single<FileRepository> {
        FileRepository(androidContext())
    }

    // Declared as singles, so every injector shares one instance.
    single<TrashRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.TrashRepositoryImpl(get())
    }

    single<SafeFolderRepository> {
        com.file.manager.file.organizer.file.explorer.manage.files.data.repository.SafeFolderRepositoryImpl(
            get()
        )
    }
}

val sharedPrefModule = module(createdAtStart = false) {
    single {
        // Uses its own preferences file in private mode, separate from the DataStore below, and
        // one SharedPreferenceUtils wrapping it is shared.
        val sharedPrefs = androidContext()
            .getSharedPreferences("dropbox_preferences", Context.MODE_PRIVATE)
        SharedPreferenceUtils(sharedPrefs)
    }
}

val databaseModule = module(createdAtStart = false) {
    single {
        // Kept as a single so the whole app shares one database. fallbackToDestructiveMigration
        // drops and recreates the tables when the schema version changes with no migration,
        // erasing stored rows.
        Room.databaseBuilder(
            androidContext(), FileManagerDatabase::class.java, "fileManager"
        ).fallbackToDestructiveMigration().build()
    }
    // Each DAO factory looks up the one shared database, so all DAOs work on the same data.
    factory {
        get<FileManagerDatabase>().safeFolderDataDao()
    }
    factory {
        get<FileManagerDatabase>().favoritesDao()
    }
    factory {
        get<FileManagerDatabase>().trashDao()
    }
    factory {
        get<FileManagerDatabase>().recentDao()
    }
}

val appStateHolder = module(createdAtStart = false) {
    // A single, so every component that injects it reads and writes the same state object.
    single { ManagerStatesHolder() }
}

private fun dateStore(context: Context): DataStore<Preferences> = context.getDataStore()

val dataStoreModule = module(createdAtStart = false) {
    // DataStore allows only one active instance per file, hence a single. get<Context>() resolves
    // the Context Koin was started with.
    single { dateStore(get<Context>()) }
}

val useCaseModule = module(createdAtStart = false) {
    // Each named factory reference is passed as the definition lambda, so every request builds a
    // new use case.
    factory(definition = DeleteRecentByPathUseCaseFactory)
    factory(definition = DeleteRecentUseCaseFactory)
    factory(definition = DeleteSafeByPathUseCaseFactory)
    factory(definition = DeleteTrashByPathUseCaseFactory)
    factory(definition = GetFavUseCaseFactory)
    factory(definition = GetSafeUseCaseFactory)
    factory(definition = GetTrashUseCaseFactory)
    factory(definition = HomeViewUseCaseFactory)
    factory(definition = InsertRecentUseCaseFactory)
    factory(definition = InsertSafeUseCaseFactory)
    factory(definition = InsertTrashUseCaseFactory)
    factory(definition = MoreViewUseCaseFactory)
    factory(definition = RenameRecentUseCaseFactory)
    factory(definition = UpdateFavUseCaseFactory)
    factory(definition = UpdateViewUseCaseFactory)
    factory { AddRemoveFavUseCase(get()) }
    factory { DeleteFavByPathUseCase(get()) }
    factory { GetFavPathUseCase(get()) }
    factory { GetRecentUseCase(get()) }
}

/**
 * Every module the graph needs must appear here. A type whose module is left out fails only when
 * something first requests it.
 */
val appModules = listOf(viewmodelModule, repositoryModule, sharedPrefModule, useCaseModule, databaseModule, appStateHolder, dataStoreModule, otherModule)
