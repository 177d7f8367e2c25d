/*
 * Sends the episodes screen-view analytics event for one comic when invoked as a no-argument
 * function. The tracker is resolved lazily on first call, and list-valued fields are flattened to
 * comma-separated strings before sending.
 */
package jp.co.galnorex.cwapp.android.ui.list.episodes

import jp.co.galnorex.cwapp.firebase.FirebaseEventTracker
import jp.co.galnorex.cwapp.model.GenreOrTagModel
import jp.co.galnorex.cwapp.model.comic.ComicDetailModel
import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal class TrackEpisodesScreenView(
    private val comicDetail: ComicDetailModel,
    private val firebaseTracker: Lazy<FirebaseEventTracker>,
) : Function0<Unit> {
    override fun invoke() {
        // Label names are joined with a bare comma, so labels A and B become "A,B" and no labels
        // give an empty string.
        firebaseTracker.value.episodesScreen(
            comicDetail.comicCode,
            comicDetail.title,
            comicDetail.departmentId,
            comicDetail.comicLabels.joinToString(
                separator = ",",
                transform = ComicLabelTitleModel::name
            ),
            comicDetail.readingDirection.toFirebaseComicType(),
            GenreOrTagModel.genre2CommaSeparated(comicDetail.genreOrTags),
            GenreOrTagModel.genre3CommaSeparated(comicDetail.genreOrTags),
            GenreOrTagModel.tagCommaSeparated(comicDetail.genreOrTags)
        )
    }
}
