package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// Stand-in for Compose UI's ComposeView (outside code): a View that hosts one Composition and draws nothing;
// its content is composed while attached, and the recorded UiNode tree is what it shows.
public class ComposeView extends FrameLayout {
    private Composition composition;

    public ComposeView(Context context) {
        super(context);
    }

    /** The stand-in keeps one composition per view, so a parent context changes nothing. */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableContent content) {
        if (composition != null) composition.dispose();
        composition = new Composition(content);
        composition.provide(AndroidCompositionLocals_androidKt.getLocalView(), this);
        if (isAttachedToWindow()) composition.compose();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (composition != null) composition.compose();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (composition != null) composition.dispose();
    }

    public Composition getComposition() {
        return composition;
    }

    /** The tree of the last pass (empty before the first). */
    public UiNode root() {
        return composition != null ? composition.root() : new UiNode("root", null);
    }

    public String dump() {
        return root().dump();
    }
}
