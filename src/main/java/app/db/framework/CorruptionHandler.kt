/*
 * Routes a framework database corruption report to a SupportSQLiteOpenHelper callback. It hands
 * the callback the wrapper looked up through the shared DbReference, not the raw SQLiteDatabase.
 */
package app.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class CorruptionHandler(val callback: SupportSQLiteOpenHelper.Callback, val dbRef: DbReference): DatabaseErrorHandler {

    override fun onCorruption(dbObj: SQLiteDatabase) {
        val refDbObj = DatabaseWrapper.getWrappedDb(dbRef, dbObj)
        callback.onCorruption(refDbObj)
    }
}
