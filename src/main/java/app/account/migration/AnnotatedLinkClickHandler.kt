/*
 * Maps a tap offset on annotated text to onAnnotationClick, passing the annotation's item and the
 * fixed annotationArg.
 */
package app.account.migration

import androidx.compose.ui.text.AnnotatedString

class AnnotatedLinkClickHandler(
    private val text: AnnotatedString,
    private val onAnnotationClick: (String, String) -> Unit,
    private val annotationArg: String,
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A tap outside any annotation does nothing.
        text.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
            onAnnotationClick(annotation.item, annotationArg)
        }
    }
}
