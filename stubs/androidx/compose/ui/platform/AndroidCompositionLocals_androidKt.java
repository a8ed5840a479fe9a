package androidx.compose.ui.platform;

// PLACEHOLDER (ui-runtime)
public class AndroidCompositionLocals_androidKt {
}
