package androidx.compose.foundation.layout;

// PLACEHOLDER (ui-runtime)
public class LayoutWeightElement {
}
