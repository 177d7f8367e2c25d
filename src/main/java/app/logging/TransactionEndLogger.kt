package app.logging

import app.cash.sqldelight.logs.LogSqliteDriver

// Kind 0 logs a commit, any other kind a rollback.
class TransactionEndLogger(private val driver: LogSqliteDriver, private val kind: Int) : () -> Unit {
    /**
     * Only logs the message; it does not commit or roll back anything itself.
     */
    override fun invoke() = driver.logger(if (kind == 0) "TRANSACTION COMMIT" else "TRANSACTION ROLLBACK")
}
