/*
 * Turns AWT focus and resize events into three single-method callbacks. The constructor registers
 * one FocusListener and one ComponentAdapter on the component, and each passes its event on to
 * whichever listener was last set for that kind.
 */
package ru.tortenia.swing

import java.awt.Component
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import java.awt.event.FocusEvent
import java.awt.event.FocusListener

/**
 * Listens on its component and hands focus gained, focus lost and resizes on to the listener set
 * for each.
 */
class ComponentHandler(
        component: Component
) {
    interface FocusGainListener {
        fun onFocusGained()
    }

    interface FocusLostListener {
        fun onFocusLost()
    }

    interface ComponentResizeListener {
        fun onResize()
    }

    /**
     * Each stays null until its setter runs, and until then the matching event is dropped. A
     * setter replaces the earlier listener, so only one listener is called per event.
     */
    private var focusGainListener: FocusGainListener? = null
    private var focusLostListener: FocusLostListener? = null
    private var resizeListener: ComponentResizeListener? = null

    init {
        component.addFocusListener(object : FocusListener {
            override fun focusGained(event: FocusEvent) {
                focusGainListener?.onFocusGained()
            }

            override fun focusLost(event: FocusEvent) {
                focusLostListener?.onFocusLost()
            }
        })
        // Only componentResized is overridden, so moves, shows and hides reach no listener.
        component.addComponentListener(object : ComponentAdapter() {
            override fun componentResized(event: ComponentEvent) {
                resizeListener?.onResize()
            }
        })
    }

    fun setFocusGainListener(listener: FocusGainListener) {
        focusGainListener = listener
    }

    fun setFocusLostListener(listener: FocusLostListener) {
        focusLostListener = listener
    }

    fun setResizeListener(listener: ComponentResizeListener) {
        resizeListener = listener
    }
}
