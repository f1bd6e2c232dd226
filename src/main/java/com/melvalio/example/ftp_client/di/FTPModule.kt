/*
 * Koin modules wiring the app, with one Room database, a DAO and repository built from it on each
 * request, view models built through their constructors, and a shared main-thread coroutine scope
 * and sorting filter; ftpAppModules gathers all four for startup.
 */
package com.melvalio.example.ftp_client.di

import androidx.room.Room
import com.melvalio.example.ftp_client.core.helper.SortingFilter
import com.melvalio.example.ftp_client.data.local.FTPClientDatabase
import com.melvalio.example.ftp_client.data.repository.ConnectionRepo
import com.melvalio.example.ftp_client.ui.fragment.add_connection.AddConnectionViewModel
import com.melvalio.example.ftp_client.ui.fragment.connections.ConnectionViewModel
import com.melvalio.example.ftp_client.ui.fragment.file_explore.FileExploreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val viewmodelModule = module {
    viewModelOf(::AddConnectionViewModel)
    viewModelOf(::ConnectionViewModel)
    viewModelOf(::FileExploreViewModel)
}

val databaseModule = module {
    // Room drops and recreates the tables on a schema version change that has no migration, so
    // saved rows are lost.
    single {
        Room.databaseBuilder(
            androidContext(),
            FTPClientDatabase::class.java, "ftp_client"
        ).fallbackToDestructiveMigration().build()
    }
    factory { get<FTPClientDatabase>().connectionDao() }
}

val repositoryModule = module {
    // get() resolves the DAO from databaseModule, so that module must be loaded too.
    factory { ConnectionRepo(get()) }
}

val otherModule = module {
    // One scope on the main dispatcher is shared by every class that injects it.
    single { CoroutineScope(Dispatchers.Main) }
    single { SortingFilter() }
}


val ftpAppModules = listOf(
    databaseModule, repositoryModule, viewmodelModule, otherModule
)
