package jp.co.galnorex.cwapp.usecase

/**
 * アプリのバージョンがこのアプリの中で使えない判定かどうかを判定するUseCase
 */
interface CheckIfNeedForceVersionUp : UseCase<None, Boolean>
