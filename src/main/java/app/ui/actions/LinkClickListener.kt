/*
 * Turns a tap offset on annotated text into a callback carrying the tapped annotation's value.
 */
package app.ui.actions

import androidx.compose.ui.text.AnnotatedString

class LinkClickListener(
    private val str: AnnotatedString,
    private val onClick: (String, String) -> Unit,
    private val `param`: String
) : (Int) -> Unit {
    /**
     * A tap where no annotation covers the offset triggers no callback.
     */
    override fun invoke(offset: Int) {
        val annotatedString = str.getStringAnnotations(offset, offset).firstOrNull();
        // 查找点击位置上的第一个注解
        annotatedString?.apply {
            onClick(item, `param`)
        }
    }
}
