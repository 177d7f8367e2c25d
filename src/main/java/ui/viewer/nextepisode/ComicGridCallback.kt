/*
 * Function object over ComicGridModel with four shared instances that differ only in kind. invoke
 * branches on kind, and each branch has an empty body.
 */
package ui.viewer.nextepisode

import jp.co.galnorex.cwapp.model.comic.ComicGridModel

 private class ComicGridCallback(
  private val kind: Int
) : (ComicGridModel) -> Unit {

  override fun invoke(model: ComicGridModel) {
    when (kind) {
      0 -> {
      }
      1 -> {
      }
      2 -> {
      }
      else -> {
      }
    }
  }

  companion object {
    val firstCallback = ComicGridCallback(0)
    val secondCallback = ComicGridCallback(1)
    val thirdCallback = ComicGridCallback(2)
    /**
     * Kind 3 matches no numbered branch, so it takes the else branch.
     */
    val fourthCallback = ComicGridCallback(3)
  }

}
