/*
 * Provides one shared request value for use cases that need no input.
 */
package jp.co.galnorex.cwapp.usecase

data object None : UseCase.Request
