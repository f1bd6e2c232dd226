package com.file.manager.file.organizer.file.explorer.manage.files.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room
import com.file.manager.file.organizer.file.explorer.manage.files.data.ManagerStatesHolder
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.getDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.local.FileManagerDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val viewmodelModule = module(createdAtStart = false, moduleDeclaration = viewmodelModuleDeclaration)
val otherModule = module(createdAtStart = false, moduleDeclaration = otherModuleDeclaration)
val sharedPrefModule = module(createdAtStart = false, moduleDeclaration = sharedPrefModuleDeclaration)


val databaseModule = module(createdAtStart = false) {
    single {
        // fallbackToDestructiveMigration means a schema version change without a matching
        // migration drops and recreates every table, wiping safe folder, favorites, trash and
        // recent data.
        Room.databaseBuilder(
            androidContext(), FileManagerDatabase::class.java, "fileManager"
        ).fallbackToDestructiveMigration().build()
    }
    // DAOs are factories, but each one comes from the single database instance, so every DAO
    // shares one database.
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
    single { ManagerStatesHolder() }
}

val repositoryModule = module(createdAtStart = false, moduleDeclaration = repositoryModuleDeclaration)

private fun dateStore(context: Context): DataStore<Preferences> = context.getDataStore()

val dataStoreModule = module(createdAtStart = false) {
    // Kept single because DataStore expects only one active instance per file.
    single { dateStore(get<Context>()) }
}

val useCaseModule = module(createdAtStart = false, moduleDeclaration = useCaseModuleDeclaration)

val appModules = listOf(viewmodelModule, repositoryModule, sharedPrefModule, useCaseModule, databaseModule, appStateHolder, dataStoreModule, otherModule)
