package unnamed

// Stand-in for the Compose runtime's MonotonicFrameClock (outside code): a 60 Hz clock; the stand-in draws nothing.
object FrameClock {
    suspend fun withFrame(onFrame: ActionHandler): Any? {
        kotlinx.coroutines.delay(16)
        return onFrame.invoke(System.nanoTime())
    }
}
