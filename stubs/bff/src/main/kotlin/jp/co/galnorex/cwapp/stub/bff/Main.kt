// Starts the stand-in BFF (a stand-in for the app's backend, for local runs and tests) until the process is stopped.
// Settings: args --port=N --api-key=K, or system properties bff.port / bff.apiKey (defaults 8080 / BffStubServer.DEFAULT_API_KEY).
package jp.co.galnorex.cwapp.stub.bff

import java.util.concurrent.CountDownLatch

fun main(args: Array<String>) {
    System.setProperty("java.awt.headless", "true")
    fun arg(name: String) = args.firstOrNull { it.startsWith("--$name=") }?.substringAfter('=')
    val port = (arg("port") ?: System.getProperty("bff.port"))?.toInt() ?: BffStubServer.DEFAULT_PORT
    val apiKey = arg("api-key") ?: System.getProperty("bff.apiKey") ?: BffStubServer.DEFAULT_API_KEY
    val server = BffStubServer(port, apiKey)
    server.start()
    val done = CountDownLatch(1)
    Runtime.getRuntime().addShutdownHook(Thread { server.stop(); done.countDown() })
    println("stand-in BFF listening on ${server.baseUrl} (header ${BffStubServer.API_KEY_HEADER}: $apiKey)")
    done.await()
}
