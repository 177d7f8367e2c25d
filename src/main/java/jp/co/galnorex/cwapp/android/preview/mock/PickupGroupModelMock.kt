/*
 * Builds a PickupGroupModel from a random UUID, a fixed heading and comicHeadLinePreview().
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID
import jp.co.galnorex.cwapp.model.comic.group.PickupGroupModel

fun pickupGroupModelMock(): PickupGroupModel {
    return PickupGroupModel.of(UUID.randomUUID().toString(),
        "あなたへのおすすめ",
        comicHeadLinePreview())
}
