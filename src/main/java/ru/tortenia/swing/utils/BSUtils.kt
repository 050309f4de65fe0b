package ru.tortenia.swing.utils

import java.awt.Font

object BSUtils {

    /**
     * Loads a TrueType font of the Roboto family from the classpath, where the fonts-roboto
     * package puts it.
     */
    fun loadFontFromResources(name: String): Font {
        return BSUtils::class.java.getResourceAsStream("/com/cathive/fonts/roboto/$name").use {
            Font.createFont(Font.TRUETYPE_FONT, it)
        }
    }
}
