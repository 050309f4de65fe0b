package ru.tortenia.swing.utils

import java.util.function.Consumer

/**
 * Builds a component inline: creates it with its no-argument constructor, hands it to the block
 * and returns it.
 */
class Wrapper<T>(
        private val type: Class<T>
) {
    fun accept(block: Consumer<T>): T {
        // T needs an accessible no-argument constructor, or reflection throws here.
        val instance = type.getDeclaredConstructor().newInstance()
        block.accept(instance)
        return instance
    }
}
