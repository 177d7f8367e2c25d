/*
 * Assembles a SearchScreenModel from the pickup group, the genre and tag list, and the label
 * headline samples.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.SearchScreenModel

fun searchScreenModelMock(): SearchScreenModel {
    return SearchScreenModel.of(pickupGroupModelMock(),
        genreOrTagListPreview(),
        comicLabelHeadLineListPreview())
}
