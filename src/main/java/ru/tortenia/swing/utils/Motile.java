package ru.tortenia.swing.utils;

/**
 * A component that asks the LinearLayout holding it for room on each of its sides.
 */
public interface Motile {
    /**
     * The layout reads this as the room to keep around the component.
     */
    Margin getExtendedMargin();
}
