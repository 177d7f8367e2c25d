/*
 * Lets a plain list be passed where a UseCase.Request is needed, with every List operation
 * forwarded to the wrapped list.
 */
package jp.co.galnorex.cwapp.usecase

/**
 * A use case input that carries several items at once; it reads as the list it wraps.
 */
class RequestList<T>(private val items: List<T>) : List<T> by items, UseCase.Request {
    companion object {
        fun <T> toRequest(items: List<T>): RequestList<T> = RequestList(items)
    }
}
