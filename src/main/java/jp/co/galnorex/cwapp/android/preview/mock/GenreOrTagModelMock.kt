/*
 * Makes genre and tag preview samples: each factory returns one GenreOrTagModel subtype with a
 * random UUID id and a fixed name.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import java.util.UUID
import jp.co.galnorex.cwapp.model.GenreOrTagModel

fun genre2ModelMock(): GenreOrTagModel = GenreOrTagModel.Genre2Model(UUID.randomUUID().toString(), "ジャンル2")

fun genre3ModelMock(): GenreOrTagModel = GenreOrTagModel.Genre3Model(UUID.randomUUID().toString(), "ジャンル3")

fun genreOrTagListPreview(): List<GenreOrTagModel> = buildList {
    // Ten rounds of tag, genre 2 and genre 3 give 30 items in that repeating order.
    repeat(10) {
        add(tagModelMock())
        add(genre2ModelMock())
        add(genre3ModelMock())
    }
}

fun tagModelMock(): GenreOrTagModel = GenreOrTagModel.TagModel(UUID.randomUUID().toString(), "タグ")
