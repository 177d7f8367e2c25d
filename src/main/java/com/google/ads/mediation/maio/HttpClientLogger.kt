/*
 * Prints HTTP client log messages to standard output with an HttpClient: prefix. It also serves as
 * a reward item whose amount is always 1.
 */
package com.google.ads.mediation.maio

import com.google.android.gms.ads.rewarded.RewardItem
import io.ktor.client.plugins.logging.Logger

/**
 * Ktor の HTTP クライアント用のログ出力実装。
 *
 * 報酬アイテムとしては数量 1、種類は空文字を返します。
 */
class HttpClientLogger : RewardItem, Logger {
    override fun getAmount(): Int = 1

    override fun getType(): String = ""

    override fun log(message: String) {
        println("HttpClient: ${message}")
    }
}
