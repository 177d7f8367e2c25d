/*
 * Shows the tutorial step where the user picks comic categories. The screen composable reads state
 * from TutorialStore, starts category loading once, and reacts to changes in signup status and
 * screen status with navigation and a snackbar. It hands the Scaffold body to
 * TutorialCategorySelectionContent. CategorySelectionContent draws the selectable grid, keeps the
 * picks locally and reports them through its callback only when the button is pressed. The two
 * extension functions map each category to an image and a label resource.
 */
package jp.co.galnorex.cwapp.android.ui.tutorial.categoryselection

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.android.components.button.ShadowedFullWidthButton
import jp.co.galnorex.cwapp.android.navigation.app.AppNavigator
import jp.co.galnorex.cwapp.android.theme.CWTheme
import jp.co.galnorex.cwapp.model.ComicCategoryModel
import jp.co.galnorex.cwapp.tutorial.TutorialActionCreator
import jp.co.galnorex.cwapp.tutorial.TutorialStore
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent
import tutorial.categoryselection.TutorialCategorySelectionContent
import tutorial.categoryselection.loadTutorialCategories
import tutorial.categoryselection.navigateHomeOnSignup
import tutorial.categoryselection.networkErrorSnackbar

/**
 * The when covers every entry and has no else branch, so it is exhaustive over the enum: a new
 * category fails to compile here until it gets an image.
 */
@DrawableRes
fun ComicCategoryModel.drawableRes(): Int = when (this) {
    ComicCategoryModel.FANTASY       -> R.drawable.category_fantasy
    ComicCategoryModel.ISEKAI        -> R.drawable.category_isekai
    ComicCategoryModel.ACTION        -> R.drawable.category_action
    ComicCategoryModel.ROMANCE       -> R.drawable.category_romance
    ComicCategoryModel.ROMCOM        -> R.drawable.category_romcom
    ComicCategoryModel.COMEDY        -> R.drawable.category_comedy
    ComicCategoryModel.HORROR        -> R.drawable.category_horror
    ComicCategoryModel.SF            -> R.drawable.category_sf
    ComicCategoryModel.GOURMET       -> R.drawable.category_gourmet
    ComicCategoryModel.SLICE_OF_LIFE -> R.drawable.category_slice_of_life
    ComicCategoryModel.YURI          -> R.drawable.category_yuri
    ComicCategoryModel.BL            -> R.drawable.category_bl
}

/**
 * Exhaustive in the same way as drawableRes, so each category must also be given a label resource.
 */
@StringRes
fun ComicCategoryModel.nameRes(): Int = when (this) {
    ComicCategoryModel.FANTASY       -> R.string.category_fantasy
    ComicCategoryModel.ISEKAI        -> R.string.category_isekai
    ComicCategoryModel.ACTION        -> R.string.category_action
    ComicCategoryModel.ROMANCE       -> R.string.category_romance
    ComicCategoryModel.ROMCOM        -> R.string.category_romcom
    ComicCategoryModel.COMEDY        -> R.string.category_comedy
    ComicCategoryModel.HORROR        -> R.string.category_horror
    ComicCategoryModel.SF            -> R.string.category_sf
    ComicCategoryModel.GOURMET       -> R.string.category_gourmet
    ComicCategoryModel.SLICE_OF_LIFE -> R.string.category_slice_of_life
    ComicCategoryModel.YURI          -> R.string.category_yuri
    ComicCategoryModel.BL            -> R.string.category_bl
}

@Composable
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
fun TutorialCategorySelectionScreen(
    navigator: AppNavigator,
    store: TutorialStore = koinViewModel(),
) {
    // inject returns a Lazy, so the action creator is resolved only when a callee first reads it,
    // not while this composable runs.
    val actionCreator = KoinJavaComponent.inject<TutorialActionCreator>(
        TutorialActionCreator::class.java,
    )

    // Effects and content below read state.value, so each emission from the store recomposes the
    // screen and restarts any effect whose key changed.
    val state = store.observeState().collectAsState()

    // Holds the FCM token once it arrives (null until then); sign-up passes it on.
    val fcmToken = remember { mutableStateOf<Any?>(null) }
    val context = LocalContext.current

    val snackbarHostState = remember { SnackbarHostState() }

    // Runs once when the screen enters composition: asks for the FCM token and loads the
    // categories if they were not loaded yet.
    LaunchedEffect(Unit) {
        loadTutorialCategories(
            store = store,
            signupState = fcmToken,
            screenState = state,
            loaderLazy = actionCreator,
        )
    }

    // Keyed on the signup status, so navigation fires once per status change rather than on every
    // recomposition. Only Success navigates (home); a failure stays here and shows the error.
    LaunchedEffect(key1 = state.value.signupUserStatus) {
        navigateHomeOnSignup(navigator, state)
    }

    // The snackbar appears each time status changes to an error that asks for one; staying in it
    // does not show it again.
    LaunchedEffect(key1 = state.value.status) {
        networkErrorSnackbar(
            snackbarHostState = snackbarHostState,
            context = context,
            screenState = state,
        )
    }

    // Only the snackbar host and the content are set. The content lambda is built by
    // TutorialCategorySelectionContent from the same state, store, action creator and token holder
    // that the effects use.
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        content = TutorialCategorySelectionContent(
            screenState = state,
            store = store,
            loaderLazy = actionCreator,
            errorState = fcmToken,
        ),
    )
}

