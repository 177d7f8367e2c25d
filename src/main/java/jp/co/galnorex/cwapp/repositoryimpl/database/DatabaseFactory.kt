/*
 * Builds an AppDatabase on a driver from the given SqlDriverFactory, which opens the database file
 * named APP_DB_NAME.
 */
package jp.co.galnorex.cwapp.repositoryimpl.database

object DatabaseFactory {
    const val APP_DB_NAME = "cwapp.db"

    fun provideAppDatabase(sqlDriverFactory: SqlDriverFactory): AppDatabase {
        val driver = sqlDriverFactory.createDriver()
        return AppDatabase(driver)
    }
}
