/*
 * Declares the named colors that a palette must supply, each as an abstract Color property with no
 * default value. A concrete subclass must override every property, so a property added here stops
 * every existing implementation from compiling until it defines that property too. The class holds
 * no state and no logic of its own. Code that reads a color through this type gets whatever the
 * chosen subclass returns, so the same call site can show different colors depending on which
 * palette it receives.
 */
package jp.co.galnorex.cwapp.android.theme.colors

import androidx.compose.ui.graphics.Color

abstract class CWAppColor {
    /**
     * Plain white and black are separate from role entries such as textWhite and textBlack, so a
     * palette may give them different values.
     */
    abstract val white: Color
    abstract val black: Color
    abstract val textOnFill: Color

    /**
     * Most names from here on describe where a color is used rather than its hue, and each palette
     * chooses the actual value.
     */
    abstract val buttonBg: Color
    abstract val bgLabel: Color
    abstract val toastBg: Color
    abstract val iconInactive: Color
    abstract val iconOnFill: Color
    abstract val iconFill: Color
    abstract val blackFill: Color
    abstract val tagBg: Color
    abstract val textBody: Color
    abstract val textBodyWhite: Color
    abstract val textEnabled: Color
    abstract val textDescription: Color
    abstract val textSupplement: Color
    abstract val textLink: Color
    abstract val iconLabel: Color
    abstract val iconDisabled: Color
    abstract val textRed: Color
    abstract val accentRed: Color
    abstract val accentYellow: Color
    abstract val bgBlurTop: Color
    abstract val bgBlurBottom: Color
    abstract val borderField: Color
    abstract val bgBase: Color
    abstract val bgDisabled: Color
    abstract val borderDisabled: Color
    abstract val backgroundPrimary: Color
    abstract val indicatorUnSelected: Color
    abstract val readItemBg: Color
    abstract val latestBookBg: Color
    abstract val border: Color
    abstract val textWhite: Color
    abstract val viewerLoadingBg: Color
    abstract val iconLove: Color

    abstract val link: Color
    abstract val bgIndicator: Color
    abstract val textYellow: Color
    abstract val borderTag: Color
    abstract val dialogOutSideBg: Color
    abstract val bottomSheetBg: Color
    abstract val iconActive: Color
    abstract val labelBg: Color
    abstract val textAction: Color
    abstract val alertBg: Color
    abstract val textAlert: Color
    abstract val nextUpdateAt: Color
    abstract val textDropShadow: Color
    abstract val author: Color
    abstract val borderDivider: Color
    abstract val textCoin: Color
    abstract val iconCoin: Color
    abstract val bgCoin: Color
    abstract val outline: Color
    abstract val textBlack: Color
    abstract val bgDivider: Color
    abstract val bannerBorder: Color
    abstract val viewerBg: Color
    abstract val onButtonText: Color
    abstract val adDropShadow: Color
    abstract val halfModalText: Color
    abstract val tabBar: Color
    abstract val viewerSliderBg: Color
    abstract val categorySelected: Color
    abstract val categoryUnselected: Color
    abstract val cancel: Color
    abstract val dailyReward: Color
    /**
     * The top, side and front faces are three separate properties, so a palette can give each face
     * its own shade.
     */
    abstract val cubeTop: Color
    abstract val cubeSide: Color
    abstract val cubeFront: Color
}
