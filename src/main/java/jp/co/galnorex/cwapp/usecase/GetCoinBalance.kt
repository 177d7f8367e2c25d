package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.CoinBalanceModel

/**
 * コインの保持数などの情報を取得するUseCase
 */
interface GetCoinBalance : UseCase<None, CoinBalanceModel>