@SuppressLint("MutableCollectionMutableState")
@Composable
fun CategorySelectionContent(
    categoryList: List<ComicCategoryModel>,
    modifier: Modifier = Modifier,
    onSelectionChange: (List<ComicCategoryModel>) -> Unit,
) {
    // A MutableState wraps a SnapshotStateList. The toggles below change the list in place, and it
    // is the snapshot list that makes those changes recompose the items and the button. remember
    // keeps it only across recompositions, so a recreated screen starts with nothing selected.
    val selected = remember {
        mutableStateOf(SnapshotStateList<ComicCategoryModel>())
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CWTheme.colorScheme.backgroundPrimary)
            .padding(
                start = CWTheme.dim.space16dp,
                end = CWTheme.dim.space16dp,
                top = CWTheme.dim.space52dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.tutorial_category_selection),
            style = CWTheme.typography.headlineM.copy(
                color = CWTheme.colorScheme.textBody,
            ),
        )

        // The grid has three fixed columns, so the full set of twelve categories fills four rows.
        // weight(1f) gives the grid the height left between the title and the button, and the grid
        // scrolls inside that space on short screens.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    top = CWTheme.dim.space28dp,
                    bottom = CWTheme.dim.space32dp,
                ),
            verticalArrangement = Arrangement.spacedBy(CWTheme.dim.space20dp),
            horizontalArrangement = Arrangement.spacedBy(CWTheme.dim.space10dp),
        ) {
            // Keys are the enum names, so each category may appear at most once in categoryList,
            // because a lazy grid rejects duplicate keys.
            items(
                categoryList,
                key = { category -> category.name },
            ) { category ->
                CategorySelectionImageItem(
                    category = category,
                    isSelected = selected.value.contains(category),
                    isSelectedChanged = {
                        if (selected.value.contains(category)) {
                            // A tap removes a category that is already chosen and appends one that
                            // is not, so the list keeps tap order. For example, tapping ACTION,
                            // FANTASY, then ACTION again leaves [FANTASY].
                            selected.value.remove(category)
                        } else {
                            selected.value.add(category)
                        }
                    },
                )
            }
        }

        // With nothing selected, the button is disabled and its label switches from the body color
        // to the description color.
        val isEnabled = selected.value.isNotEmpty()
        val fillColor = if (isEnabled) {
            CWTheme.colorScheme.textBody
        } else {
            CWTheme.colorScheme.textDescription
        }

        // The click lambda is remembered per callback but reads selected.value only when pressed,
        // so it passes the current selection in tap order. The list handed over is the one held in
        // state.
        ShadowedFullWidthButton(
            modifier = Modifier.padding(horizontal = CWTheme.dim.space32dp).padding(bottom = 72.dp),
            enabled = isEnabled,
            onClick = remember(onSelectionChange) {
                { onSelectionChange(selected.value) }
            },
        ) {
            Text(
                text = stringResource(R.string.tutorial_setting),
                style = CWTheme.typography.buttonM.copy(
                    color = fillColor,
                ),
            )
        }
    }
}

/**
 * Renders the selector with every category and a no-op callback on each of the four preview
 * devices.
 */
@Preview(showSystemUi = true, device = "id:Nexus 5")
@Preview(device = "id:pixel_7")
@Preview(device = "spec:id=reference_foldable,shape=Normal,width=673,height=841,unit=dp,dpi=420")
@Preview(device = "name:Nexus 10")
@Composable
fun CategorySelectionContentPreview() {
    CategorySelectionContent(
        categoryList = ComicCategoryModel.entries,
        onSelectionChange = {},
    )
}
