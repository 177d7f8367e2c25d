/*
 * Chooses one of three list composables by kind and passes the shared labels, modifier and
 * onSelect callback into it. The labels are cast to the element type that composable expects. Kind
 * 0 renders ComicLabelHeadLineModel items through LabelListFlowRow. Kind 1 renders
 * ComicSimpleLineModel items through Suggestion. Any other kind renders ComicCategoryModel items
 * through CategorySelectionContent.
 */
package jp.co.galnorex.cwapp.android.components.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.galnorex.cwapp.android.ui.search.Suggestion
import jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection.CategorySelectionContent
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.model.comic.ComicSimpleLineModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel

class LabelSuggestionComposableLambda(
    private val labels: List<Any?>,
    private val modifier: Modifier,
    private val onSelect: (Any) -> Unit,
    private val kind: Int,
) {
    /**
     * Takes the parameters in a different order and fixes kind at 1, so it always produces the
     * Suggestion branch.
     */
    constructor(labels: List<Any?>, onSelect: (Any) -> Unit, modifier: Modifier) :
        this(labels, modifier, onSelect, 1)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> LabelListFlowRow(
                labelList = labels as List<ComicLabelHeadLineModel>,
                modifier = modifier,
                onLabelClicked = onSelect,
            )
            1 -> Suggestion(
                suggestionList = labels as List<ComicSimpleLineModel>,
                onSuggestionItemClicked = onSelect,
                modifier = modifier,
            )
            else -> CategorySelectionContent(
                categoryList = labels as List<ComicCategoryModel>,
                modifier = modifier,
                onSelectionChange = onSelect,
            )
        }
    }
}
