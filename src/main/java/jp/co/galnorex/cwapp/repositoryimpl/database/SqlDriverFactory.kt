package jp.co.galnorex.cwapp.repositoryimpl.database

import android.content.Context

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

/**
 * SQLiteを操作するための[SqlDriver]を生成するFactoryクラス
 *
 * @param _context コンテキスト
 */
class SqlDriverFactory(
    private val _context: Context,
) {

    /**
     * [SqlDriver]を生成する
     *
     * @return [SqlDriver]
     */
    fun createDriver(): SqlDriver = AndroidSqliteDriver(
        schema = AppDatabase.Companion.schema,
        context = _context,
        name = DatabaseFactory.APP_DB_NAME,
    )
}
