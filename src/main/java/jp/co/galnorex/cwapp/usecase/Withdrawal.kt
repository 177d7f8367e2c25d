/*
 * Declares a use case that takes None as input and returns Unit.
 */
package jp.co.galnorex.cwapp.usecase

interface Withdrawal : UseCase<None, Unit>
