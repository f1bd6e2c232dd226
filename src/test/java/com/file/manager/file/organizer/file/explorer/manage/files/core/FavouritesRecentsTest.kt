/*
 * Covers favourites and recents through use cases taken from the Koin graph, backed by the app's
 * Room database. Rows go in through the add and insert use cases. Lists come back as flows, and
 * only the first emission is read. Removal goes by path. Each test body runs through io, so every
 * database call leaves the test thread.
 */
package com.file.manager.file.organizer.file.explorer.manage.files.core

import com.file.manager.file.organizer.file.explorer.manage.files.core.enums.FileType
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Favourite
import com.file.manager.file.organizer.file.explorer.manage.files.domain.model.Recent
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.AddRemoveFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.DeleteFavByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.favorite.GetFavUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.DeleteRecentByPathUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.GetRecentUseCase
import com.file.manager.file.organizer.file.explorer.manage.files.domain.use_case.recent.InsertRecentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.robolectric.RobolectricTestRunner

/** Favourites and recents through the use cases, repositories and Room database of the app's Koin graph. */
@RunWith(RobolectricTestRunner::class)
class FavouritesRecentsTest : KoinComponent {
    /**
     * Robolectric runs the test on the main thread, so the block is moved to Dispatchers.IO and
     * runBlocking waits for its result.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking { withContext(Dispatchers.IO) { block() } }

    @Test
    fun favouritesAreAddedOncePerPathListedAndRemovedByPath() = io {
        // Id 0 lets the database assign one, and the listing is compared after copy(id = 0) resets
        // the ids.
        val a = Favourite(0, "a.pdf", "/s/a.pdf", 10L, 100L, FileType.DOCUMENT, "s")
        val b = Favourite(0, "b.jpg", "/s/b.jpg", 20L, 200L, FileType.IMAGE, "s")
        get<AddRemoveFavUseCase>()(listOf(a, b))
        // Passing a again must still leave exactly a and b, in insertion order, so a second add of
        // a path neither duplicates nor removes it.
        get<AddRemoveFavUseCase>()(listOf(a))

        assertEquals(listOf(a, b), get<GetFavUseCase>()().first().map { it.copy(id = 0) })
        get<DeleteFavByPathUseCase>()(listOf("/s/a.pdf"))
        // This use case returns a plain list of paths, not a flow.
        assertEquals(listOf("/s/b.jpg"), get<GetFavPathUseCase>()())
    }

    @Test
    fun recentsKeepOneRowPerPathListAtMostThreeAndAreRemovedByPath() = io {
        val insert = get<InsertRecentUseCase>()
        // Four videos, f1 to f4, with sizes 10 to 40, 100 to 400 in the next field and 1 to 4 in
        // the last.
        val recents = (1..4).map { Recent(0, "f$it.mp4", "/s/f$it.mp4", it * 10L, it * 100L, FileType.VIDEO, it.toLong()) }
        insert(recents)
        // Re-inserting f1 must not add a second row for its path.
        insert(listOf(recents[0]))

        val listed = get<GetRecentUseCase>()().first()
        // Only three are listed while four paths are stored. Deleting f2 to f4 later leaves f1
        // listed, so the cap applies on reading.
        assertEquals(3, listed.size)
        assertEquals(FileType.VIDEO, listed[0].fileType)
        get<DeleteRecentByPathUseCase>()(recents.map { it.path }.drop(1))
        assertEquals(listOf("/s/f1.mp4"), get<GetRecentUseCase>()().first().map { it.path })
    }
}
