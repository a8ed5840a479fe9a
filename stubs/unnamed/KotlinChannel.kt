package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel

// Stand-in helper (outside code): a real kotlinx channel seen as the library copies' CancelChannel.
class KotlinChannel(@JvmField val channel: Channel<Any?>) : CancelChannel {
    /**
     * Never suspends: a full buffer gives false, where Channel.send would wait.
     */
    override fun send(element: Any?): Any = channel.trySend(element).isSuccess

    override fun tryCancel(cause: Throwable?, cancel: Boolean): Boolean {
        if (!cancel) return channel.close(cause)
        channel.cancel(cause as? CancellationException ?: CancellationException(cause?.toString()).also { it.initCause(cause) })
        return true
    }

    override fun tryResumeWith(cont: Continuation, element: Any?): Any? =
        suspend { channel.send(element) }.startCoroutineUninterceptedOrReturn(cont)

    override fun tryResumeSelect(cont: Continuation): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(cont)

    override fun resumeWithFast(element: Any?): Any = channel.trySend(element).isSuccess

    override fun getUncaughtState(): Any? = channel.tryReceive().getOrNull()
}
