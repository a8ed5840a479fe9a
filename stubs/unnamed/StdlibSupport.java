package unnamed;

import kotlin.jvm.functions.Function1;

// Stand-in for a bundle of Kotlin stdlib helpers (outside code): ResultKt and StringsKt.appendElement.
public abstract class StdlibSupport {
    public static Object createFailure(Throwable exception) {
        return Results.failure(exception);
    }

    public static void throwOnFailure(Object result) {
        Results.throwOnFailure(result);
    }

    /** Appends element to the builder as joinToString does, through transform when one is given. */
    public static void appendElement(Appendable builder, Object element, Function1<Object, ?> transform) {
        try {
            if (transform != null) builder.append((CharSequence) transform.invoke(element));
            else if (element == null || element instanceof CharSequence) builder.append((CharSequence) element);
            else if (element instanceof Character) builder.append((Character) element);
            else builder.append(element.toString());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
