/*
 * Label list state: a Status plus the labels, which stay empty until a Data action sets them.
 */
package jp.co.galnorex.cwapp.comiclabellist

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelHeadLineModel
import jp.co.galnorex.cwapp.redux.State
import jp.co.galnorex.cwapp.redux.Status

data class ComicLabelListState(override val status: Status, val comicLabels: List<ComicLabelHeadLineModel> = emptyList()) :
    State
