/*
 * Supplies a TextForegroundStyle built from Compose's DefaultColor. The declared type allows null,
 * but invoke always returns a style.
 */
package app.textstyle

import androidx.compose.ui.text.DefaultColor
import androidx.compose.ui.text.style.TextForegroundStyle

class DefaultTextForegroundProvider : () -> TextForegroundStyle? {
   override fun invoke(): TextForegroundStyle {
      return TextForegroundStyle.from(DefaultColor)
   }

   companion object {
      val Instance: DefaultTextForegroundProvider = DefaultTextForegroundProvider()
   }
}
