package app.network.httpclient

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging

import jp.co.galnorex.cwapp.exception.addAppExceptionHandler
import jp.co.galnorex.cwapp.util.user.UserLocalDataFacade

/**
 * ClientSetup for the Ktor HttpClient that describes what plugins to install and how to configure
 * them.
 */
internal class HttpClientSetup(
    private val developmentMode: Boolean,
    private val userAgentVersion: String,
    private val userLocalData: UserLocalDataFacade,
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        // Full logging and Ktor development mode are turned on only when developmentMode is true.
        if (developmentMode) {
            config.install(Logging, LoggingConfig.config)
            config.developmentMode = true
        }

        // The version string passed in becomes the number after "SampleReader/" in the header.
        config.install(UserAgent, UserAgentConfig(userAgentVersion))

        config.addAppExceptionHandler()
        // Runs before the handler above: the backend's error codes become their AppErrors (ExceptionMapper)
        config.HttpResponseValidator(app.network.validation.instance)

        config.install(ContentNegotiation, ContentNegotiationConfig.config)

        // Requests built by this client get the stored bearer token as their Authorization header.
        config.install(DefaultRequest, DefaultRequestAuthConfig(userLocalData))
    }
}
