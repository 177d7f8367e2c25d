package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 注目作品
 */
@Serializable
data class ComicAttentionEntity(
  /**
   * 作品タイトル
   */
  val title: String,
  /**
   * 注目作品画像URL
   */
  @SerialName(value = "image_url")
  val imageUrl: String,
  /**
   * 作品ID
   */
  @SerialName(value = "comic_id")
  val comicId: String? = null,
  /**
   * lead文
   */
  @SerialName(value = "lead_text")
  val leadText: String? = null,
  /**
   * アクションURL
   */
  @SerialName(value = "link_url")
  val linkUrl: String? = null,
  /**
   * コード
   */
  val code: String? = null,
  /**
   * レーベルリスト
   */
  @SerialName(value = "comic_labels")
  val comicLabels: List<ComicLabelEntity>? = null,
  /**
   * 読み順
   */
  @SerialName(value = "read_direction")
  val readDirection: ReadDirectionEntity? = null
)
