/*
 * Declares one suspend fetch that returns a SampleModel.
 */
package jp.co.galnorex.cwapp.repository

import jp.co.galnorex.cwapp.model.SampleModel

interface SampleRepository {

    suspend fun fetch(): SampleModel
}
