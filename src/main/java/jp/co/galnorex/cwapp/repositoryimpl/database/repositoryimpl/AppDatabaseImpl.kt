/*
 * Exposes the SQLDelight schema and a driver-backed constructor for AppDatabase as extensions on
 * its class object.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database.repositoryimpl

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.AppDatabaseImpl
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDatabase
import kotlin.reflect.KClass

internal val KClass<AppDatabase>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = AppDatabaseImplSchema

/**
 * Each call builds a new AppDatabaseImpl on the given driver.
 */
internal fun KClass<AppDatabase>.newInstance(driver: SqlDriver): AppDatabase = AppDatabaseImpl(driver)
