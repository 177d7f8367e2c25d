/*
 * Posts a purchase request to the coin API and returns the resulting coin balance, mapped from the
 * response body's resources.
 */
package app.repository.coroutines

import jp.co.galnorex.cwapp.bff.openapi.models.PostPurchaseRequestEntity
import jp.co.galnorex.cwapp.repositoryimpl.mapper.toCoinBalanceModel
import jp.co.galnorex.cwapp.repositoryimpl.repository.CoinRepositoryImpl

suspend fun PostPurchaseCoinBalanceContinuation(repository: CoinRepositoryImpl, purchaseRequest: PostPurchaseRequestEntity) = repository._coinApi.postPurchase(purchaseRequest).body().resources.toCoinBalanceModel()
