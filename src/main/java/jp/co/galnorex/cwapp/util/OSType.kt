package jp.co.galnorex.cwapp.util

/**
 * OS種別
 *
 * @property value 値
 */
enum class OSType(val value: String) {
    /**
     * value is the text WebViewUtils puts into the user agent.
     */
    ANDROID("Android"),
    IOS("iOS")
}
