/*
 * Adds the genre and tag sections to a lazy list as four items each: name, spacer, tags and a
 * trailing spacer. The last section gets three items because it has no trailing spacer.
 */
package jp.co.galnorex.cwapp.android.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.GenreOrTagSectionModel

/**
 * One block per section: its name, then its genres and tags, with 32dp between sections.
 */
internal fun LazyListScope.genreOrTagList(
    list: List<GenreOrTagSectionModel>,
    navigator: MainNavigator,
) {
    // The items have no keys, so their positions identify them. For example, three sections add 4
    // + 4 + 3 = 11 items, and an empty list adds none.
    list.forEachIndexed { index, section ->
        item {
            Text(
                text = section.sectionName,
                style = CWTheme.typography.labelS.copy(color = CWTheme.colorScheme.textBody),
            )
        }
        item(content = GenreListSpacer16dpLambda.instance)
        item {
            // A GenreTagsItem is built for this section and invoked inside its own scope to emit
            // the section's genres and tags.
            with(GenreTagsItem(section, navigator)) { invoke() }
        }
        // No spacer after the last section
        if (index != list.lastIndex) {
            item(content = GenreListSpacer32dpLambda.instance)
        }
    }
}
