/*
 * Answers which OS the app runs on and describes the device by calling the top-level getPlatform
 * and getDeviceInfo on every property read.
 */
package jp.co.galnorex.cwapp.util

object Platform {
    enum class OS {
        ANDROID,
        IOS;
    }

    interface Device {
        val name: String
        val model: String
        val version: String
    }

    val device: Device
        get() = getDeviceInfo()

    val isAndroid: Boolean
        get() = getPlatform() == OS.ANDROID

    val isIOS: Boolean
        get() = getPlatform() == OS.IOS
}
