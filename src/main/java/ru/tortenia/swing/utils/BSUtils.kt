package ru.tortenia.swing.utils

import java.awt.Font

object BSUtils {

    private val fonts = HashMap<String, Font>()

    /**
     * Loads a TrueType font of the Roboto family from the classpath, where the fonts-roboto
     * package puts it, once per name: every widget asks for it again.
     */
    fun loadFontFromResources(name: String): Font {
        // If loading throws, getOrPut stores nothing, so a later call tries again.
        return fonts.getOrPut(name) {
            BSUtils::class.java.getResourceAsStream("/com/cathive/fonts/roboto/$name").use {
                Font.createFont(Font.TRUETYPE_FONT, it)
            }
        }
    }
}
