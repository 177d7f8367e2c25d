/*
 * Exposes the minimum app version as a String: the call moves to Dispatchers.IO, builds
 * FetchMinimumAppVersionTask with this repository and returns what invoking it yields.
 */
package jp.co.galnorex.cwapp.repositoryimpl.repository

import jp.co.galnorex.cwapp.bff.openapi.api.StatusApi
import jp.co.galnorex.cwapp.repository.ServiceStatusRepository
import app.repository.coroutines.FetchMinimumAppVersionTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * _statusApis is public, so the task can read it through the repository it receives.
 */
class ServiceStatusRepositoryImpl(
    val _statusApis: StatusApi
):ServiceStatusRepository {

    //! @名前   最小アプリバージョンを取得
    //! @機能   サービスを利用可能な最小アプリバージョン情報を取得する
    //! @戻り値 最小アプリバージョン
    override suspend fun getMinimumAppVersion(): String = withContext(Dispatchers.IO) { FetchMinimumAppVersionTask(this@ServiceStatusRepositoryImpl)() }

}
