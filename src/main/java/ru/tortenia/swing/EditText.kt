/*
 * A borderless, white, single-line text field drawn in Roboto, with an underline whose thickness
 * follows focus. The focus listeners on its ComponentHandler set bottomSize to 2 or 1 and repaint.
 * paintComponent then reads bottomSize to choose the underline's color and height. Its margin is
 * exposed through Motile so that a LinearLayout can space it.
 */
package ru.tortenia.swing

import java.awt.Color
import java.awt.FontMetrics
import java.awt.Graphics

import javax.swing.JTextField

import ru.tortenia.swing.utils.BSUtils
import ru.tortenia.swing.utils.Margin
import ru.tortenia.swing.utils.Motile
import ru.tortenia.swing.utils.Palette

class EditText: JTextField(), Motile {

    var bottomSize = 1
    var fontMetrics: FontMetrics
    val handler = ComponentHandler(this)
    val bottomColorFocused = Color(0f, 0f, 0f, 0.4f)
    val bottomColorUnfocused = Color(0f, 0f, 0f, 0.2f)
    var margin = Margin(4, 0, 4, 0)

    init {
        border = null
        background = Palette.colorWhite
        foreground = Color(0f, 0f, 0f, 0.7f)
        font = BSUtils.loadFontFromResources("Roboto-Regular.ttf").deriveFont(15f)
        fontMetrics = getFontMetrics(font)
        handler.setFocusGainListener(object : ComponentHandler.FocusGainListener {
            override fun onFocusGained() {
                bottomSize = 2
                repaint()
            }
        })
        handler.setFocusLostListener(object : ComponentHandler.FocusLostListener {
            override fun onFocusLost() {
                bottomSize = 1
                repaint()
            }
        })
    }

    override fun paintComponent(graphics: Graphics?) {
        super.paintComponent(graphics)
        // bottomSize is the only focus state kept, so any value other than 1 paints in the more
        // opaque focused color.
        graphics?.color = if (bottomSize == 1) bottomColorUnfocused else bottomColorFocused
        // The underline is drawn after super, so it covers the field's own painting along the
        // bottom edge.
        graphics?.fillRect(0, this.height-bottomSize, this.width, bottomSize)
    }

    override fun getExtendedMargin(): Margin? {
        return margin
    }
}
