/*
 * Draws the comic detail action row: a follow or unfollow button chosen by the current follow
 * flag, then a share button. The follow buttons mark the toast state as clicked and dispatch the
 * creator's follow or unfollow action for the loaded comic to the store. Following also asks for
 * the permission held by rontroPermission when it is not yet granted. The share button gets text
 * built from the comic's title, share URL and first label, and on tap logs a share event through
 * the lazily created tracker.
 */
package jp.co.galnorex.cwapp.android.ui.comicdetail

import android.content.Context

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

import jp.co.galnorex.cwapp.android.components.button.ShareButton
import jp.co.galnorex.cwapp.android.components.button.formatShareText
import jp.co.galnorex.cwapp.android.components.button.follow.FollowButton
import jp.co.galnorex.cwapp.android.components.button.follow.UnFollowButton
import jp.co.galnorex.cwapp.android.components.toast.FollowToastState
import jp.co.galnorex.cwapp.comicdetail.ComicDetailActionCreator
import jp.co.galnorex.cwapp.comicdetail.ComicDetailState
import jp.co.galnorex.cwapp.comicdetail.ComicDetailStore
import jp.co.galnorex.cwapp.firebase.FirebaseEventEnums
import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel

import kotlin.Lazy

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun RowScope.ComicDetailActionRowContent(
    isFollow: State<Boolean?>,
    context: Context,
    state: State<ComicDetailState>,
    store: ComicDetailStore,
    followToastState: FollowToastState,
    actionCreator: ComicDetailActionCreator,
    rontroPermission: PermissionState,
    shareTracker: Lazy<FirebaseEventTracker>,
) {
    // While the follow flag is still null, the function returns before emitting anything, so
    // neither the follow buttons nor the share button appear.
    val value = isFollow.value ?: return

    // The creator's followComic/unFollowComic also send the follow on/off events. The toast
    // shows once the store reports the follow change as a success.
    if (value) {
        UnFollowButton {
            // The comic is read when the button is tapped, not when the row is composed; with no
            // comic loaded the tap does nothing.
            state.value.comic?.apply {
                followToastState.onButtonClicked(true)
                store.dispatch(actionCreator.unFollowComic(this))
            }
        }
    } else {
        FollowButton {
            state.value.comic?.apply {
                followToastState.onButtonClicked(true)
                store.dispatch(actionCreator.followComic(this))

                // The permission request comes after the dispatch, happens only on follow and
                // never on unfollow, and is skipped when the permission is already granted.
                if (!rontroPermission.status.isGranted) {
                    rontroPermission.launchPermissionRequest()
                }
            }
        }
    }

    // With no comic these become empty strings and a null label, and only the first label, if any,
    // goes into the share text.
    val title = state.value.comic?.title.orEmpty()
    val url = state.value.comic?.shareUrl.orEmpty()
    val comicLabel = state.value.comic?.comicLabels.orEmpty().firstOrNull()?.name
    ShareButton(
        formatShareText(
            context,
            title,
            url,
            comicLabel,
        ),
    ) {
        // This returns from the click lambda only, so no share event is sent while no comic is
        // loaded.
        val comic = state.value.comic ?: return@ShareButton

        // Reading shareTracker.value builds the tracker on the first share; labels are joined by
        // commas, so labels A and B give "A,B".
        shareTracker.value.share(
            contentId = comic.comicCode,
            contentTitle = comic.title,
            departmentId = comic.departmentId,
            labelName = comic.comicLabels.joinToString(",", transform = { it.name }),
            comicType = comic.readingDirection.toFirebaseComicType(),
            genre2 = GenreOrTagModel.genre2CommaSeparated(comic.genreOrTags),
            genre3 = GenreOrTagModel.genre3CommaSeparated(comic.genreOrTags),
            tags = GenreOrTagModel.tagCommaSeparated(comic.genreOrTags),
            visitorType = FirebaseEventEnums.VisitorType.USER,
            pageType = FirebaseEventEnums.PageType.CONTENT_DETAIL,
        )
    }
}
