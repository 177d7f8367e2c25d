package app.repository.coroutines

import jp.co.galnorex.cwapp.repositoryimpl.repository.ServiceStatusRepositoryImpl

internal class FetchMinimumAppVersionTask(private val serviceStatusRepository: ServiceStatusRepositoryImpl) {

    /**
     * Returns null when the status response carries no minimum version.
     */
    suspend operator fun invoke(): String? {
        return serviceStatusRepository._statusApis.getAppVersion().body().resources.minimumVersion
    }
}
