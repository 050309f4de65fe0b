/*
 * Paints a 200 x 100 Well into an ARGB image and reads single pixels. The test expects an opaque
 * white card over a shadow that fades toward the edges and grows denser after elevation.
 */
package ru.tortenia.swing

import java.awt.image.BufferedImage

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WellTest {

    private fun paint(well: Well): BufferedImage {
        val img = BufferedImage(well.width, well.height, BufferedImage.TYPE_INT_ARGB)
        val graphics = img.createGraphics()
        well.paint(graphics)
        graphics.dispose()
        return img
    }

    /**
     * ushr shifts the alpha byte down without sign, giving 0 to 255.
     */
    private fun alpha(img: BufferedImage, x: Int, y: Int) = img.getRGB(x, y) ushr 24

    @Test
    fun paintsACardOverASoftShadowThatElevationDarkens() {
        val well = Well()
        well.setSize(200, 100)
        val low = paint(well)
        assertEquals(0xFFFFFFFF.toInt(), low.getRGB(100, 50))
        assertEquals(0xFFFFFFFF.toInt(), low.getRGB(195, 50))
        assertTrue(alpha(low, 100, 96) > alpha(low, 100, 97))
        assertTrue(alpha(low, 100, 97) > 0)
        assertEquals(0, alpha(low, 100, 99))
        assertTrue(alpha(low, 1, 50) > 0)

        var calls = 0
        // The callback is expected to have run exactly once by the time elevateTo returns.
        well.cardView.elevateTo(8f, Runnable { calls++ })
        assertEquals(1, calls)
        assertTrue(alpha(paint(well), 100, 96) > alpha(low, 100, 96))
    }
}
