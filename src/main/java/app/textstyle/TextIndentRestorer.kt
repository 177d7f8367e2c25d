/*
 * Rebuilds a TextIndent from a saved list whose index 0 holds the first-line indent and index 1
 * the rest-line indent, each restored through TextUnit.Saver.
 */
package app.textstyle

import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

class TextIndentRestorer : (Any?) -> TextIndent? {
   override fun invoke(p1: Any?): TextIndent {
      val list = p1 as List<Any?>
      // A saved value of false or null means the unit is missing
      val firstLineValue = list[0]
      val firstLineSaver = TextUnit.Saver
      // A false or null entry becomes null, and the !! then throws, so both entries must hold
      // restorable values.
      val firstLine = (if (firstLineValue == false || firstLineValue == null) null else firstLineSaver.restore(firstLineValue))!!
      val restLineValue = list[1]
      val restLineSaver = TextUnit.Saver
      val restLine = (if (restLineValue == false || restLineValue == null) null else restLineSaver.restore(restLineValue))!!
      return TextIndent(firstLine, restLine)
   }

   companion object {
      val Instance: TextIndentRestorer = TextIndentRestorer()
   }
}
