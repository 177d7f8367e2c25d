/*
 * Declares a use case taking a RequestList of comic labels, yielding Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel

import kotlin.Unit

interface UnFollowComicLabel : UseCase<RequestList<ComicLabelModel>, Unit>
