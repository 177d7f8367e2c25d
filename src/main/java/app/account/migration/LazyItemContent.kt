/*
 * Renders one lazy-list item whose kind is picked by an integer mode, keeping its inputs in
 * untyped slots that renderItem casts according to that mode. Mode 0 shows an inquiry ID with a
 * copy action, mode 1 shows attention comics, and any other mode shows a label ranking. The
 * secondary constructor always builds mode 1, so the other modes need the primary constructor.
 * Each slot must hold the type its mode casts it to, or renderItem throws ClassCastException.
 */
package app.account.migration

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.h
import jp.co.galnorex.cwapp.android.components.SectionDivider
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.android.ui.account.migrationdata.InquiryId
import jp.co.galnorex.cwapp.android.ui.comiclabel.LabelRanking
import jp.co.galnorex.cwapp.android.ui.comiclabel.AttentionItemClick
import jp.co.galnorex.cwapp.android.ui.comiclabel.RankingComicClick
import jp.co.galnorex.cwapp.android.ui.comiclabel.LabelRankingClick
import jp.co.galnorex.cwapp.android.ui.home.Attention
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * In mode 0, value is the ID string, service a ClipboardManager, scope a CoroutineScope and
 * extraState the String callback. In the other modes, value is a State of a list, service a
 * MainNavigator, scope a Lazy and extraState a State.
 */
class LazyItemContent(
    private val mode: Int,
    // A Context in modes 0 and 1, a State in the label ranking mode.
    private val context: Any?,
    private val value: Any?,
    private val service: Any?,
    private val scope: Any?,
    private val extraState: Any?
) {
    /**
     * The arguments are reordered into the slots: state becomes value, navigator becomes service,
     * lazy becomes scope and state1 becomes extraState.
     */
    constructor(
        context: Context,
        state: State<*>,
        state1: State<*>,
        navigator: MainNavigator,
        lazy: Lazy<*>,
    ) : this(1, context, state, navigator, lazy, state1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun LazyItemScope.renderItem() {
        when (mode) {
            0 -> {
                val uniqueId = value as String
                // The onCopyClick handler is built from the ClipboardManager, the ID, the scope,
                // the callback and the Context.
                InquiryId(
                    text = uniqueId,
                    onCopyClick = h(service as ClipboardManager, uniqueId, (scope as CoroutineScope), (extraState as (String) -> Unit), context as Context)
                )
            }

            1 -> {
                // When the list is empty, nothing is emitted for this item, not even the divider.
                if ((value as State<ImmutableList<Nothing>>).value.isNotEmpty()) {
                    Attention(
                        attentionComics = (value as State<ImmutableList<Nothing>>).value,
                        onClick = AttentionItemClick(
                            context as Context,
                            extraState as State<*>,
                            service as MainNavigator,
                            scope as Lazy<*>
                        ),
                    )
                    SectionDivider()
                }

            }

            else -> {
                // Uses the same empty check as mode 1, so an empty ranking list emits no content.
                if ((value as State<ImmutableList<Nothing>>).value.isNotEmpty()) {
                    LabelRanking(
                        comics = (value as State<ImmutableList<Nothing>>).value,
                        onClick = RankingComicClick(
                            service as MainNavigator,
                            scope as Lazy<*>,
                            extraState as State<*>
                        ),
                        onLabelClick = LabelRankingClick(
                            context as State<*>,
                            service as MainNavigator
                        ),
                    )
                    // The 3 dp borderField line comes directly before the SectionDivider that ends
                    // the ranking item.
                    HorizontalDivider(
                        thickness = 3.dp,
                        color = CWTheme.colorScheme.borderField,
                    )

                    SectionDivider()
                }
            }
        }
    }
}
