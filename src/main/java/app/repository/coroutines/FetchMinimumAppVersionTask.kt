/*
 * Suspending task that reads the minimum app version from the status endpoint's response.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.ServiceStatusRepositoryImpl

internal class FetchMinimumAppVersionTask(private val serviceStatusRepository: ServiceStatusRepositoryImpl) {

    /**
     * The minimum app version of the status response.
     */
    suspend operator fun invoke(): String {
        // The version string is returned exactly as found in the response body's resources, with
        // no parsing or comparison.
        return serviceStatusRepository._statusApis.getAppVersion().body().resources.minimumVersion
    }
}
