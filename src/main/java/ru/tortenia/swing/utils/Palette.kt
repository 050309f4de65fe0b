/*
 * Holds shared colours: colorWhite is Button's default background and ThemeTealButton's text.
 */
package ru.tortenia.swing.utils

import java.awt.Color

object Palette {
    val colorWhite: Color = Color.WHITE
}
