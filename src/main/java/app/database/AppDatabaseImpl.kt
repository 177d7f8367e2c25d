/*
 * Binds one SqlDriver to AppDatabase: TransacterImpl supplies transactions, and the query object
 * uses that same driver.
 */
package app.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDatabase
import jp.co.galnorex.cwapp.repositoryimpl.database.AppDatabaseQueries

class AppDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver),
    AppDatabase {
    override val appDatabaseQueries: AppDatabaseQueries = AppDatabaseQueries(driver)
}
