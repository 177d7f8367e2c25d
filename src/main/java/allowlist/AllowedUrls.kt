package allowlist

/**
 * The app's own web pages, which open inside the app instead of the external browser.
 */
object AllowedUrls {
    /** Single pages allowed on a host that is not listed below as a whole (none so far). */
    val allowedUrls: Set<String> = emptySet()

    /** Hosts of the app's site, help centre and shared links. */
    val allowedHosts: Set<String> = setOf("manga-app.example", "help.manga-app.example", "reader.example")
}
