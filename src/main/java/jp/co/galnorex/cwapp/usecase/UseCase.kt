/*
 * Generic contract for a suspendable operation mapping INPUT to OUTPUT; Request marks input types.
 */
package jp.co.galnorex.cwapp.usecase

interface UseCase<INPUT, OUTPUT> {
    suspend fun execute(input: INPUT): OUTPUT
    interface Request
}
