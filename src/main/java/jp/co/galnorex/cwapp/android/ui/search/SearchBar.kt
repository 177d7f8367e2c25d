/*
 * Draws a stateless search field whose text and cancel-button visibility come entirely from the
 * caller, which must feed each onValueChanged result back in as searchText. The inner row holds a
 * search icon, a single-line text field and, only while the text is not blank, a clear icon. An
 * optional cancel label sits beside that row. Focus changes, the keyboard Search action, clearing
 * and cancelling are all reported through the callbacks, so the caller decides what state changes
 * follow.
 */
package jp.co.galnorex.cwapp.android.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
fun SearchBar(
    searchText: String,
    showCancel: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    onValueChanged: (String) -> Unit,
    onCancelClicked: () -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once during composition so that the cancel click lambda can clear focus later, outside
    // composition.
    val focusManager = LocalFocusManager.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CWTheme.dim.space16dp,
                top = CWTheme.dim.space4dp,
                end = CWTheme.dim.space16dp,
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives this field row all the width the cancel label leaves free, so the label
        // never squeezes itself.
        Row(
            modifier = Modifier
                .weight(1f)
                .background(
                    CWTheme.colorScheme.bgDivider,
                    shape = CWTheme.shapes.medium
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding is applied after size, so the 35dp box stays fixed and the painted icon
            // shrinks by the start and end padding.
            Icon(
                painter = painterResource(R.drawable.search_inactive),
                contentDescription = "虫眼鏡",
                modifier = Modifier
                    .size(35.dp)
                    .padding(
                        start = CWTheme.dim.space12dp,
                        top = 0.dp,
                        end = CWTheme.dim.space4dp,
                        bottom = 0.dp
                    ),
                tint = Color.Unspecified
            )

            // The Search IME action routes the keyboard's submit key to onSearch; singleLine keeps
            // the field one line. The decoration box passes the raw field content and the current
            // text to SearchTextContent.
            BasicTextField(
                value = searchText,
                onValueChange = onValueChanged,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        horizontal = 0.dp,
                        vertical = CWTheme.dim.space12dp
                    )
                    .onFocusChanged {
                        // Passes the plain focused flag upward; the caller can use it to derive
                        // showCancel.
                        onFocusChanged(it.isFocused)
                    },
                textStyle = CWTheme.typography.labelS.copy(
                    color = CWTheme.colorScheme.textBody
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = { onSearch() }
                ),
                singleLine = true,
                decorationBox = { content ->
                    SearchTextContent(
                        searchText = searchText,
                        content = content
                    )
                }
            )

            // isNotBlank means text of only spaces, such as "  ", hides the clear icon even though
            // the field is not empty.
            if (searchText.isNotBlank()) {
                Icon(
                    painter = painterResource(R.drawable.icon_remove),
                    contentDescription = "削除",
                    modifier = Modifier
                        .clickable {
                            // Clearing goes through the same callback as typing, so the caller's
                            // state updates exactly as for an edit to "".
                            onValueChanged("")
                        },
                    tint = Color.Unspecified
                )
                // Lies inside the same condition, so the trailing gap appears and disappears
                // together with the clear icon.
                Spacer(
                    modifier = Modifier.width(
                        CWTheme.dim.space10dp
                    )
                )
            }
        }

        // Controlled only by the caller; nothing here sets it.
        if (showCancel) {
            Box(
                modifier = modifier
                    .heightIn(min = 36.dp)
                    .padding(start = CWTheme.dim.space8dp)
                    .clickable {
                        // Focus is dropped before onCancelClicked runs, so the field also reports
                        // false through onFocusChanged and the keyboard can close.
                        focusManager.clearFocus()
                        onCancelClicked()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.search_bar_cancel),
                    style = CWTheme.typography.noteS.copy(
                        color = CWTheme.colorScheme.textDescription
                    ),
                )
            }
        }
    }
}

@Composable
@Preview
fun SearchBarViewPreview() {
    // Empty text and showCancel false, so the preview shows neither the clear icon nor the cancel
    // label.
    SearchBar(
        searchText = "",
        showCancel = false,
        onFocusChanged = { },
        onValueChanged = { },
        onCancelClicked = { },
        onSearch = { }
    )
}
