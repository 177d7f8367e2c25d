/*
 * Returns a lazy-list row that places every comic label, then every genre-or-tag entry, in a
 * single FlowRow. The row wraps by width only, because maxItemsInEachRow is Int.MAX_VALUE, and
 * keeps 8dp gaps between items in both directions. Each tag captures its own model and hands
 * clicks to the caller's callbacks, so navigation happens outside this code. Labels always come
 * first, in list order. If both lists are empty, the full-width Column still appears but shows no
 * tags.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import jp.co.galnorex.cwapp.android.components.tag.GenreTag
import jp.co.galnorex.cwapp.android.components.tag.LabelTag
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

/** Lazy-list item showing the comic's labels, genres and tags as clickable tags. */
@OptIn(ExperimentalLayoutApi::class)
fun ComicInfoTagsContent(
    comicDetail: ComicDetailModel,
    onComicLabelClick: (ComicLabelTitleModel) -> Unit,
    onGenre2Click: (GenreOrTagModel.Genre2Model) -> Unit,
    onGenre3Click: (GenreOrTagModel.Genre3Model) -> Unit,
    onTagClick: (GenreOrTagModel.TagModel) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // タグ（ラベル＋ジャンル＋タグ）
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(CWTheme.dim.space8dp),
            verticalArrangement = Arrangement.spacedBy(CWTheme.dim.space8dp),
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            // ラベル
            comicDetail.comicLabels.forEach { label ->
                LabelTag(
                    label = label.name,
                    onClicked = { onComicLabelClick(label) },
                )
            }

            // Genres and tags share the GenreTag look and show the item's name. At click time the
            // item's runtime subtype picks the Genre2, Genre3 or tag callback, and the item is
            // passed as that subtype. Labels, by contrast, use LabelTag and always go to
            // onComicLabelClick.
            comicDetail.genreOrTags.forEach { item ->
                GenreTag(
                    genre = item.name,
                    onClicked = {
                        when (item) {
                            is GenreOrTagModel.Genre2Model -> onGenre2Click(item)
                            is GenreOrTagModel.Genre3Model -> onGenre3Click(item)
                            is GenreOrTagModel.TagModel -> onTagClick(item)
                        }
                    },
                )
            }
        }
    }
}
