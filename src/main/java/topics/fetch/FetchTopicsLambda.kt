/*
 * Suspends while fetching topics from the holder's manager, sending the same request that was
 * supplied at construction on every call.
 */
package topics.fetch

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse

public class FetchTopicsLambda(
    private val holder: TopicsHolder,
    private val request: GetTopicsRequest
) {
    public suspend fun execute(): GetTopicsResponse = holder.manager.getTopics(request)
}
