package ru.tortenia.swing

import java.awt.Color

import javax.swing.BorderFactory
import javax.swing.JButton

import ru.tortenia.swing.utils.BSUtils
import ru.tortenia.swing.utils.Palette

/**
 * The default theme is a white button with black text at 70% opacity.
 */
class Button @JvmOverloads constructor(
        text: String,
        theme: Theme = Theme(Palette.colorWhite, Color(0f, 0f, 0f, 0.7f))
) : JButton(text) {

    /**
     * The colours of a button: its background and its text.
     */
    open class Theme(
            val background: Color,
            val foreground: Color
    )

    /**
     * Teal background with white text, for use as a stronger variant of the default theme.
     */
    class ThemeTealButton : Theme(Color(0x009688), Palette.colorWhite)

    init {
        background = theme.background
        foreground = theme.foreground
        border = BorderFactory.createEmptyBorder(8, 16, 8, 16)
        /**
         * No focus rectangle is drawn over the text.
         */
        isFocusPainted = false
        font = BSUtils.loadFontFromResources("Roboto-Regular.ttf").deriveFont(15f)
        // Sized to its text once, since LinearLayout keeps each child's own size.
        size = preferredSize
    }
}
