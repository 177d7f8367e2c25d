/*
 * Turns a ComicLabelTitleModel into its name, for use wherever a label-to-string function is
 * expected.
 */
package jp.co.galnorex.cwapp.model.comic

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelTitleModel

internal object ComicLabelNameProjector : Function1<ComicLabelTitleModel, String> {
  override fun invoke(it: ComicLabelTitleModel): String = it.name;
}
