/*
 * Exercises the Room location DAO on an in-memory database that each test instance builds for
 * itself. The test covers insertion order, id assignment, counting, and the three ways of deleting
 * rows. location() builds rows that differ only in latitude.
 */
package com.lanmenia.app.tracker.api.models.location

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaponLocationDaoTest {
    private val dao = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocationDatabase::class.java)
        .build().locationDao()

    private fun location(latitude: Double) = MaponLocation(latitude, 24.1, 1000L, 5f, 12.5, 3f, 90f)

    @Test
    fun storesCountsAndRemovesLocations() = runBlocking {
        dao.addLocation(location(56.9))
        dao.addLocation(location(57.0).apply { id = 42 })
        dao.addLocation(location(57.1))
        val all = dao.getAll()
        // These rows equal freshly built ones whose ids were never set, so this equality check
        // does not depend on id.
        assertEquals(listOf(location(56.9), location(57.0), location(57.1)), all)
        // Ids are generated from 1; the explicit 42 is kept, and the next generated id continues
        // after it at 43.
        assertEquals(listOf(1L, 42L, 43L), all.map { it.id })
        assertEquals(3, dao.getCount())

        dao.delete(all[0])
        dao.deleteById(42)
        assertEquals(listOf(43L), dao.getAll().map { it.id })
        // deleteTable() is called inside withContext(Dispatchers.IO) rather than directly on the
        // runBlocking thread.
        withContext(Dispatchers.IO) { dao.deleteTable() }
        assertEquals(0, dao.getCount())
    }
}
