/*
 * Requests a label screen by label id and maps its response resources to a comic label screen
 * model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicLabelScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

suspend fun ScreenRepositoryImpl.fetchLabelScreen(
    labelId: String,
) = _screensApi.getLabelScreen(labelId).body().resources.toComicLabelScreenModel()
