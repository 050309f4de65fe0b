/*
 * Builds small LinearLayouts with fixed sizes and checks where each child lands. The expected
 * values assume children are already placed when addAll returns, except after a later resize.
 */
package ru.tortenia.swing

import java.awt.Component
import java.awt.Dimension
import java.awt.Rectangle

import javax.swing.JPanel
import javax.swing.SwingUtilities

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

import ru.tortenia.swing.utils.Margin

class LinearLayoutTest {

    /**
     * Size and gravity are set before addAll, so children are placed against the final box.
     */
    private fun layout(orientation: LinearLayout.Orientation, width: Int, height: Int,
                       gravityX: LinearLayout.GravityX, gravityY: LinearLayout.GravityY,
                       vararg children: Component): LinearLayout {
        val layout = LinearLayout(orientation)
        layout.size = Dimension(width, height)
        layout.setGravity(gravityX, gravityY)
        layout.addAll(*children)
        return layout
    }

    private fun field() = EditText().apply { setSize(100, 30) }

    private fun panel(width: Int, height: Int) = JPanel().apply { setSize(width, height) }

    @Test
    fun placesChildrenForEachGravityWithTheirMargins() {
        val left = field()
        layout(LinearLayout.Orientation.HORIZONTAL, 300, 200, LinearLayout.GravityX.LEFT, LinearLayout.GravityY.BOTTOM, left)
        // The numbers imply a field takes 4 pixels of margin left and right and none above or
        // below: RIGHT gives 300 - 100 - 4 = 196, and the next field gets 196 - 4 - 100 - 4 = 88.
        assertEquals(4, left.x)
        assertEquals(170, left.y)

        val first = field()
        val second = field()
        layout(LinearLayout.Orientation.HORIZONTAL, 300, 200, LinearLayout.GravityX.RIGHT, LinearLayout.GravityY.TOP, first, second)
        assertEquals(196, first.x)
        assertEquals(88, second.x)
        assertEquals(0, first.y)

        val a = panel(50, 20)
        val b = panel(70, 40)
        layout(LinearLayout.Orientation.HORIZONTAL, 300, 200, LinearLayout.GravityX.CENTER, LinearLayout.GravityY.CENTER, a, b)
        // Panels carry no margin: 50 + 70 = 120, so CENTER starts at (300 - 120) / 2 = 90, and
        // each child is centred across on its own height.
        assertEquals(90, a.x)
        assertEquals(140, b.x)
        assertEquals(90, a.y)

        val top = field()
        val bottom = field().apply { margin = Margin(0, 4, 0, 4) }
        // A set margin replaces the default: 300 - 30 - 4 = 266 and 200 - 100 = 100.
        layout(LinearLayout.Orientation.VERTICAL, 200, 300, LinearLayout.GravityX.RIGHT, LinearLayout.GravityY.BOTTOM, bottom)
        layout(LinearLayout.Orientation.VERTICAL, 200, 300, LinearLayout.GravityX.CENTER, LinearLayout.GravityY.TOP, top)
        assertEquals(266, bottom.y)
        assertEquals(100, bottom.x)
        assertEquals(0, top.y)
        assertEquals(50, top.x)

        val c = field()
        val d = panel(70, 40)
        layout(LinearLayout.Orientation.VERTICAL, 200, 300, LinearLayout.GravityX.LEFT, LinearLayout.GravityY.CENTER, c, d)
        // 30 + 40 = 70 tall, so CENTER starts at (300 - 70) / 2 = 115.
        assertEquals(115, c.y)
        assertEquals(145, d.y)
        assertEquals(4, c.x)
    }

    @Test
    fun growsToFitAChildAndStretchesANestedLayoutAcross() = SwingUtilities.invokeAndWait {
        val nested = LinearLayout(LinearLayout.Orientation.HORIZONTAL, panel(20, 10))
        // From 0 x 0, the outer layout is expected to take the field's 108 x 30, and the nested
        // row is expected at y 30, stretched to the full width.
        val outer = layout(LinearLayout.Orientation.VERTICAL, 0, 0, LinearLayout.GravityX.CENTER, LinearLayout.GravityY.TOP, field(), nested)
        assertEquals(Dimension(108, 30), outer.size)
        assertEquals(Rectangle(0, 30, 108, 10), nested.bounds)

        val column = LinearLayout(LinearLayout.Orientation.VERTICAL, panel(10, 20))
        layout(LinearLayout.Orientation.HORIZONTAL, 0, 0, LinearLayout.GravityX.LEFT, LinearLayout.GravityY.CENTER, field(), column)
        assertEquals(Rectangle(108, 0, 10, 30), column.bounds)
    }

    @Test
    fun laysOutAgainWhenResized() {
        val child = field()
        val layout = layout(LinearLayout.Orientation.HORIZONTAL, 300, 200, LinearLayout.GravityX.RIGHT, LinearLayout.GravityY.TOP, child)
        layout.size = Dimension(500, 200)
        // The relayout after a resize is expected only once queued events have run, and this empty
        // call waits for them: 500 - 100 - 4 = 396.
        SwingUtilities.invokeAndWait {}
        assertEquals(396, child.x)
    }
}
