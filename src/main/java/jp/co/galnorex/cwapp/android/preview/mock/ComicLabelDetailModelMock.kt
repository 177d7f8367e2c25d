/*
 * Builds one sample label detail with a fixed id, name, header and icon image URLs, and catch
 * phrase.
 */
package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

fun comicLabelDetailModelMock() = ComicLabelDetailModel.of(
    labelId = "123",
    labelName = "少年エース",
    coverThumbnail = "https://images.example/dummy/label/label_header.png",
    icon = "https://images.example/dummy/label/label_icon256.png",
    catchPhrase = "サンプル出版がお届けする毎月26日発売の漫画雑誌『月刊少年エース』公式アカウントです。"
)
