/*
 * Wraps a Koin parameter holder in lambdas: one builds a log message from it, the other returns it
 * unchanged.
 */
package app.di.parameters

import org.koin.core.parameter.ParametersHolder

internal fun parametersLogMessage(params: ParametersHolder): () -> String = { "| >> parameters $params " }

internal fun parametersSupplier(params: ParametersHolder): () -> ParametersHolder = { params }
