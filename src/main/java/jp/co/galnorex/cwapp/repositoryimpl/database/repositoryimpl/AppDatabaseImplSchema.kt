/*
 * Defines a SQLDelight schema at version 2 with five tables: create builds them all for a fresh
 * database, and migrate upgrades an existing one. migrate splits the version range at each
 * AfterVersion callback and runs migrateInternal on each slice before that callback, so a callback
 * sees the schema as it stands after its version. Every CREATE uses IF NOT EXISTS, so rerunning a
 * step on tables that already exist leaves them unchanged.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database.repositoryimpl

import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

internal object AppDatabaseImplSchema : SqlSchema<QueryResult.Value<Unit>> {
    /**
     * Raising this number needs a matching branch in migrateInternal, or upgraded databases will
     * not get the new tables.
     */
    override val version: Long
        get() = 2

    /**
     * Runs the same five statements as the upgrade past version 1, so a new install and an
     * upgraded one end with the same tables.
     */
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS EpisodeDogEar (
            |    episodeId TEXT PRIMARY KEY,
            |    pageIndex INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS SearchHistory (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    searchWord TEXT NOT NULL,
            |    updateDate TEXT DEFAULT CURRENT_TIMESTAMP
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS EpisodeSortOrder (
            |    comicId TEXT PRIMARY KEY,
            |    sortOrder TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS PreferredCategories (
            |    categoryId TEXT PRIMARY KEY
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS EpisodeHistory (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    episodeId TEXT NOT NULL,
            |    comicId TEXT NOT NULL,
            |    genreTagIds TEXT,
            |    createdAt INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        return QueryResult.Unit
    }

    override fun migrate(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
        vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
        var lastVersion = oldVersion
        // Keeps callbacks whose afterVersion lies in [oldVersion, newVersion) and runs them in
        // ascending order. For example, with old 1, new 2 and a callback at 1, migrateInternal(1,
        // 2) builds the tables, the callback runs, lastVersion becomes 2, and the final step is
        // skipped.
        callbacks.filter {
            oldVersion <= it.afterVersion && it.afterVersion < newVersion
        }.sortedBy {
            it.afterVersion
        }.forEach { callback ->
            migrateInternal(driver, lastVersion, callback.afterVersion + 1)
            callback.block(driver)
            lastVersion = callback.afterVersion + 1
        }
        // Covers the rest of the range after the last callback, or the whole range when no
        // callback applies.
        if (lastVersion < newVersion) migrateInternal(driver, lastVersion, newVersion)
        return QueryResult.Unit
    }

    private fun migrateInternal(
        driver: SqlDriver,
        oldVersion: Long,
        newVersion: Long,
    ): QueryResult.Value<Unit> {
        // Only a range that crosses from version 1 or below to above 1 adds tables; any other
        // range does nothing.
        if (oldVersion <= 1 && newVersion > 1) {
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS EpisodeDogEar (
                |    episodeId TEXT PRIMARY KEY,
                |    pageIndex INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS SearchHistory (
                |    id INTEGER PRIMARY KEY AUTOINCREMENT,
                |    searchWord TEXT NOT NULL,
                |    updateDate TEXT DEFAULT CURRENT_TIMESTAMP
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS EpisodeSortOrder (
                |    comicId TEXT PRIMARY KEY,
                |    sortOrder TEXT NOT NULL
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS PreferredCategories (
                |    categoryId TEXT PRIMARY KEY
                |)
                """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE IF NOT EXISTS EpisodeHistory (
                |    id INTEGER PRIMARY KEY AUTOINCREMENT,
                |    episodeId TEXT NOT NULL,
                |    comicId TEXT NOT NULL,
                |    genreTagIds TEXT,
                |    createdAt INTEGER NOT NULL
                |)
                """.trimMargin(), 0)
        }
        return QueryResult.Unit
    }
}
