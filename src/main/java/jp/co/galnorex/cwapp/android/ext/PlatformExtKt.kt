/*
 * Reports every Platform as production, and the receiver is never read.
 */
package jp.co.galnorex.cwapp.android.ext

import jp.co.galnorex.cwapp.util.Platform

fun Platform.isProduction(): Boolean {
    return true
}
