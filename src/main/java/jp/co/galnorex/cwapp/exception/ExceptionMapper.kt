/*
 * Turns an HTTP client failure into the app's own exceptions by throwing them. Redirects and any
 * throwable that is not a Ktor response exception go through toAppException. For 4xx and 5xx
 * responses the error body is decoded and its code string is matched to a specific AppError. A
 * status with no specific rule becomes a BusinessException carrying the decoded detail. For 403,
 * 422 and 503, a code that matches no rule makes the function return normally instead of throwing.
 */
package jp.co.galnorex.cwapp.exception

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpStatusCode

suspend fun ExceptionMapper(throwable: Throwable, req: HttpRequest) {
    if (throwable is RedirectResponseException) {
        throw throwable.toAppException()
    } else if (throwable is ClientRequestException) {
        // Only 401, 403, 409 and 422 get status-specific handling; any other client status falls
        // through to the generic BusinessException below.
        when (throwable.response.status) {
            HttpStatusCode.Unauthorized -> {
                // 401 maps straight to an authentication error without decoding the body.
                throw AppException(AppError.AuthenticationError)
            }
            HttpStatusCode.Forbidden -> {
                // The body is decoded only after the status shows a code is needed; for example, a
                // 403 with code has_no_plan becomes NoPlanError.
                val detail: ExceptionDetail = throwable.response.call.body<ExceptionDetail>()
                when (detail.code) {
                    "account_migrating", "account_banned", "already_withdraw_by_migrate", "already_withdraw" -> {
                        throw AppException(AppError.UserError.UserStatusError(detail))
                    }
                    "has_no_plan" -> {
                        throw AppException(AppError.NoPlanError)
                    }
                    "coin_consume_not_available" -> {
                        throw AppException(AppError.RentalEpisodeError.CoinConsumeNotAvailable)
                    }
                    "first_time_free_license_not_available" -> {
                        throw AppException(AppError.RentalEpisodeError.FirstTimeFreeLicenseNotAvailable)
                    }
                    "free_daily_reward_not_available" -> {
                        throw AppException(AppError.RentalEpisodeError.DailyRewardNotAvailable)
                    }
                }
                return
            }
            HttpStatusCode.Conflict -> {
                val detail: ExceptionDetail = throwable.response.call.body<ExceptionDetail>()
                when (detail.code) {
                    "price_conflicting" -> {
                        throw AppException(AppError.RentalEpisodeError.PriceConflicting)
                    }
                    "coins_already_added" -> {
                        throw AppException(AppError.PaymentError.CoinsAlreadyAddedError)
                    }
                    "overlapping" -> {
                        throw AppException(AppError.RentalEpisodeError.Overlapping)
                    }
                    "first_time_free_license_already_used" -> {
                        throw AppException(AppError.RentalEpisodeError.FirstTimeFreeLicenseAlreadyUsed)
                    }
                }
                // Unlike 403 and 422, an unrecognised 409 code still throws, as the general
                // ConflictError.
                throw AppException(AppError.ConflictError)
            }
            HttpStatusCode.UnprocessableEntity -> {
                val detail: ExceptionDetail = throwable.response.call.body<ExceptionDetail>()
                when (detail.code) {
                    "insufficient_balance" -> {
                        throw AppException(AppError.RentalEpisodeError.InsufficientBalance)
                    }
                    "free_daily_reward_quota_exceeded" -> {
                        throw AppException(AppError.RentalEpisodeError.DailyRewardQuotaExceeded)
                    }
                    "first_time_free_unused_error" -> {
                        throw AppException(AppError.RentalEpisodeError.FirstTimeFreeUnused)
                    }
                }
                return
            }
        }

        // Reached only for client statuses not matched above, such as 400 or 404, because every
        // matched branch either throws or returns.
        val detail: ExceptionDetail = throwable.response.call.body<ExceptionDetail>()
        throw BusinessException(detail)
    } else if (throwable is ServerResponseException) {
        when (throwable.response.status) {
            HttpStatusCode.ServiceUnavailable -> {
                // A 503 body is decoded as MaintenanceErrorDetail rather than ExceptionDetail, so
                // its maintenance window fields travel with the error.
                val detail: MaintenanceErrorDetail = throwable.response.call.body<MaintenanceErrorDetail>()
                when (detail.code) {
                    "bff_maintenance", "cw_backend_maintenance" -> {
                        throw AppException(AppError.MaintenanceError.ServerMaintenance(detail))
                    }
                    "bff_coin_maintenance" -> {
                        throw AppException(AppError.MaintenanceError.CoinMaintenance(detail))
                    }
                }
                return
            }
        }
        // Any server status other than 503, such as 500 or 502, ends here.
        val detail: ExceptionDetail = throwable.response.call.body<ExceptionDetail>()
        throw BusinessException(detail)
    } else {
        // Covers every throwable that is not one of the three Ktor response exceptions.
        throw throwable.toAppException()
    }
}
