/*
 * Declares the database as a SQLDelight Transacter exposing its query object. The companion builds
 * an instance from a SqlDriver and exposes the schema that a driver needs to set up the tables.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import jp.co.galnorex.cwapp.repositoryimpl.database.repositoryimpl.newInstance
import jp.co.galnorex.cwapp.repositoryimpl.database.repositoryimpl.schema

/**
 * アプリ全体で使う状態情報を管理するデータベース
 */
interface AppDatabase : Transacter {

    val appDatabaseQueries: AppDatabaseQueries

    companion object {
        operator fun invoke(driver: SqlDriver): AppDatabase = AppDatabase::class.newInstance(driver)

        val schema: SqlSchema<QueryResult.Value<Unit>> get() = AppDatabase::class.schema
    }
}
