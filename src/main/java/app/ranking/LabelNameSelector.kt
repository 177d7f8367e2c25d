/*
 * Maps each comic label to its name for comma-joined click logging.
 */
package app.ranking

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal val LabelNameSelector: (ComicLabelTitleModel) -> CharSequence = { label -> label.name }
