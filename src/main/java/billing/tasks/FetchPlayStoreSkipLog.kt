/*
 * Returns the same billing skip log message for every index, through one shared instance.
 */
package billing.tasks

internal class FetchPlayStoreSkipLog(private val index: Int) : () -> String {
    override fun invoke() = when (index) {
        else -> "Billing fetchPlayStore: skip because billing status is processing"
    }

    companion object {
        internal val skipLog = FetchPlayStoreSkipLog(0)
    }
}
