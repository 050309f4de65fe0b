package ru.tortenia.swing.utils

import java.awt.Color
import java.awt.image.BufferedImage

object GlowEffect {

    /**
     * Returns a width x height shape in color with radius pixels of room on every side; over that
     * room its alpha, scaled by intensity, fades out with the distance from the shape.
     */
    fun generateGlow(width: Int, height: Int, radius: Int, color: Color, intensity: Float): BufferedImage {
        val img = BufferedImage(width + 2 * radius, height + 2 * radius, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until img.width)
            for (y in 0 until img.height) {
                // Horizontal distance outside the shape, 0 inside. With radius 4 and width 10: x=0
                // gives 4, x=4..13 give 0, x=17 gives 4.
                val dx = maxOf(radius - x, x - radius - width + 1, 0)
                val dy = maxOf(radius - y, y - radius - height + 1, 0)
                // Fade reaches 0 at distance radius+1. With radius 4, the outer ring gets 0.2, and
                // corners beyond that stay transparent.
                val fade = 1 - Math.hypot(dx.toDouble(), dy.toDouble()) / (radius + 1)
                if (fade > 0)
                    img.setRGB(x, y, Color(color.red, color.green, color.blue,
                            (color.alpha * intensity * fade).toInt().coerceAtMost(255)).rgb)
            }
        return img
    }
}
