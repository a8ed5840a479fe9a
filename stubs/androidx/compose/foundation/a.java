package androidx.compose.foundation;

// PLACEHOLDER (ui-runtime)
public class a {
}
