package unnamed;

// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (outside code): the real suspension marker.
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {}
}
