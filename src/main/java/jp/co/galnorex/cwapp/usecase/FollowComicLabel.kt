/*
 * Declares a use case that takes a ComicLabelModel and returns Unit.
 */
package jp.co.galnorex.cwapp.usecase

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelModel

interface FollowComicLabel : UseCase<ComicLabelModel, Unit>
