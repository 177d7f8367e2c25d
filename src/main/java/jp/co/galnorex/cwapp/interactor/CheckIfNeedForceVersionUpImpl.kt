/*
 * Decides whether a forced update is needed by comparing the app's own version string with the
 * minimum version that the service status repository reports.
 */
package jp.co.galnorex.cwapp.interactor

import jp.co.galnorex.cwapp.model.AppVersion
import jp.co.galnorex.cwapp.repository.ServiceStatusRepository
import jp.co.galnorex.cwapp.usecase.CheckIfNeedForceVersionUp
import jp.co.galnorex.cwapp.usecase.None

class CheckIfNeedForceVersionUpImpl(
    private val _serviceStatusRepository: ServiceStatusRepository,
    private val appVersion :String
) : CheckIfNeedForceVersionUp {

    override suspend fun execute(input: None): Boolean {
        val currentVersion = AppVersion.fromString(appVersion)
        val minimumVersion = AppVersion.fromString(
            _serviceStatusRepository.getMinimumAppVersion()
        )

        // The result is true only when the minimum is strictly greater under AppVersion's
        // ordering, so an equal version is not forced to update.
        return minimumVersion > currentVersion
    }
}
