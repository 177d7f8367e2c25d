/*
 * Renders a full-screen maintenance notice made of a logo, a heading, a description, an optional
 * bordered box with the maintenance period, and an apology. MaintenanceScreen reads only whether
 * the start and end dates are null, and uses that to decide whether the period box appears.
 * MaintenanceTermBody draws the box, gets one or two ready-made lines from
 * maintenancePeriodMessage and shows each line as its own Text. maintenancePeriodMessage formats
 * each DateTime through a shared format resource, with the weekday label resolved by
 * toStringResource. The four previews cover every combination of a present or absent start and
 * end.
 */
package jp.co.galnorex.cwapp.android.ui.error.maintenance

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ServerStatusModel
import jp.co.galnorex.cwapp.util.DateTime
import jp.co.galnorex.cwapp.util.DayOfWeek

/**
 * Both ends are known, so the period box shows two lines: the start followed by the separator,
 * then the end.
 */
@Preview
@Composable
fun MaintenancePreview() {
    val navigator = AppNavigator(rememberNavController())

    MaintenanceScreen(
        navigator = navigator,
        serverStatus = ServerStatusModel.Maintenance(
            DateTime(2024, 1, 12, 12, 0),
            DateTime(2024, 1, 12, 13, 0)),
    )
}

/**
 * Only the start is known, so the box shows a single line that ends with the separator, leaving
 * the end open.
 */
@Preview
@Composable
fun MaintenancePreviewStartOnly() {
    val navigator = AppNavigator(rememberNavController())

    MaintenanceScreen(
        navigator = navigator,
        serverStatus = ServerStatusModel.Maintenance(
            startDate = DateTime(2024, 1, 12, 12, 0)),
    )
}

/**
 * Only the end is known, so the box shows a single line that begins with the separator.
 */
@Preview
@Composable
fun MaintenancePreviewEndOnly() {
    val navigator = AppNavigator(rememberNavController())

    MaintenanceScreen(
        navigator = navigator,
        serverStatus = ServerStatusModel.Maintenance(
            endDate = DateTime(2024, 1, 12, 13, 0)),
    )
}

/**
 * Neither end is known, so MaintenanceScreen leaves out the period box entirely.
 */
@Preview
@Composable
fun MaintenancePreviewPeriodUnknown() {
    val navigator = AppNavigator(rememberNavController())

    MaintenanceScreen(
        navigator = navigator,
        serverStatus = ServerStatusModel.Maintenance(),
    )
}

@Composable
fun MaintenanceScreen(
    modifier: Modifier = Modifier,
    navigator: AppNavigator,
    serverStatus: ServerStatusModel.Maintenance,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary)
    ) {
        // spacedBy inserts a 16dp gap between every pair of children, no matter what size each
        // child is.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = CWTheme.dim.space16dp),
            verticalArrangement = Arrangement.spacedBy(CWTheme.dim.space16dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.service_logo),
                contentDescription = "\u30aa\u30ea\u30b8\u30ca\u30eb\u30ed\u30b4",
                modifier = Modifier.align(Alignment.CenterHorizontally))
            // A zero-height Spacer still counts as a child for spacedBy, so it adds one more 16dp
            // gap. The logo therefore sits about 32dp above the heading instead of 16dp.
            Spacer(modifier = Modifier.height(0.dp))
            Text(
                text = stringResource(id = R.string.maintenance_now),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.headlineS,
            )
            Text(
                text = stringResource(id = R.string.maintenance_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.bodyS,
            )
            // The period box is shown only when at least one end of the period is known
            if((serverStatus.startDate != null) || (serverStatus.endDate != null)) {
                // The box adds its own 16dp horizontal padding inside the Column's 16dp padding.
                // Its border therefore sits 32dp in from each screen edge.
                MaintenanceTermBody(Modifier, serverStatus)
            }
            Text(
                text = stringResource(id = R.string.maintenance_apology_text),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.bodyS,
            )
        }
    }
}

