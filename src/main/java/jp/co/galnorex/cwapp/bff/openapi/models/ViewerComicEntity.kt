/*
 * Holds a comic's details for the viewer as an immutable value built by kotlinx.serialization,
 * with snake_case JSON keys mapped to Kotlin properties through SerialName.
 */
package jp.co.galnorex.cwapp.bff.openapi.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property without a default must be present when decoding; serialStatus and nextUpdateAt
 * may be omitted and then stay null.
 */
@Serializable
public data class ViewerComicEntity(
  public val id: String,
  public val title: String,
  @SerialName(value = "read_direction")
  public val readDirection: ReadDirectionEntity,
  @SerialName(value = "comic_type")
  public val comicType: ComicTypeEntity,
  /**
   * コミックのシェアURL
   */
  @SerialName(value = "share_url")
  public val shareUrl: String,
  public val tags: List<TagEntity>,
  @SerialName(value = "comic_labels")
  public val comicLabels: List<ComicLabelEntity>,
  @SerialName(value = "department_section")
  public val departmentSection: DepartmentSectionEntity,
  /**
   * コミックコード
   */
  public val code: String,
  @SerialName(value = "serial_status")
  public val serialStatus: SerialStatusEntity? = null,
  @SerialName(value = "next_update_at")
  public val nextUpdateAt: String? = null,
)
