/*
 * Opens the app database through its driver factory on the test context and wraps it in the search
 * repository. It saves 31 words, then checks that only the newest 30 remain and that the database
 * lives in a file.
 */
package jp.co.galnorex.cwapp.repositoryimpl

import androidx.test.core.app.ApplicationProvider
import jp.co.galnorex.cwapp.bff.openapi.api.SearchApi
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDao
import jp.co.galnorex.cwapp.repositoryimpl.database.DatabaseFactory
import jp.co.galnorex.cwapp.repositoryimpl.database.SqlDriverFactory
import jp.co.galnorex.cwapp.repositoryimpl.repository.SearchRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search history in the app's SQLDelight database (cwapp.db, schema version 2) through the search repository. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryDatabaseTest {

    @Test
    fun keepsTheNewestThirtyWords() = runBlocking {
        val database = DatabaseFactory.provideAppDatabase(SqlDriverFactory(ApplicationProvider.getApplicationContext()))
        val repository = SearchRepositoryImpl(SearchApi(), AppDao(database))

        (1..31).forEach { repository.saveHistory("word $it") }

        // 31 saves against a cap of 30: word 1, the oldest, is dropped and word 31 is kept.
        val words = repository.getHistory().map { it.word }
        assertEquals(30, words.size)
        assertFalse("word 1" in words)
        assertTrue("word 31" in words)
        // The file under APP_DB_NAME must exist, so the database is on disk, not in memory.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>().getDatabasePath(DatabaseFactory.APP_DB_NAME).exists())
    }
}
