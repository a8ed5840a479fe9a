package unnamed

import kotlinx.coroutines.delay

/** Marks the slot as released after a short delay, then runs the cleaner once the remaining time has passed. */
private suspend fun delayedSlotRelease(owner: SlotRegistry, slotId: Long) {
    val time = ContextElements.find(owner, Keys.timeKey) as TimeSource
    val startedAt = time.timeoutMillis()
    val releaseDelayMs = 40L
    delay(releaseDelayMs)
    owner.slots[slotId]?.let { it.released = true }
    // The 40 ms already waited is subtracted, e.g. 300 leaves 260 ms.
    val active = startedAt - releaseDelayMs
    delay(active)
    owner.cleaner.run()
}
