package unnamed

// Stand-in for library constants and outlines (outside code): RectangleShape, the trailing chevron slots,
// kotlinx delay, DragAndDropEvent position, emoji2's consistency table.
object UiHelpers {
    @JvmField
    val spinnerBuffer: ShapeSpec = ShapeSpec.RECTANGLE

    /** The trailing slot of a setting row: a chevron icon. */
    @JvmField
    val fontSpecThin = ComposableContent(0, ComposableSlot { c, _ -> Ui.leaf(c as ComposeContext, "chevron", null, null) }, false)
    @JvmField val fontSpecItalic = fontSpecThin
    @JvmField val fontSpecCondensed = fontSpecThin
    @JvmField val fontSpecMono = fontSpecThin
    @JvmField val fontSpecDisplay = fontSpecThin
    @JvmField val fontSpecSerif = fontSpecThin
    @JvmField val fontSpecRounded = fontSpecThin

    /** DragAndDropEvent.positionInRoot: the event's x and y float bits packed as an Offset. */
    @JvmStatic
    fun dragEventPackedXY(event: DragEvent): Long {
        val e = event.dragEvent
        return (e.x.toRawBits().toLong() shl 32) or (e.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** emoji2's consistency table; none is bundled with the app, so it is empty. */
    @JvmStatic
    fun loadEmojiConsistencySet(): Set<IntArray> = emptySet()
}
