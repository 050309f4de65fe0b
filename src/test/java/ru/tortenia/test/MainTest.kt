/*
 * Drives the real application end to end. It starts Main once for all tests, finds its frame and
 * then checks layout, painting and clicks. Widgets are found by walking the content pane, and
 * Robot input moves the real mouse, so a display is needed. All tests share the one frame, and
 * each click is followed by settle so that focus and repaint events have run before anything is
 * read.
 */
package ru.tortenia.test

import java.awt.Component
import java.awt.Container
import java.awt.Frame
import java.awt.Robot
import java.awt.event.InputEvent
import java.awt.image.BufferedImage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import javax.swing.JFrame
import javax.swing.SwingUtilities

import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Test

import ru.tortenia.swing.Button
import ru.tortenia.swing.EditText
import ru.tortenia.swing.LinearLayout
import ru.tortenia.swing.TextView
import ru.tortenia.swing.Well

class MainTest {

    companion object {
        lateinit var frame: JFrame

        @BeforeAll
        @JvmStatic
        fun start() {
            Main.main(arrayOf())
            // single throws unless exactly one open frame has this title.
            frame = Frame.getFrames().single { it.title == "test" } as JFrame
            settle()
        }

        @AfterAll
        @JvmStatic
        fun stop() = frame.dispose()

        /**
         * One empty invokeAndWait only drains events queued before it. Ten rounds also let events
         * posted by those events, such as relayouts after a resize, finish.
         */
        fun settle() = repeat(10) { SwingUtilities.invokeAndWait {} }
    }

    /**
     * Depth-first listing that includes each container itself as well as its children.
     */
    private fun all(root: Container): List<Component> =
            root.components.flatMap { listOf(it) + if (it is Container) all(it) else listOf() }

    private inline fun <reified T> find() = all(frame.contentPane).filterIsInstance<T>()

    private fun centreX(component: Component) = component.x + component.width / 2

    private val robot = Robot()

    private fun click(component: Component) {
        val at = component.locationOnScreen
        robot.mouseMove(at.x + component.width / 2, at.y + component.height / 2)
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
        robot.waitForIdle()
        settle()
    }

    @Test
    fun showsTheLoginCardCentredAndKeepsItCentredOnResize() {
        assertEquals(800, frame.width)
        assertEquals(600, frame.height)
        val well = find<Well>().single()
        val label = find<TextView>().single()
        val field = find<EditText>().single()
        // Destructuring takes the first two buttons in walk order.
        val (login, registration) = find<Button>()
        val buttons = login.parent as LinearLayout
        assertEquals((well.parent.width - 300) / 2, well.x)
        assertEquals((well.parent.height - 200) / 2, well.y)
        assertEquals("Авторизация", label.text)
        assertEquals(20, label.font.size)
        assertEquals("user@mail.example", field.text)
        val total = label.height + field.height + buttons.height
        assertEquals((200 - total) / 2, label.y)
        assertEquals(label.y + label.height, field.y)
        assertEquals(field.y + field.height, buttons.y)
        assertEquals(300, buttons.width)
        for (component in listOf(label, field))
            // A tolerance of 1 allows for integer halving when centring.
            assertTrue(Math.abs(centreX(component) - 150) <= 1)
        assertEquals((300 - login.width - registration.width) / 2, login.x)
        assertEquals(login.x + login.width, registration.x)
        assertEquals(login.y, registration.y)

        SwingUtilities.invokeAndWait { frame.setSize(1000, 700) }
        settle()
        assertEquals((well.parent.width - 300) / 2, well.x)
        assertEquals((well.parent.height - 200) / 2, well.y)
    }

    @Test
    fun fieldUnderlineIsThickerAndDarkerWhileFocused() {
        val field = find<EditText>().single()
        fun bottomRows(): List<Int> {
            val img = BufferedImage(field.width, field.height, BufferedImage.TYPE_INT_RGB)
            SwingUtilities.invokeAndWait { field.paint(img.graphics) }
            // Reads the blue channel at the rightmost column of the last two rows.
            return listOf(2, 1).map { img.getRGB(field.width - 1, field.height - it) and 0xFF }
        }
        click(field)
        val focused = bottomRows()
        click(find<Button>().last())
        // Clicking the last button moves focus away from the field.
        val unfocused = bottomRows()
        assertEquals(focused[0], focused[1])
        assertEquals(255, unfocused[0])
        // Focused, both bottom rows share one darker shade. Unfocused, only the last row is
        // tinted, and more lightly.
        assertTrue(focused[1] < unfocused[1] && unfocused[1] < 255)
    }

    @Test
    fun clickingAButtonFiresItsActionListeners() {
        val login = find<Button>().first()
        val fired = CountDownLatch(1)
        login.addActionListener { fired.countDown() }
        click(login)
        // The listener runs on the event thread, so the latch carries the result back, with a
        // 5-second limit.
        assertTrue(fired.await(5, TimeUnit.SECONDS))
    }
}
