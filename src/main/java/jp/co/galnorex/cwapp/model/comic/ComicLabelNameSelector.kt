/*
 * Function object returning a label's name; same result as ComicLabelNameProjector.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal object ComicLabelNameSelector : Function1<ComicLabelTitleModel, String> {
  override fun invoke(it: ComicLabelTitleModel): String = it.name;
}
