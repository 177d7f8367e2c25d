package jp.co.galnorex.cwapp.android.preview.mock

import jp.co.galnorex.cwapp.model.comiclabel.ComicLabelDetailModel

/**
 * The id is fixed at "123", so every call returns equal field values.
 */
fun comicLabelDetailModelMock() = ComicLabelDetailModel.of(
    id = "123",
    name = "少年エース",
    headImageUrl = "https://images.example/dummy/label/label_header.png",
    iconImageUrl = "https://images.example/dummy/label/label_icon256.png",
    description = "サンプル出版がお届けする毎月26日発売の漫画雑誌『月刊少年エース』公式アカウントです。"
)
