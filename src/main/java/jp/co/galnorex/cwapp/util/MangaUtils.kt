/*
 * Unmasks manga data by XORing it with an eight-byte key read from a versioned DRM hash, so
 * running decrypt twice gives back the input.
 */
package jp.co.galnorex.cwapp.util

import kotlin.experimental.xor

object MangaUtils {
    /**
     * 加密バージョンの数
     */
    private const val VERSION_COUNT = 2

    /**
     * マスク数
     */
    private const val MASK_COUNT = 8

    /**
     * [data] を復号する
     *
     * @param data バイナリ
     * @param drmHashText drmハッシュテキスト
     * @return マスク後バイナリ、マスク前データ（[data]）に戻す際には同じメソッドで再度、復号する必要がある
     */
    fun decrypt(data: ByteArray?, drmHashText: String): ByteArray? {
        if (drmHashText.length < VERSION_COUNT) {
            return null
        }
        // The first two characters pick the version; a non-numeric or unknown prefix falls to the
        // else branch and returns null.
        val drmVersion = drmHashText.substring(0, VERSION_COUNT).toIntOrNull()
        val drmKeyText = drmHashText.substring(VERSION_COUNT)

        when (drmVersion) {
            1 -> {
                val maskSlots = IntArray(MASK_COUNT)
                val masks = mutableListOf<Int>()
                // Version 1 needs at least 16 hex characters after the prefix: mask i comes from
                // characters 2i and 2i+1, so key text starting "0aff" gives masks 10 and 255.
                for (byte in maskSlots) {
                    val start = masks.size * 2
                    val substring = drmKeyText.substring(start, start + 2)
                    masks.add(substring.toInt(16))
                }

                // Byte i uses masks[i % 8], so the key repeats every eight bytes; null data gives
                // null.
                return data?.mapIndexed { index, dataByte ->
                    val key = masks[index % MASK_COUNT]
                    (dataByte xor key.toByte())  // 2回目の実行で、マスク前に戻る
                }?.toByteArray()
            }
            else -> return null
        }
    }
}
