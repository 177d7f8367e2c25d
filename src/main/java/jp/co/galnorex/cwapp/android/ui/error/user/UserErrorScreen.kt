/*
 * Renders a full-screen error view for a user account whose status blocks normal use, and picks
 * the body from a UserStatusModel value. UserErrorScreen centers a padded Column on the theme
 * background and hands off to one of three ColumnScope helpers. Each helper stacks the service
 * logo above a centered message. The migrating and suspended variants add a contact button wired
 * to the navigator's inquiry navigation. Withdrawn accounts get no button, and NO_PROBLEM or any
 * other status leaves the column empty.
 */
package jp.co.galnorex.cwapp.android.ui.error.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.user.UserStatusModel

/**
 * Shown for ACCOUNT_MIGRATING; align works only because this is a ColumnScope extension, so it
 * must be called inside a Column.
 */
@Composable
fun ColumnScope.AccountMigrating(modifier: Modifier, goToInquiry: () -> Unit) {
    Image(
        painter = painterResource(id = R.drawable.service_logo),
        contentDescription = "オリジナルロゴ",
        modifier = modifier.align(Alignment.CenterHorizontally)
    )
    Text(
        text = stringResource(id = R.string.user_error_migrating),
        modifier = modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )
    // The button gets no modifier from the caller; goToInquiry runs on click.
    ShadowedFullWidthButton(
        onClick = goToInquiry
    ) {
        Text(text = stringResource(id = R.string.button_contact))
    }
}

/**
 * Same layout as AccountMigrating with only the message resource changed; shown for
 * ACCOUNT_SUSPEND.
 */
@Composable
fun ColumnScope.AccountSuspend(modifier: Modifier, goToInquiry: () -> Unit) {
    Image(
        painter = painterResource(id = R.drawable.service_logo),
        contentDescription = "オリジナルロゴ",
        modifier = modifier.align(Alignment.CenterHorizontally)
    )
    Text(
        text = stringResource(id = R.string.user_error_suspend),
        modifier = modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )
    ShadowedFullWidthButton(
        onClick = goToInquiry
    ) {
        Text(text = stringResource(id = R.string.button_contact))
    }
}

/**
 * Serves both withdrawal statuses and offers no contact button, so the screen gives the user no
 * action.
 */
@Composable
fun ColumnScope.AlreadyWithdraw(modifier: Modifier) {
    Image(
        painter = painterResource(id = R.drawable.service_logo),
        contentDescription = "オリジナルロゴ",
        modifier = modifier.align(Alignment.CenterHorizontally)
    )
    Text(
        text = stringResource(id = R.string.user_error_already_withdraw),
        modifier = modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center
    )
}

@Preview
@Composable
fun UserErrorPreview() {
    // Builds an AppNavigator from a fresh nav controller so the preview can render the migrating
    // variant.
    UserErrorScreen(
        navigator = AppNavigator(rememberNavController()),
        userStatus = UserStatusModel.ACCOUNT_MIGRATING
    )
}

/**
 * The caller's modifier affects only the outer Box; each helper gets a fresh Modifier.
 */
@Composable
fun UserErrorScreen(
    modifier: Modifier = Modifier,
    navigator: AppNavigator,
    userStatus: UserStatusModel
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = CWTheme.colorScheme.backgroundPrimary)
    ) {
        // Centered in the full-screen Box, with 32dp side padding and 32dp gaps between the logo,
        // message and button.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = CWTheme.dim.space32dp),
            verticalArrangement = Arrangement.spacedBy(CWTheme.dim.space32dp),
            horizontalAlignment = Alignment.Start
        ) {
            when (userStatus) {
                // navigateToInquiry is passed as a function value and is not called here, so
                // navigation happens only when the button is tapped.
                UserStatusModel.ACCOUNT_MIGRATING -> AccountMigrating(
                    Modifier,
                    navigator.navigateToInquiry
                )

                // Both withdrawal kinds share one message, so a withdrawal caused by migration
                // looks the same as any other.
                UserStatusModel.ALREADY_WITHDRAW, UserStatusModel.ALREADY_WITHDRAW_BY_MIGRATE -> AlreadyWithdraw(
                    Modifier
                )

                UserStatusModel.ACCOUNT_SUSPEND -> AccountSuspend(
                    Modifier,
                    navigator.navigateToInquiry
                )

                // NO_PROBLEM shows only the background; the else branch does the same for any
                // other status.
                UserStatusModel.NO_PROBLEM -> {}

                else -> {}
            }
        }
    }
}
