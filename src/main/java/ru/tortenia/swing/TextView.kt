package ru.tortenia.swing

import javax.swing.JLabel

import ru.tortenia.swing.utils.BSUtils

class TextView : JLabel() {

    init {
        // LinearLayout keeps each child's own size, so the label resizes to fit whenever its text
        // or font changes.
        addPropertyChangeListener { event ->
            if (event.propertyName == "text" || event.propertyName == "font")
                size = preferredSize
        }
        // Must follow the listener above, so this first font change already sizes the label.
        font = BSUtils.loadFontFromResources("Roboto-Regular.ttf").deriveFont(15f)
    }

    /**
     * Derived from the current font, so only the size changes. The change fires the resize above.
     */
    fun setFontSize(size: Int) {
        font = font.deriveFont(size.toFloat())
    }
}
