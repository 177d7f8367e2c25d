/*
 * Defines four enum constants that can be passed as no-argument callbacks, and each invoke body is
 * empty.
 */
package jp.co.galnorex.cwapp.android.components.dialog.purchaseepisode

internal enum class RentalDialogDailyRewardAction : () -> Unit {
    FIRST {
        override fun invoke() {
        }
    },
    SECOND {
        override fun invoke() {
        }
    },
    THIRD {
        override fun invoke() {
        }
    },
    FOURTH {
        override fun invoke() {
        }
    },
}
