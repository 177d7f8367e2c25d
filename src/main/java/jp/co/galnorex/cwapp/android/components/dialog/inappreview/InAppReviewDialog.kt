/*
 * Shows the in-app review request dialog for one of the InAppReviewResource titles. The resource
 * is mapped to a drawable id, then a Dialog is opened that back press cannot close, and
 * InAppReviewDialogContent gets the image with the cancel and confirm callbacks.
 */
package jp.co.galnorex.cwapp.android.components.dialog.inappreview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import jp.co.galnorex.cwapp.android.R
import jp.co.galnorex.cwapp.inappreview.InAppReviewResource

import review.dialog.EmptyUnitLambda
import review.dialog.InAppReviewDialogContent

/**
 * アプリ内レビューリクエストダイアログ
 * @param inAppReviewResource アプリ内レビューリクエストダイアログのリソース
 * @param onDismissRequest ダイアログを閉じる際のコールバック
 * @param goReview ストアのレビュー画面へのコールバック
 */

@Composable
fun InAppReviewDialog(
    modifier: Modifier = Modifier,
    inAppReviewResource: InAppReviewResource,
    onDismissRequest: () -> Unit,
    goReview: () -> Unit
) {
    // Keyed on the resource, so the mapping reruns only when a different value is passed; the when
    // has no else, so a new enum value will not compile until mapped here.
    val drawableId = remember(inAppReviewResource) {
        when (inAppReviewResource) {
            InAppReviewResource.KERORO_GUNSO -> R.drawable.inapp_review_keroro_gunso
            InAppReviewResource.DANJON_MESHI -> R.drawable.inapp_review_dungeon_meshi
            InAppReviewResource.ISEKAI_OJISAN -> R.drawable.inapp_review_isekai_ojisan
        }
    }
    // Because dismissOnBackPress is also false, back press does not call onDismissRequest either.
    Dialog(
        onDismissRequest = onDismissRequest,
        // 範囲外をタッチしてもダイアログが閉じないように
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // Cancel reuses onDismissRequest, so the cancel button and the back or outside paths all
        // lead to one caller callback.
        InAppReviewDialogContent(
            modifier = modifier,
            imageResId = drawableId,
            onCancel = onDismissRequest,
            onConfirm = goReview,
        )
    }
}

/**
 * Renders the dialog with KERORO_GUNSO and the EmptyUnitLambda callbacks inside a full-size,
 * top-aligned column.
 */
@Preview(showSystemUi = true)
@Composable
fun InAppReviewDialogPreview() {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
        InAppReviewDialog(
            inAppReviewResource = InAppReviewResource.KERORO_GUNSO,
            onDismissRequest = EmptyUnitLambda.emptyUnitLambdaA,
            goReview = EmptyUnitLambda.emptyUnitLambdaB
        )
    }
}
