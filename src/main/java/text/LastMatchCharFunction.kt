/*
 * Maps a regex match to its final character; an empty match yields an empty string.
 */
package text

import kotlin.text.MatchResult

object LastMatchCharFunction : (MatchResult) -> String {
    override fun invoke(result: MatchResult) = result.value.takeLast(1)
}