@Composable
fun MaintenanceTermBody(
    modifier: Modifier,
    maintenance: ServerStatusModel.Maintenance,
) {
    // Clipping and the border use the same small shape, so the outline follows the clipped rounded
    // corners.
    Box(
        modifier = modifier
            .padding(horizontal = CWTheme.dim.space16dp)
            .fillMaxWidth()
            .clip(CWTheme.shapes.small)
            .border(1.dp, CWTheme.colorScheme.outline, CWTheme.shapes.small)
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = CWTheme.dim.space12dp)
                .align(Alignment.Center)
        ) {
            Text(
                text = stringResource(id = R.string.maintenance_period),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = CWTheme.typography.labelM,
            )
            // LocalContext is needed because maintenancePeriodMessage resolves strings with
            // Context.getString rather than stringResource. Each returned string becomes its own
            // centred line. An empty list leaves only the period heading inside the box.
            maintenancePeriodMessage(LocalContext.current, maintenance).forEach { message ->
                Text(
                    text = message,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = CWTheme.typography.labelM,
                )
            }
        }
    }
}

/**
 * Chooses one of four cases by which dates are null and returns the lines to display. Each date is
 * passed as year, month, day, weekday label, hour and minute, in that order. The placeholders in
 * maintenance_period_time_format must take the arguments in that order.
 */
private fun maintenancePeriodMessage(context: Context, serverStatusModel: ServerStatusModel.Maintenance): List<String> {
    if((serverStatusModel.startDate != null) && (serverStatusModel.endDate == null)) {
        // The condition above guarantees startDate is non-null here; `!!` only narrows the type.
        val startDate = serverStatusModel.startDate!!
        return listOf(
            StringBuilder()
                .append(context.getString(R.string.maintenance_period_time_format,
                    startDate.year,
                    startDate.month,
                    startDate.day,
                    context.getString(startDate.getDayOfWeek().toStringResource()),
                    startDate.hour,
                    startDate.minute))
                .append(context.getString(R.string.maintenance_period_separator))
                .toString()
        )
    } else if((serverStatusModel.startDate == null) && (serverStatusModel.endDate != null)) {
        // Only the end is known, so the separator comes before the formatted end. For an end of
        // 2024-01-12 13:00, the single line is the separator followed by the formatted end.
        val endDate = serverStatusModel.endDate!!
        return listOf(
            StringBuilder()
                .append(context.getString(R.string.maintenance_period_separator))
                .append(context.getString(R.string.maintenance_period_time_format,
                    endDate.year,
                    endDate.month,
                    endDate.day,
                    context.getString(endDate.getDayOfWeek().toStringResource()),
                    endDate.hour,
                    endDate.minute))
                .toString()
        )
    } else if((serverStatusModel.startDate != null) && (serverStatusModel.endDate != null)) {
        // Both ends are known. The separator trails the first line rather than leading the second,
        // so the start and the end each get their own line.
        val startDate = serverStatusModel.startDate!!
        val endDate = serverStatusModel.endDate!!
        return listOf(
            StringBuilder()
                .append(context.getString(R.string.maintenance_period_time_format,
                    startDate.year,
                    startDate.month,
                    startDate.day,
                    context.getString(startDate.getDayOfWeek().toStringResource()),
                    startDate.hour,
                    startDate.minute))
                .append(context.getString(R.string.maintenance_period_separator))
                .toString(),
            context.getString(R.string.maintenance_period_time_format,
                endDate.year,
                endDate.month,
                endDate.day,
                context.getString(endDate.getDayOfWeek().toStringResource()),
                endDate.hour,
                endDate.minute)
        )
    } else {
        // MaintenanceScreen's guard stops this case before it gets here. A direct caller of
        // MaintenanceTermBody with no dates would get only the heading.
        return listOf()
    }
}

/**
 * Maps each weekday to its label resource. Because `when` is used here as an expression with no
 * else branch, it compiles only if these seven branches cover every DayOfWeek value. Any new value
 * would need a branch here.
 */
@StringRes
private fun DayOfWeek.toStringResource(): Int {
    return when (this) {
        DayOfWeek.Sunday -> R.string.day_of_week_sunday
        DayOfWeek.Monday -> R.string.day_of_week_monday
        DayOfWeek.Tuesday -> R.string.day_of_week_tuesday
        DayOfWeek.Wednesday -> R.string.day_of_week_wednesday
        DayOfWeek.Thursday -> R.string.day_of_week_thursday
        DayOfWeek.Friday -> R.string.day_of_week_friday
        DayOfWeek.Saturday -> R.string.day_of_week_saturday
    }
}
