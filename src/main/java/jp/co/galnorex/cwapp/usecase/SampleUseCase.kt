/*
 * Declares a use case that takes None and yields a SampleModel.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.SampleModel

interface SampleUseCase : UseCase<None, SampleModel>
