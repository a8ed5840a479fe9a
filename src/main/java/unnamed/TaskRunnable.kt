/*
 * Runs one of several unrelated UI actions, chosen by the integer kind, on three untyped slots
 * that each branch casts to the types it needs. A caller builds a TaskRunnable with the slots and
 * kind, and the Action's run method then does that one branch's work. The branches cover hiding a
 * dialog and launching background work, bring-into-view offsets and request queues, building a key
 * list for a lazy layout range, paging, and saving VPN settings and app filters. No state is
 * shared between branches beyond the objects passed in the slots.
 */
package unnamed

import kotlin.coroutines.resume

/**
 * The slots mean different things for each kind, so the same values only work with the kind they
 * were built for.
 */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Action {

    // Note the order: the first state goes to `third`, the second one to `second`.
    constructor(first: Any?, third: StateBox<*>, second: StateBox<*>, kind: Int) : this(first, second as Any?, third as Any?, kind)

    /**
     * Branches 0, 3, 5, 8, 9 and the else branch return Unit, 1 returns the translate result or
     * null, 4 returns a ResolvedValue, 6 returns true and 7 returns a list; any kind outside 0 to
     * 9 runs the else branch.
     */
    override fun run(): Any? = when (kind) {
        0 -> {
            val poller = first as Poller
            val scope = second as JobScope
            val showDialog = third as StateBox<Boolean>

            // The launch and the dialog hiding happen together, and only once the poller reports
            // ready; otherwise nothing changes.
            if (poller.isReady()) {
                CoroutineUtils.launch(scope, null, BackgroundBlock(poller, null, 1), 3)
                showDialog.value = false
            }
            Unit
        }
        1 -> {
            val layer = first as Layer
            val requester = second as NodeCoords
            val childCoordinates = third as BoundsSource

            val targetLayer = Layer.findRequester(layer, requester, childCoordinates)
            if (targetLayer != null) {
                val sourceLayer = layer.requester
                // A zero packed position means the requester has not been placed yet, so this is
                // checked before the offset is computed from it.
                if (PackedSize.equal(sourceLayer.position, 0L)) {
                    Logger.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // Flipping both sign bits negates the packed offset.
                targetLayer.translate(sourceLayer.calculateOffset(targetLayer, sourceLayer.position) xor -0x7fffffff80000000L)
            } else {
                // No matching layer means there is nothing to translate, so the branch yields
                // null.
                null
            }
        }
        2 -> {
            val composer = first as CompositionHost
            val writer = second as SlotStore
            val anchor = third as SlotMark
            val reader = composer.changes
            val oldWriter = reader.store
            // The writer is swapped in first, so the outermost finally is the last to run and
            // restores the old store even if an inner step throws.
            reader.store = writer
            try {
                val oldGrandparent = composer.mark
                val oldParent = composer.counts
                val oldInserting = composer.countMap
                // The saved counts and countMap are restored together with the mark in the middle
                // finally, so each level undoes exactly what it changed.
                composer.counts = null
                composer.countMap = null
                try {
                    composer.mark = anchor
                    val oldInsertingReader = reader.active
                    reader.active = false
                    try {
                        // The block to run is null here, so invoking it fails.
                        throw NullPointerException()
                    } finally {
                        reader.active = oldInsertingReader
                    }
                } finally {
                    composer.mark = oldGrandparent
                    composer.counts = oldParent
                    composer.countMap = oldInserting
                }
            } finally {
                reader.store = oldWriter
            }
        }
        3 -> {
            val modifier = first as Requester
            val outRect = second as kotlin.jvm.internal.Ref.ObjectRef<Any?>
            val childCoords = third as Probe
            val pending = modifier.pending

            // Requests are taken from the end of the vector, newest first, and resumed while their
            // bounds are fully visible; a null bounds value also counts as done. For example, with
            // three entries whose top is visible and whose next is not, only one is resumed.
            while (true) {
                val vector = pending.requests
                if (vector.size == 0) break
                val oldParent = if (vector.size == 0) throw NoSuchElementException("MutableVector is empty.") else vector.content[vector.size - 1] as Entry

                val containing = oldParent.bounds.resolve() as Bounds?
                if (containing != null && !modifier.isFullyVisible(containing, modifier.position)) {
                    break
                }

                (pending.requests.removeAt(pending.requests.size - 1) as Entry).continuation.resume(Unit)
            }

            // The pending focus flag is cleared only when focused bounds exist and are fully
            // visible at the current position.
            if (modifier.focusPending) {
                val virtual = modifier.focusedBounds()
                if (virtual != null && modifier.isFullyVisible(virtual, modifier.position)) {
                    modifier.focusPending = false
                }
            }

            // The caller reads the computed scroll through this ref after the action runs.
            outRect.element = Requester.computeScroll(modifier, childCoords)
            Unit
        }
        4 -> {
            val lazyLayoutItemProvider = first as LazyOffset
            val lazyLayoutItemAnimator = second as Hub
            val lazyLayoutKeyIndexMap = third as ItemScope

            val itemProvider = lazyLayoutItemProvider.value as ItemSource
            val nearestRange = (lazyLayoutItemAnimator.state.rangeRef as Ref).value as Range
            val visibleItemsStack = SelectionBuilder()

            val intervals = itemProvider.intervals
            val firstIndex = nearestRange.first
            // The range start must be non-negative, because it becomes an index into the
            // intervals.
            if (firstIndex < 0) {
                Logger.illegalState("negative nearestRange.first")
            }
            // The end is clamped to the last item: a range 5..20 over 12 items gives lastIndex 11
            // and so itemCount 7.
            val lastIndex = minOf(nearestRange.last, intervals.count - 1)
            when {
                // An empty or inverted range yields an empty map and no slots.
                lastIndex < firstIndex -> {
                    visibleItemsStack.payload = IntMapDefaults.empty
                    visibleItemsStack.slots = arrayOfNulls<Any?>(0)
                    visibleItemsStack.count = 0
                }
                else -> {
                    val itemCount = lastIndex - firstIndex + 1
                    visibleItemsStack.slots = arrayOfNulls<Any?>(itemCount)
                    // count holds the first index as an offset, so item 5 in the range 5..11 goes
                    // to slot 0.
                    visibleItemsStack.count = firstIndex

                    val keyToIndexMap = IntMap(itemCount)
                    val intervalList = intervals.payload as Elements

                    if (firstIndex !in 0 until intervals.count) {
                        Logger.outOfBounds("Index " + firstIndex + ", size " + intervals.count)
                    }
                    if (lastIndex !in 0 until intervals.count) {
                        Logger.outOfBounds("Index " + lastIndex + ", size " + intervals.count)
                    }
                    if (lastIndex < firstIndex) {
                        Logger.illegalArgument("toIndex (" + lastIndex + ") should be not smaller than fromIndex (" + firstIndex + ")")
                    }

                    // The walk starts at the interval that contains firstIndex and moves forward
                    // one interval at a time.
                    var intervalIndex = Checks.intervalIndexOf(firstIndex, intervalList)
                    var fromIndex = (intervalList.content[intervalIndex] as Group).startIndex
                    if (fromIndex <= lastIndex) {
                        do {
                            val interval = intervalList.content[intervalIndex] as Group
                            val lazyGridItemFactory = interval.content.key as ActionHandler?
                            val intervalStartIndex = interval.startIndex
                            // Only the overlap of the interval with the range is visited: an
                            // interval starting at 4 with size 3 covers 4..6, so with range 5..11
                            // it yields 5..6.
                            val fromIndex1 = maxOf(firstIndex, intervalStartIndex)
                            val toIndex = minOf(lastIndex, interval.size + intervalStartIndex - 1)

                            if (fromIndex1 <= toIndex) {
                                for (index in fromIndex1..toIndex) {
                                    val localIndex = index - intervalStartIndex
                                    val key = lazyGridItemFactory?.keyAt(localIndex)
                                    // When there is no factory, or it gives no key, the absolute
                                    // index is wrapped in a Placeholder so every slot gets a key.
                                    val resolvedKey = key ?: Placeholder(index)

                                    keyToIndexMap.put(index, resolvedKey)
                                    (visibleItemsStack.slots as Array<Any?>)[index - visibleItemsStack.count] = resolvedKey
                                }
                            }

                            // Starting from the interval's own start, adding its size reaches the
                            // next interval's start, and the loop stops once that passes
                            // lastIndex.
                            fromIndex += interval.size
                            intervalIndex++
                        } while (fromIndex <= lastIndex)
                    }

                    visibleItemsStack.payload = keyToIndexMap
                }
            }

            ResolvedValue(lazyLayoutItemAnimator, itemProvider, lazyLayoutKeyIndexMap, visibleItemsStack)
        }
        5 -> {
            val selectedApps = first as ArrayList<Any?>
            val showAppPicker = second as StateBox<Any?>
            val apps = third as StateBox<Set<Any?>>

            // The union with the current set drops duplicate apps before the update is passed
            // along with the picker state.
            ThemeLocals.update(showAppPicker, apps, null, apps.value + selectedApps, 4)
            Unit
        }
        6 -> {
            val menu = first as Menu
            val scope = second as JobScope
            val sheet = third as Menu

            // The sheet work is launched only when the anchors include Expanded, but the branch
            // returns true either way.
            if (menu.dragState.anchors.hasAnchor(MenuFlag.Expanded) as Boolean) {
                CoroutineUtils.launch(scope, null, SheetBlock(sheet, null, 6), 3)
            }
            true
        }
        7 -> {
            val tap = first as Tap?
            val scroller = second as Scroller
            val paginator = third as Paginator

            // The scroll target is measured from the scroller's base offset.
            if (tap != null) {
                scroller.scrollTo(scroller.offsetOf(tap) - scroller.base)
            }

            val window = CoroutineUtils.collectRange(scroller, null, scroller.base, null)
            val nextCursor = (window.firstOrNull() as Page?)?.cursor
            var downstream = paginator.load(nextCursor)
            // When a cursor exists and more pages came back, the first loaded page is replaced by
            // a Page carrying only that cursor, and the rest are kept after it; the window pages
            // come first in the result.
            if (nextCursor != null && !downstream.isEmpty()) {
                val driverPage = downstream.first() as Page
                val rest = downstream.drop(1)
                downstream = listOf(Page(null, nextCursor)) + rest
            }
            window + downstream
        }
        8 -> {
            val viewModel = first as VpnViewModel
            val directText = third as StateBox<Any?>
            val proxiedText = second as StateBox<Any?>

            // Splitting on three separators keeps empty pieces, so "a, b" gives "a", "" and "b",
            // and these are saved unchanged.
            val directDomains = (directText.value as String).split('\n', ',', ' ')
            TaggedValues.saveLines("dd", directDomains)
            val proxiedDomains = (proxiedText.value as String).split('\n', ',', ' ')
            TaggedValues.saveLines("pd", proxiedDomains)

            // A fixed status text is shown and then a sync is requested with false.
            val status = viewModel.qrStatus
            status.value = "\u0417\u0430\u043f\u043e\u043c\u043d\u0438\u043b! \u041c\u0443\u0440"
            viewModel.syncStatus(false)
            Unit
        }
        9 -> {
            val vpnViewModel = first as VpnViewModel
            val itemInfo = second as ItemInfo
            val appState = third as AppState

            vpnViewModel.setLocation(itemInfo.id)
            // While the status is connected or connecting, changing the location triggers a sync;
            // otherwise the screen goes back.
            if (VpnStatus.status.value == "connected" || VpnStatus.status.value == "connecting") {
                vpnViewModel.syncStatus(false)
            } else {
                appState.onBack.run()
            }
            Unit
        }
        else -> {
            val packageName = first as String
            val viewModel = second as VpnViewModel
            val filters = third as StateBox<Set<String>>

            // Adding a name that is already in the set leaves the set unchanged, and the whole set
            // is then written to preferences with apply, which does not wait for the write to
            // finish.
            filters.value = filters.value + packageName
            TaggedValues.prefs.edit().putStringSet("apps", filters.value).apply()
            viewModel.syncStatus(true)
            Unit
        }
    }

    /**
     * This constructor always uses kind 2, and the hint is not stored.
     */
    constructor(composer: CompositionHost, writer: SlotStore, anchor: SlotMark, hint: TaskHint) : this(
        composer,
        writer,
        anchor,
        2,
    )
}
