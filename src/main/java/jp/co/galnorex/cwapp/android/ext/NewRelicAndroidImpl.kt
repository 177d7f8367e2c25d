/*
 * Reports handled errors to New Relic with their attributes. Network responses and failures are
 * accepted but not sent anywhere.
 */
package jp.co.galnorex.cwapp.android.ext

import com.newrelic.agent.android.NewRelic
import jp.co.galnorex.cwapp.newrelic.NewRelicError
import jp.co.galnorex.cwapp.newrelic.NewRelicEventBridge

class NewRelicAndroidImpl : NewRelicEventBridge {
    override fun recordError(error: NewRelicError) {
        // error.attribute is attached as the exception's custom attributes.
        NewRelic.recordHandledException(error.throwable, error.attribute)
    }

    override fun noticeNetworkResponse(
        urlText: String,
        httpMethod: String,
        statusCode: Int,
        startTime: Long,
        endTime: Long,
    ) {
        // 現状は送信しない
    }

    override fun noticeNetworkFailure(
        urlText: String,
        httpMethod: String
    ) {
        // 現状は送信しない
    }
}
