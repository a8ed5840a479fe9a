package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;

// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl of arity 0 (outside code): the real one, calling the
// named method of the bound receiver.
public final class FunctionReferenceNoArg extends kotlin.jvm.internal.FunctionReferenceImpl implements Action {
    public final Class ownerClass;
    public final int kind;

    public FunctionReferenceNoArg(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return call(ownerClass, getBoundReceiver(), getName());
    }

    /** Calls owner's method name with args on receiver; a void method gives Unit. */
    static Object call(Class owner, Object receiver, String name, Object... args) {
        for (Class c = owner; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Takes the first method with this name and argument count, ignoring the
                // signature; a compiled Kotlin reference calls its exact method.
                if (!m.getName().equals(name) || m.getParameterCount() != args.length) continue;
                m.setAccessible(true);
                try {
                    Object result = m.invoke(receiver, args);
                    return m.getReturnType() == void.class ? Unit.INSTANCE : result;
                } catch (InvocationTargetException e) {
                    throw sneaky(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable e) throws T {
        throw (T) e;
    }
}
