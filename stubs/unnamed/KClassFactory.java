package unnamed;

import kotlin.reflect.KClass;

// Stand-in for kotlin.jvm.internal.Reflection (outside code): hands on to the real one.
public final class KClassFactory {
    private KClassFactory() {}

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
