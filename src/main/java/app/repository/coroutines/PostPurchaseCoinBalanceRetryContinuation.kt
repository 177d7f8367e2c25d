/*
 * Posts the given purchase request to the coin API and maps the response body's resources into a
 * coin balance model.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.PostPurchaseRequestEntity
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toCoinBalanceModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.CoinRepositoryImpl

suspend fun PostPurchaseCoinBalanceRetryContinuation(repository: CoinRepositoryImpl, purchaseRequest: PostPurchaseRequestEntity) = repository._coinApi.postPurchase(purchaseRequest).body().resources.toCoinBalanceModel()
