/*
 * Builds reading-history records and derives recommendation categories from them. Records are
 * bucketed by day in groupedByDate, keeping one record per comic per day, with the newest day
 * first. Both getPreferredCategories and getOldestValidTimestamp work from that grouping, so "30
 * days" means the 30 newest days that have records, not a calendar window. Genre tag ids are also
 * joined into and split from one comma-separated string.
 */
package jp.co.galnorex.cwapp.model.episode

import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.util.DateTime
import jp.co.galnorex.cwapp.util.DateUtils
import kotlin.math.min

class EpisodeHistoryModel private constructor(
    val episodeId: String,
    val comicId: String,
    val genreTagIds: List<String>,
    val createdAt: Long,
) {
    companion object {
        /**
         * Counts only days that have at least one record, so empty days in between do not shorten
         * the window.
         */
        private const val maxDayCount = 30

        fun of(episodeId: String,
               comicId: String,
               genreTagIds: List<String>,
               createdAt: Long): EpisodeHistoryModel {
            return EpisodeHistoryModel(
                episodeId = episodeId,
                comicId = comicId,
                genreTagIds = genreTagIds,
                createdAt = createdAt,
            )
        }

        fun of(episodeId: String, comicId: String, genreTagIds: List<String>): EpisodeHistoryModel {
            return of(
                episodeId = episodeId,
                comicId = comicId,
                genreTagIds = genreTagIds,
                createdAt = DateUtils.getCurrentTimestamp(),
            )
        }

        /**
         * 読み込まれている各日付のデータからジャンルIDのランキング表を作成します。
         * 日付の新しい方から [maxDayCount] 日分の履歴データで集計します。
         * @param episodeHistory 日付ごとの履歴データ
         */
        private fun convertToRankedCategories(episodeHistory: List<Pair<DateTime, List<EpisodeHistoryModel>>>): List<Pair<ComicCategoryModel, Int>> {
            // Every category starts at zero, so increments never meet a missing key; zero entries
            // are dropped before returning.
            val categoryRanking = ComicCategoryModel.entries.associateWith { 0 }.toMutableMap()
            val latestHistories = episodeHistory
                .subList(0, min(maxDayCount, episodeHistory.size)) // 最大カウントに足りなかったら全件取得
                .flatMap { it.second }

            for (history in latestHistories) {
                // Ids that map to no category are dropped, and several ids mapping to one category
                // count only once per record.
                val categories = history.genreTagIds.mapNotNull { ComicCategoryModel.fromGenreOrTag(it) }
                val distinctCategories = categories.distinct()
                for (category in distinctCategories) {
                    categoryRanking[category] = (categoryRanking[category] ?: 0) + 1
                }
            }
            return categoryRanking
                .filter { it.value > 0 }
                .toList()
                .sortedByDescending { it.second }
        }

        /**
         * 履歴データを日付ごとにグループ化して降順に並び変えます。
         * 同じ日の同じ作品については重複カウントしないようにしています。
         * @param episodeHistory 並び変え前の履歴データ
         * @return 日付(降順) to 履歴データのペアのリスト
         */
        private fun groupedByDate(episodeHistory: List<EpisodeHistoryModel>): List<Pair<DateTime, List<EpisodeHistoryModel>>> {
            val result: MutableMap<DateTime, MutableList<EpisodeHistoryModel>> = mutableMapOf()
            for (historyModel in episodeHistory) {
                // strippedTime reduces the timestamp to its day, so all records from one day share
                // a key.
                val date = DateUtils.timestampToDateTime(historyModel.createdAt).strippedTime()
                if (result[date] == null) {
                    result[date] = mutableListOf(historyModel)
                } else {
                    // Only the first record seen for a comic on a day is kept, in input order;
                    // later episodes of that comic that day are ignored.
                    val historiesInTheDate = result[date]?.find { it.comicId == historyModel.comicId }
                    if (historiesInTheDate == null) {
                        result[date]?.add(historyModel)
                    }
                }
            }
            // The newest day comes first, which the subList(0, n) calls in the other methods rely
            // on.
            return result.toList().sortedByDescending { it.first }
        }

        fun getOldestValidTimestamp(episodeHistory: List<EpisodeHistoryModel>): Long? {
            val groupedHistory = groupedByDate(episodeHistory)
            // With 30 or fewer days nothing lies outside the window, so there is no cutoff.
            if (groupedHistory.size <= maxDayCount) {
                return null
            }
            // More than 30 day groups exist here, so the subList takes 30, and the result is the
            // earliest createdAt on the 30th newest day.
            return groupedHistory
                .subList(0, min(maxDayCount, episodeHistory.size))
                .last()
                .second
                .minOf { it.createdAt }
        }

        /**
         * 最近のレコメンド用ジャンルタイプのリストを取得します。10件未満の場合はnullを返します。
         * 直近1ヶ月のデータを対象とし、より多く見ているジャンルタイプが優先されます。
         * @return 優先度が高い順のジャンルタイプリスト
         */
        fun getPreferredCategories(episodeHistory: List<EpisodeHistoryModel>): List<ComicCategoryModel>? {
            val allHistoryData = groupedByDate(episodeHistory)
            // Counts deduplicated records across all days, not only the newest 30, so ten reads of
            // one comic on one day count as one.
            val count = allHistoryData.sumOf { it.second.size }
            // 閲覧数が10件未満の場合はレコメンド用カテゴリを決定しない
            if (count < 10) {
                return null
            }

            // For example, counts 9, 7, 5, 5, 5, 3 first pick 9, 7, 5 and 5. The fifth 5 ties with
            // the previous count and is added, and 3 stops the loop, so five categories are
            // returned.
            val topCategories = 4
            val availableGenreTags = mutableListOf<ComicCategoryModel>()
            var previousCount: Int? = null
            for (rankedCategory in convertToRankedCategories(allHistoryData)) {
                if (availableGenreTags.size < topCategories || rankedCategory.second == previousCount) {
                    availableGenreTags.add(rankedCategory.first)
                    previousCount = rankedCategory.second
                } else {
                    break // 5位以下は対象外。直前の順位と同数の場合は含める。
                }
            }
            return availableGenreTags
        }

        // GenreTagID用ユーティリティ。
        private const val genreTagIdSeparator = ","
        /** 複数のジャンルIDタグを文字列化して返します。 */
        fun joinGenreTagIds(ids: List<String>): String? {
            // An empty list gives null rather than an empty string, and splitGenreTagIds turns
            // both null and empty back into an empty list.
            return if (ids.isNotEmpty()) {
                ids.joinToString(separator = genreTagIdSeparator)
            } else {
                null
            }
        }
        fun splitGenreTagIds(joinedString: String?): List<String> {
            return if (joinedString.isNullOrEmpty()) {
                listOf()
            } else {
                joinedString.split(genreTagIdSeparator)
            }
        }
    }
}
