/*
 * Draws one genre-or-tag section as a wrapping row of bordered tags, one per model in the section,
 * each wired to its own GenreOrTagClickAction that navigates to the matching comic list. Because
 * invoke is an extension on LazyItemScope, it can only be called from inside a lazy list item
 * block.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import jp.co.galnorex.cwapp.android.components.tag.GenreTag
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel

class GenreTagsItem(
    private val sectionModel: GenreOrTagSectionModel,
    private val navigator: MainNavigator
) {

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        // With maxItemsInEachRow set to Int.MAX_VALUE, rows wrap by available width alone, with
        // 12dp gaps both between tags and between rows.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(CWTheme.dim.space12dp),
            verticalArrangement = Arrangement.spacedBy(CWTheme.dim.space12dp),
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            sectionModel.genreOrTags.forEach { model ->
                GenreTag(
                    genre = model.name,
                    containerColor = CWTheme.colorScheme.backgroundPrimary,
                    bordered = true,
                    textColor = CWTheme.colorScheme.textBody,
                    borderColor = CWTheme.colorScheme.textDescription,
                    onClicked = GenreOrTagClickAction(model, navigator)
                )
            }
        }
    }
}
