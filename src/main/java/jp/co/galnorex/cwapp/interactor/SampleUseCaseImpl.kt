/*
 * Returns whatever the sample repository fetches. It takes no real input and adds no handling, so
 * errors reach the caller unchanged.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.SampleModel
import jp.co.galnorex.cwapp.repository.SampleRepository
import jp.co.galnorex.cwapp.usecase.None
import jp.co.galnorex.cwapp.usecase.SampleUseCase

class SampleUseCaseImpl(
    private val _weatherRepository: SampleRepository
) : SampleUseCase {
    override suspend fun execute(input: None): SampleModel {
        return _weatherRepository.fetch()
    }
}
