/*
 * Builds the DatabaseWrapper for a FrameworkSQLiteOpenHelper by choosing where the database file
 * lives, then applies the helper's write-ahead logging setting to that wrapper. Each call creates
 * a fresh DbReference, so separate invocations never share one.
 */
package app.db.framework

import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import java.io.File

class CreateDatabaseFunction(val helper: FrameworkSQLiteOpenHelper): Function0<DatabaseWrapper> {

    override fun invoke(): DatabaseWrapper {
        // A null name (an in-memory database) or no request for the no-backup directory keeps the
        // name as given. Otherwise the name is resolved to an absolute path under the app's
        // no-backup files directory.
        val resDb: DatabaseWrapper =
            if ((helper.name == null) ||
                (!helper.useNoBackupDirectory)) {
                DatabaseWrapper(
                    context = helper.context,
                    name = helper.name,
                    dbRef = DbReference(),
                    callback = helper.callback,
                    allowDataLossOnRecovery = helper.allowDataLossOnRecovery
                )
            } else {
                val noBackupFile = File(
                    SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.context),
                    helper.name
                )
                DatabaseWrapper(
                    context = helper.context,
                    name = noBackupFile.getAbsolutePath(),
                    dbRef = DbReference(),
                    callback = helper.callback,
                    allowDataLossOnRecovery = helper.allowDataLossOnRecovery
                )
            }

        // WAL is set after construction, on whichever wrapper was chosen above.
        SupportSQLiteCompat.Api16Impl.setWriteAheadLoggingEnabled(resDb, helper.writeAheadLoggingEnabled)
        return resDb
    }
}
