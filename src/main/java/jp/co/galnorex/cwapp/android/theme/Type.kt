package jp.co.galnorex.cwapp.android.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * タイポグラフィー定義
 */
data class Type(
    val headlineXL: TextStyle = TextStyle(fontSize = 36.sp, fontWeight = FontWeight.Bold),
    val headlineL: TextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold),
    val headlineM: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val headlineS: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val headlineXS: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val bodyXL: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val bodyL: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val bodyM: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val bodyS: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    val labelM: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val labelS: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold),
    val noteXL: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    val noteL: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    val noteM: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    val noteS: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal),
    val buttonM: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    // 英語用
    val enHeadlineXL: TextStyle = TextStyle(fontSize = 38.sp, fontWeight = FontWeight.Bold),
    val enHeadlineL: TextStyle = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold),
    val enHeadlineM: TextStyle = TextStyle(fontSize = 21.sp, fontWeight = FontWeight.Bold),
    val enHeadlineS: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold),
    val enHeadlineXS: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
    val enBodyXL: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium),
    val enBodyL: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
    val enBodyM: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium),
    val enBodyS: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium),
    val enLabelM: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Bold),
    val enLabelS: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Bold),
    val enNoteXL: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Normal),
    val enNoteL: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Normal),
    val enNoteM: TextStyle = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal),
    val enNoteS: TextStyle = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal),
    val enButtonM: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold),
)
