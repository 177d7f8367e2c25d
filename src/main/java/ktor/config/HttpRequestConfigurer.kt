/*
 * Provides seventeen shared callbacks that take a Ktor builder argument and differ only by
 * variant. On each call, invoke casts the argument to the builder type that belongs to its
 * variant.
 */
package ktor.config

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder

internal class HttpRequestConfigurer(
    private val variant: Int,
) : Function1<Any, Unit> {
    override fun invoke(p0: Any) {
        // Variants 0 through 15 cast to HttpRequestBuilder, and any other variant, here only 16,
        // casts to URLBuilder. An argument of the wrong type throws ClassCastException.
        if (variant in 0..15) {
            (p0 as HttpRequestBuilder)
        } else {
            (p0 as URLBuilder)
        }
    }

    /**
     * There is one instance per variant, so callers share these instead of allocating.
     * requestConfigurer16 is the only URLBuilder case.
     */
    companion object {
        val requestConfigurer0 = HttpRequestConfigurer(0)
        val requestConfigurer1 = HttpRequestConfigurer(1)
        val requestConfigurer2 = HttpRequestConfigurer(2)
        val requestConfigurer3 = HttpRequestConfigurer(3)
        val requestConfigurer4 = HttpRequestConfigurer(4)
        val requestConfigurer5 = HttpRequestConfigurer(5)
        val requestConfigurer6 = HttpRequestConfigurer(6)
        val requestConfigurer7 = HttpRequestConfigurer(7)
        val requestConfigurer8 = HttpRequestConfigurer(8)
        val requestConfigurer9 = HttpRequestConfigurer(9)
        val requestConfigurer10 = HttpRequestConfigurer(10)
        val requestConfigurer11 = HttpRequestConfigurer(11)
        val requestConfigurer12 = HttpRequestConfigurer(12)
        val requestConfigurer13 = HttpRequestConfigurer(13)
        val requestConfigurer14 = HttpRequestConfigurer(14)
        val requestConfigurer15 = HttpRequestConfigurer(15)
        val requestConfigurer16 = HttpRequestConfigurer(16)
    }
}
