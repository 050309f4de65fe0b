/*
 * Lays out children in a single row or column without a layout manager, placing each one by
 * setting its location. add grows this container to fit the child plus its Motile margins.
 * recompile grows it again for all children, then positions each child by orientation and gravity.
 * recompile runs from the vararg constructors, addAll and the handler's resize listener. Setting
 * orientation or gravity, or calling plain add, does not reposition anything until recompile runs.
 */
package ru.tortenia.swing

import java.awt.Component
import java.awt.Dimension
import java.awt.Point

import javax.swing.JComponent

import ru.tortenia.swing.utils.Margin
import ru.tortenia.swing.utils.Motile

@Suppress("unused")
class LinearLayout() : JComponent(), Motile
{

    enum class Orientation
    {
        HORIZONTAL, VERTICAL
    }

    enum class GravityX
    {
        LEFT, RIGHT, CENTER
    }

    enum class GravityY
    {
        TOP, BOTTOM, CENTER
    }

    constructor(orientation: Orientation) : this()
    {
        // this() has already run the property initializers and init block, so this assignment
        // replaces the HORIZONTAL default.
        this.orientation = orientation
    }

    constructor(vararg components: Component) : this()
    {
        // These children are laid out with the default HORIZONTAL orientation and LEFT/TOP
        // gravity.
        for (element in components)
            add(element)
        recompile()
    }

    constructor(orientation: Orientation, vararg components: Component) : this()
    {
        this.orientation = orientation
        for (element in components)
            add(element)
        recompile()
    }

    var orientation = Orientation.HORIZONTAL
    var gravityX = GravityX.LEFT
    var gravityY = GravityY.TOP
    val handler = ComponentHandler(this)
    var margin = Margin(0, 0, 0, 0)

    override fun add(another: Component): Component
    {
        // The container grows before the child is added, but the child is not positioned until
        // recompile runs.
        resizeWithMargins(another)
        return super.add(another)
    }

    private fun resizeWithMargins(another: Component)
    {
        // Nested LinearLayouts never grow their parent. recompile instead stretches them to the
        // parent's cross-axis size.
        if (another is LinearLayout)
            return
        // For example, a Motile child 100 wide with left and right margins of 4 needs 108. A
        // 50-wide container becomes 108 wide, while a 200-wide one is left unchanged.
        val cWidth = another.width +
                if (another is Motile)
                    another.extendedMargin.left +
                            another.extendedMargin.right else 0

        val cHeight = another.height +
                if (another is Motile)
                    another.extendedMargin.top +
                            another.extendedMargin.bottom else 0
        // The container only grows and never shrinks. Each axis is checked on its own, so a tall
        // but narrow child changes only the height.
        if (cHeight > this.height)
            this.size = Dimension(this.width, cHeight)
        if (cWidth > this.width)
            this.size = Dimension(cWidth, this.height)
    }

    fun addAll(vararg components: Component)
    {
        for (component in components)
            add(component)
        recompile()
    }

    init
    {
        // Any resize that ComponentHandler reports re-runs the whole layout against the new width
        // and height.
        handler.setResizeListener(object : ComponentHandler.ComponentResizeListener
        {
            override fun onResize()
            {
                recompile()
            }
        })
        // With no layout manager, Swing never moves children, so positions come only from
        // recompile.
        layout = null
        // The component paints nothing itself, so whatever lies behind it shows through between
        // children.
        isOpaque = false
        border = null
    }

    override fun getExtendedMargin(): Margin?
    {
        return margin
    }

