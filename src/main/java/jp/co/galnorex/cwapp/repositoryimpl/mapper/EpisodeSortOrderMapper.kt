/*
 * Finds the episode sort order model whose queryParameter equals the stored sortOrder, or returns
 * null when none matches.
 */
package jp.co.galnorex.cwapp.repositoryimpl.mapper

import jp.co.galnorex.cwapp.model.EpisodeSortOrderModel
import jp.co.galnorex.cwapp.repositoryimpl.schema.EpisodeSortOrder

internal fun EpisodeSortOrder.toEpisodeSortOrderModel(): EpisodeSortOrderModel? {
    return EpisodeSortOrderModel.values().firstOrNull { it.queryParameter == this.sortOrder }
}
