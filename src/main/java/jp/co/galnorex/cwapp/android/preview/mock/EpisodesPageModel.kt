/*
 * Gives eight EpisodesPageModel samples that share the first argument 100. The next two arguments
 * span 0-99 through 700-799 in steps of 100, and the last argument repeats each start.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.screen.EpisodesPageModel

fun episodesPageModelListPreview(): List<EpisodesPageModel> = listOf(
    EpisodesPageModel.of("100", 0, 99, 0),
    EpisodesPageModel.of("100", 100, 199, 100),
    EpisodesPageModel.of("100", 200, 299, 200),
    EpisodesPageModel.of("100", 300, 399, 300),
    EpisodesPageModel.of("100", 400, 499, 400),
    EpisodesPageModel.of("100", 500, 599, 500),
    EpisodesPageModel.of("100", 600, 699, 600),
    EpisodesPageModel.of("100", 700, 799, 700))
