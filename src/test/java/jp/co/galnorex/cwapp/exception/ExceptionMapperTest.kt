/*
 * Builds a Ktor client whose mock engine answers every request with one fixed status and JSON
 * body, installs the app's exception handler on it, and returns the AppError the handler throws.
 * The tests then check which error each status and backend code becomes, and which handling task
 * validate() turns it into.
 */
package jp.co.galnorex.cwapp.exception

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import jp.co.galnorex.cwapp.errorhandler.validator.HandlingTasks
import jp.co.galnorex.cwapp.errorhandler.validator.validate
import jp.co.galnorex.cwapp.model.user.UserStatusModel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Error responses of the backend, through the app's exception handler (ExceptionMapper) and validate().
 * In Robolectric's sandbox like every test here: Ktor probes android.os.Build, which fails outside it.
 */
@RunWith(RobolectricTestRunner::class)
class ExceptionMapperTest {

    /**
     * A fresh client is built per call, so each case sees only its own status and body; the empty
     * default body serves cases such as 401 where the status alone decides.
     */
    private fun failure(status: HttpStatusCode, body: String = ""): AppError = runBlocking {
        val client = HttpClient(MockEngine { respond(body, status, headersOf(HttpHeaders.ContentType, "application/json")) }) {
            // With ignoreUnknownKeys, a body with extra fields still decodes instead of failing.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
            // Ktor returns the response for any status by default, so without a handler that
            // throws, the call would fall through to the AssertionError.
            addAppExceptionHandler()
        }
        try {
            client.get("http://localhost/v1/anything")
            // This is reached only when the handler let the response through, and AssertionError
            // is not caught below, so the test fails.
            throw AssertionError("no exception for $status")
        } catch (e: AppException) {
            e.error
        } catch (e: BusinessException) {
            AppError.UnknownError(e)
        }
    }

    @Test
    fun maintenanceBodyBecomesServerMaintenanceWithItsWindow() {
        // The window spans two and a half hours, so its whole hours, read in one zone, differ by
        // 2.
        val error = failure(
            HttpStatusCode.ServiceUnavailable,
            """{"title":"t","message":"m","code":"bff_maintenance","maintenance_from":"2026-12-15T01:00:00Z","maintenance_to":"2026-12-15T03:30:00Z"}"""
        )
        assertTrue(error is AppError.MaintenanceError.ServerMaintenance)
        // The cast fails the test for any task other than EmitServerMaintenance, whose model
        // carries the parsed window.
        val task = error.validate() as HandlingTasks.EmitServerMaintenance
        val window = task.model
        assertEquals(2026, window.startDate!!.year)
        assertEquals(window.startDate!!.hour + 2, window.endDate!!.hour)
    }

    @Test
    fun unauthorizedAsksForTokenRefreshAndAccountCodesForUserStatus() {
        assertEquals(HandlingTasks.RequireTokenRefresh, failure(HttpStatusCode.Unauthorized).validate())
        val banned = failure(HttpStatusCode.Forbidden, """{"message":"m","code":"account_banned"}""").validate()
        assertEquals(HandlingTasks.EmitUserStatus(UserStatusModel.ACCOUNT_SUSPEND), banned)
        // The 409 and 422 cases compare the AppError itself, before validate(): 409 gives
        // ConflictError even with an unlisted code, and 422 with insufficient_balance gives
        // InsufficientBalance.
        assertEquals(AppError.ConflictError, failure(HttpStatusCode.Conflict, """{"message":"m","code":"other"}"""))
        assertEquals(AppError.RentalEpisodeError.InsufficientBalance,
            failure(HttpStatusCode.UnprocessableEntity, """{"message":"m","code":"insufficient_balance"}"""))
    }
}