    // Positions every child along the orientation axis, accumulating summarySize as the running
    // offset. For LEFT or TOP, each child's margins are added before and after it; RIGHT and
    // BOTTOM add the child first, then measure back from the far edge, so the first child ends up
    // at that edge, its far margin away.
    fun recompile()
    {
        var summarySize = 0
        // -1 marks the total as not yet computed. CENTER fills it in at most once per pass.
        var optionalFullSize = -1
        // Growing for every child first fixes this.width and this.height before any position below
        // is computed from them.
        for (component in components)
            resizeWithMargins(component)
        for (component in components)
        {
            val x: Int
            val y: Int
            when (orientation)
            {
                Orientation.HORIZONTAL ->
                {
                    when (gravityX)
                    {
                        GravityX.CENTER ->
                        {
                            if (optionalFullSize == -1)
                                optionalFullSize = getFullSize(Orientation.HORIZONTAL)
                            // CENTER packs children edge to edge and ignores margins. For example,
                            // with width 300 and children 100 and 60 wide, the total is 160, so
                            // the children land at x 70 and 170.
                            x = (this.width - optionalFullSize) / 2 + summarySize
                            summarySize += component.width
                        }
                        GravityX.LEFT ->
                        {
                            x = summarySize + if (component is Motile) component.getExtendedMargin().left else 0
                            // The running offset moves past the child and both of its margins, so
                            // neighbouring margins add up rather than overlap.
                            summarySize += component.width + (if (component is Motile) component.getExtendedMargin().left + component.getExtendedMargin().right else 0)
                        }
                        GravityX.RIGHT ->
                        {
                            summarySize += component.width + (if (component is Motile) component.getExtendedMargin().left + component.getExtendedMargin().right else 0)
                            // For example, with width 300 and one Motile child 100 wide with
                            // margins 4/4, summarySize is 108 and x = 300 - 108 + 4 = 196. A
                            // second child is placed to the left of the first.
                            x = this.width - summarySize + if (component is Motile) component.getExtendedMargin().left else 0
                        }
                    }
                    if (component is LinearLayout)
                        // A nested layout takes the row's full height and keeps its own width.
                        component.size = Dimension(component.width, this.height)
                    when (gravityY)
                    {
                        GravityY.CENTER ->
                        {
                            y = (this.height - component.height) / 2
                        }
                        GravityY.TOP ->
                        {
                            y = if (component is Motile) component.getExtendedMargin().top else 0
                        }
                        GravityY.BOTTOM ->
                        {
                            // The bottom margin is subtracted, so the child sits that far above
                            // the bottom edge.
                            y = this.height - component.height - if (component is Motile) component.getExtendedMargin().bottom else 0
                        }
                    }
                }
                Orientation.VERTICAL ->
                {
                    when (gravityY)
                    {
                        GravityY.CENTER ->
                        {
                            if (optionalFullSize == -1)
                                optionalFullSize = getFullSize(Orientation.VERTICAL)
                            y = (this.height - optionalFullSize) / 2 + summarySize
                            summarySize += component.height
                        }
                        GravityY.TOP ->
                        {
                            y = summarySize + if (component is Motile) component.getExtendedMargin().top else 0
                            summarySize += component.height + (if (component is Motile) component.getExtendedMargin().top + component.getExtendedMargin().bottom else 0)
                        }
                        GravityY.BOTTOM ->
                        {
                            summarySize += component.height + if (component is Motile) component.getExtendedMargin().top + component.getExtendedMargin().bottom else 0
                            // This mirrors horizontal RIGHT: with height 200 and a child 50 tall
                            // with margins 4/4, y = 200 - 58 + 4 = 146.
                            y = this.height - summarySize + (if (component is Motile) component.getExtendedMargin().top else 0)
                        }
                    }
                    if (component is LinearLayout)
                        // A nested layout takes the column's full width and keeps its own height.
                        component.size = Dimension(this.width, component.height)
                    when (gravityX)
                    {
                        GravityX.CENTER ->
                        {
                            // Integer division rounds down. A 99 px gap with a 50 px child leaves
                            // the extra pixel on the right.
                            x = (this.width - component.width) / 2
                        }
                        GravityX.LEFT ->
                        {
                            x = if (component is Motile) component.getExtendedMargin().left else 0
                        }
                        GravityX.RIGHT ->
                        {
                            x = this.width - component.width - if (component is Motile) component.getExtendedMargin().right else 0
                        }
                    }
                }
            }
            // Only the location is set here. Children keep their own sizes, except nested layouts,
            // which were resized above.
            component.location = Point(x, y)
        }
    }

    // Sums the raw widths or heights of all children without margins. Only the CENTER branches of
    // recompile use it.
    private fun getFullSize(orientation: Orientation): Int
    {
        var size = 0
        if (orientation == Orientation.HORIZONTAL)
            for (component in components)
                size += component.width
        else
            for (component in components)
                size += component.height
        return size
    }

    // Only stores the values. Call recompile afterwards to move the children.
    fun setGravity(gravityX: GravityX, gravityY: GravityY)
    {
        this.gravityX = gravityX
        this.gravityY = gravityY
    }

}
