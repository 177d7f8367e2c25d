/*
 * Android side of Platform: always reports ANDROID and builds a new Device from Build on each
 * call, with name and model both set to Build.MODEL.
 */
@file:JvmName("PlatformKt")

package jp.co.galnorex.cwapp.util

import android.os.Build

fun getPlatform(): Platform.OS {
    return Platform.OS.ANDROID
}

fun getDeviceInfo(): Platform.Device {
    return object : Platform.Device {
        override val name: String = Build.MODEL
        override val model: String = name
        override val version: String = Build.VERSION.RELEASE
    }
}
