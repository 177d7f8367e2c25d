/*
 * Returns the comic label headline list that the label repository provides. The None input means
 * this layer applies no filter or paging, and repository errors propagate unwrapped.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.repository.ComicLabelRepository
import jp.co.galnorex.cwapp.usecase.GetComicLabels
import jp.co.galnorex.cwapp.usecase.None

class GetComicLabelsImpl(
    private val _labelRepository: ComicLabelRepository
) : GetComicLabels {

    override suspend fun execute(input: None): List<ComicLabelHeadLineModel> {
        return _labelRepository.getLabels()
    }
}
