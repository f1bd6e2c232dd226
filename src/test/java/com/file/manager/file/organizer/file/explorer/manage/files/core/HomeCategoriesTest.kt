package com.file.manager.file.organizer.file.explorer.manage.files.core

import org.robolectric.RuntimeEnvironment
import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.HomeCatTypes
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.AppDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.data.data_store.getDataStore
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.home.UpdateViewUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCategoriesTest {
    /** The five categories the personalise screen saves come back in their order, from a fresh AppDataStore too. */
    @Test
    fun theFiveChosenCategoriesAreKeptInOrder() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val five = listOf(HomeCatTypes.ZIP, HomeCatTypes.IMAGES, HomeCatTypes.APPLICATION, HomeCatTypes.DOWNLOAD, HomeCatTypes.AUDIOS)

        UpdateViewUseCase(AppDataStore(context.getDataStore()))(five)
        assertEquals(five, AppDataStore(context.getDataStore()).homeCategories.first())
    }
}
