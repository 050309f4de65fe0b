/*
 * A non-opaque container without a layout manager whose only painting is a CardView drawn against
 * itself. setColor changes the card's fill and repaints.
 */
package ru.tortenia.swing

import java.awt.Color
import java.awt.Graphics
import java.awt.Graphics2D

import javax.swing.JComponent

import ru.tortenia.swing.utils.Palette

class Well : JComponent() {

    val cardView = CardView(Palette.colorWhite)
    val handler = ComponentHandler(this)

    init {
        isOpaque = false
        layout = null
    }

    override fun paintComponent(graphics: Graphics?) {
        cardView.paint(graphics as Graphics2D, this)
    }

    fun setColor(color: Color) {
        cardView.color = color
        repaint()
    }
}
