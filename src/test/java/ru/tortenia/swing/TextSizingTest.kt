/*
 * Checks that TextView and Button set their size to their preferred size. The label is checked
 * again after a text change and a font change; the buttons are checked once, after construction.
 */
package ru.tortenia.swing

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TextSizingTest {

    @Test
    fun textViewResizesToItsTextAndFont() {
        val label = TextView()
        label.text = "Авторизация"
        val small = label.size
        assertEquals(label.preferredSize, small)
        assertTrue(small.width > 0)
        label.setFontSize(20)
        assertEquals(label.preferredSize, label.size)
        // 20 points is larger than the 15-point default, so both width and height must grow.
        assertTrue(label.width > small.width && label.height > small.height)
    }

    @Test
    fun buttonIsSizedToItsText() {
        val login = Button("Login", Button.ThemeTealButton())
        val registration = Button("Registration")
        assertEquals(login.preferredSize, login.size)
        assertEquals(registration.preferredSize, registration.size)
        assertTrue(registration.width > login.width)
    }
}
