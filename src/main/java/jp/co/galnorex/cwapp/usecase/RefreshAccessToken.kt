/*
 * Declares a use case that takes None and yields Unit.
 */
package jp.co.galnorex.cwapp.usecase

import kotlin.Unit

interface RefreshAccessToken : UseCase<None, Unit>
