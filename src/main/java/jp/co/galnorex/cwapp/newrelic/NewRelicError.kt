package jp.co.galnorex.cwapp.newrelic

/**
 * NewRelicのエラー情報を保持するクラス
 * [throwable]はそのエラーの要因となった情報を、[attribute]は補助的な詳細情報を保持するプロパティ
 */
data class NewRelicError(val throwable: Throwable, val attribute: Map<String, Any>)
