/*
 * Handles a tap on an episode in the rental list. It stores the tapped episode as a comic model in
 * shared Compose state, then either opens the restricted-viewing dialog or goes straight to the
 * viewer through the dialog state.
 */
package jp.co.galnorex.cwapp.android.ui.cyvoria.rental

import androidx.compose.runtime.MutableState

import jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode.RentalEpisodeDialogState
import jp.co.galnorex.cwapp.android.navigation.main.MainNavigator
import jp.co.galnorex.cwapp.model.comic.FirebaseComicModel
import jp.co.galnorex.cwapp.model.episode.RentalEpisodeHeadLineModel

/**
 * レンタル画面でのエピソードタップ処理
 * 実行内容：タップされたエピソードの保持と、閲覧制限ありの場合はダイアログ表示、それ以外はビューア遷移
 */
internal class RentalEpisodeClickHandler(
    private val modelHolder: MutableState<FirebaseComicModel?>,
    private val dialogState: RentalEpisodeDialogState,
    private val navigator: MainNavigator,
) : Function1<RentalEpisodeHeadLineModel, Unit> {

    override fun invoke(episode: RentalEpisodeHeadLineModel) {
        // The model is stored before branching, so it is set on both the dialog path and the
        // viewer path.
        modelHolder.value = FirebaseComicModel.from(episode)
        if (episode.isViewRestricted) {
            dialogState.showDialog(
                episode.comicId,
                episode.comicCode,
                episode.comicTitle,
                episode.episodeId
            )
        } else {
            dialogState.navigateToViewer(
                navigator,
                episode.comicId,
                episode.episodeId,
            )
        }
    }
}
