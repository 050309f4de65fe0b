/*
 * Paints a card onto a component: a black glow image from GlowEffect sits under a rounded
 * rectangle filled with the card's color and inset 4 px on each side. The glow image is cached.
 * paint rebuilds it when the component's size changes or after elevateTo clears it.
 */
package ru.tortenia.swing

import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.image.BufferedImage

import ru.tortenia.swing.utils.GlowEffect

class CardView(
        var color: Color
) {
    var shadowRadius = 4
    var translation = 1
    var intensity = 0.5f
    private var oldWidth = -1
    private var oldHeight = -1
    private var cachedImg: BufferedImage? = null

    fun paint(graphics: Graphics2D, component: Component) {
        // The cache is keyed only on the component's size. Changing shadowRadius or color alone
        // does not rebuild the glow image.
        if (oldHeight != component.height ||
                oldWidth != component.width ||
                cachedImg == null) {
            cachedImg = GlowEffect.generateGlow(
                    component.width - 10,
                    component.height - 10,
                    shadowRadius,
                    Color.BLACK,
                    intensity)
            oldWidth = component.width
            oldHeight = component.height
        }
        graphics.drawImage(
                cachedImg,
                4 - shadowRadius,
                translation,
                component)
        graphics.color = color
        graphics.fillRoundRect(4,
                4,
                component.width - 8,
                component.height - 8,
                4, 4
        )
    }

    fun elevateTo(elevation: Float, iterationListener: Runnable) {
        // For example, an elevation of 2 gives an intensity of 0.5. Nulling the cache makes the
        // next paint rebuild the glow with the new intensity, and the listener runs once,
        // synchronously.
        intensity = elevation * 0.25f
        cachedImg = null
        iterationListener.run()
    }
}
