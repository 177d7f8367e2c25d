/*
 * Declares New Relic reporting for recorded errors, failed requests by URL and method, and
 * responses with status and start and end times.
 */
package jp.co.galnorex.cwapp.newrelic

/**
 * NewRelicのログに必要な情報をまとめたBridge
 */
interface NewRelicEventBridge {
    fun recordError(error: NewRelicError)
    fun noticeNetworkFailure(urlText: String, httpMethod: String)
    fun noticeNetworkResponse(
        urlText: String,
        httpMethod: String,
        statusCode: Int,
        startTime: Long,
        endTime: Long
    )
}
