/*
 * Wraps a failure thrown inside an open-helper callback and records which callback raised it.
 */
package app.db.framework

import androidx.sqlite.db.framework.`FrameworkSQLiteOpenHelper$OpenHelper$CallbackName`

class CallbackException(val callbackName: `FrameworkSQLiteOpenHelper$OpenHelper$CallbackName`, override val cause: Throwable): RuntimeException(cause)
