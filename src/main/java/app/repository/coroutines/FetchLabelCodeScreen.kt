/*
 * Requests a label screen by its label code and maps the response resources to a comic label
 * screen model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.mapper.toComicLabelScreenModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.ScreenRepositoryImpl

suspend fun ScreenRepositoryImpl.fetchLabelCodeScreen(
    labelCode: String
) = _screensApi.getLabelCodeScreen(labelCode).body().resources.toComicLabelScreenModel()
