/*
 * Saves a list of home categories through UpdateViewUseCase and reads it back from the
 * AppDataStore flow.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.UpdateViewUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCategoriesTest : KoinComponent {
    /** The five categories the personalise screen saves come back in their order, from a fresh AppDataStore of the graph too. */
    @Test
    fun theFiveChosenCategoriesAreKeptInOrder() = runBlocking {
        // The assertion compares the whole list, so any reordering, loss or duplication on save or
        // load fails it.
        val five = listOf(HomeCatTypes.ZIP, HomeCatTypes.IMAGES, HomeCatTypes.APPLICATION, HomeCatTypes.DOWNLOAD, HomeCatTypes.AUDIOS)

        get<UpdateViewUseCase>()(five)
        // Reads only the flow's first emission, which must already hold the saved list.
        assertEquals(five, get<AppDataStore>().homeCategories.first())
    }
}
