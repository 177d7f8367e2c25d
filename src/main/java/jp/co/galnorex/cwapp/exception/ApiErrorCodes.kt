/*
 * Compile-time string constants, one per error code, so each code's literal is defined in one
 * place. Being const, they can serve as when-branch labels and annotation arguments.
 */
package jp.co.galnorex.cwapp.exception

const val dailyRewardNotAvailable: String = "free_daily_reward_not_available"
const val dailyRewardQuotaExceeded: String = "free_daily_reward_quota_exceeded"
const val coinsAlreadyAdded: String = "coins_already_added"
const val coinConsumeNotAvailable: String = "coin_consume_not_available"
/**
 * The value ends in an _error suffix that the property name lacks, so search by value, not by
 * name.
 */
const val firstTimeFreeUnused: String = "first_time_free_unused_error"
const val insufficientBalance: String = "insufficient_balance"
const val overlapping: String = "overlapping"
const val priceConflicting: String = "price_conflicting"
const val accountMigrating: String = "account_migrating"
const val accountBanned: String = "account_banned"
const val alreadyWithdraw: String = "already_withdraw"
const val alreadyWithdrawByMigrate: String = "already_withdraw_by_migrate"
const val hasNoPlan: String = "has_no_plan"
const val firstTimeFreeLicenseAlreadyUsed: String = "first_time_free_license_already_used"
const val firstTimeFreeLicenseNotAvailable: String = "first_time_free_license_not_available"
const val forbidden: String = "forbidden"
/**
 * The three maintenance codes that follow each have a different prefix, so matching one never
 * covers the others.
 */
const val coinMaintenance: String = "bff_coin_maintenance"
const val cwBackendMaintenance: String = "cw_backend_maintenance"
const val bffMaintenance: String = "bff_maintenance"
