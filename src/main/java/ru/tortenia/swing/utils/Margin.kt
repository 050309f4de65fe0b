/*
 * Holds pixel spacing for a component's four sides, in left, top, right, bottom order.
 */
package ru.tortenia.swing.utils

class Margin(
        val left: Int,
        val top: Int,
        val right: Int,
        val bottom: Int
)
