package jp.co.galnorex.cwapp.bff.openapi.models

@kotlinx.serialization.Serializable
enum class ReadDirectionEntity(val value: kotlin.String){

ltr("ltr"),
rtl("rtl"),
vertical("vertical");

override fun toString(): String = value

companion object {
  /**
   * Only enum instances encode; a raw string such as "ltr" gives null.
   */
  fun encode(data: Any?): kotlin.String? = (data as? ReadDirectionEntity)?.toString()

  /**
   * Matches [data] by identity or by its case-insensitive string form; null if nothing matches.
   */
  fun decode(data: Any?): ReadDirectionEntity? {
    val targetStr = data?.toString()?.lowercase()
    for (d1 in ReadDirectionEntity.values()) {
      // Lowercasing both sides lets "RTL" decode to rtl.
      if (data == d1 || targetStr == d1.toString().lowercase())
        return d1
    }
    return null
  }
}
}
