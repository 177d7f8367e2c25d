/*
 * Attribute key under which toNewRelicError stores the AppError text.
 */
@file:JvmName("NewRelicEventBridgeKt")

package jp.co.galnorex.cwapp.newrelic

const val NEWRELIC_APP_ERROR_KEY = "appError"
