/*
 * Draws the in-app review prompt as a themed card: a bold centered title, a description, a 238dp
 * image chosen by the caller, and a bottom row of cancel and confirm buttons. The caller supplies
 * the image resource and both callbacks. The composable keeps no state and only invokes onCancel
 * or onConfirm when the matching button is clicked. Texts come from string resources, and colors,
 * shapes and spacing come from CWTheme.
 */
package review.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.theme.CWTheme

@Composable
internal fun InAppReviewDialogContent(
    modifier: Modifier,
    imageResId: Int,
    onCancel: Function0<Unit>,
    onConfirm: Function0<Unit>,
): Unit {
  // The background is applied before the padding, so the themed fill also covers the 32dp top
  // inset. There is no side or bottom padding, which lets the button row sit flush with the card's
  // lower edge.
  Column(
    modifier =
        Modifier.then(
            other =
                modifier.then(
                    other =
                        Modifier
                            .background(
                                color = CWTheme.colorScheme.backgroundPrimary,
                                shape = CWTheme.shapes.large,
                            )
                            .then(
                                other =
                                    Modifier
                                        .padding(
                                            top = CWTheme.dim.space32dp,
                                        ),
                            ),
                ),
        ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Only the title is centered by TextAlign. The description keeps default start alignment
    // within its own width.
    Text(
        text = stringResource(id = R.string.in_app_review_title_text),
        textAlign = TextAlign.Center,
        style = CWTheme.typography.headlineS.copy(
            color = CWTheme.colorScheme.textBody,
            fontWeight = FontWeight.Bold,
        ),
    )
    Spacer(modifier = Modifier.height(height = CWTheme.dim.space12dp))
    Text(
        text = stringResource(id = R.string.in_app_review_description),
        style = CWTheme.typography.enNoteL.copy(color = CWTheme.colorScheme.textBody),
    )
    Spacer(modifier = Modifier.height(height = CWTheme.dim.space20dp))
    // The image is a fixed 238dp square whatever its intrinsic size, and the explicit align
    // repeats the column's centering.
    Image(
        painter = painterResource(id = imageResId),
        contentDescription = "InAppReviewの画像",
        modifier =
            Modifier
                .then(
                    other =
                        Modifier.size(
                            size = 238.dp,
                        ),
                )
                .align(alignment = Alignment.CenterHorizontally),
    )
    Spacer(modifier = Modifier.height(height = CWTheme.dim.space20dp))
    // Both buttons take weight 1f, so each gets half of the row's width.
    Row(
        modifier = Modifier.then(other = modifier.fillMaxWidth()),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
    ) {
      // Only the bottom-start corner is rounded, by 10dp, and the confirm button rounds only its
      // bottom-end corner. Together the two fills form one bar rounded at both outer ends.
      TextButton(
          onClick = {
            onCancel()
          },
          modifier =
              Modifier
                  .weight(1f)
                  .background(
                      color = CWTheme.colorScheme.cancel,
                      shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 0.dp),
                  ),
          content = DialogLambdas.rowLambda1,
      )
      // Confirm uses the theme's button background, which sets it apart from the cancel color.
      TextButton(
          onClick = {
            onConfirm()
          },
          modifier =
              Modifier
                  .weight(1f)
                  .background(
                      color = CWTheme.colorScheme.buttonBg,
                      shape = RoundedCornerShape(bottomStart = 0.dp, bottomEnd = 10.dp),
                  ),
          content = DialogLambdas.rowLambda2,
      )
    }
  }
}
