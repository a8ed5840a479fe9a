/*
 * Keeps a platform handle placed at an offset combined from a derived position and a size supplied
 * by the scope, and reports changes in the handle's size to a ScrollDispatcher. onAttach starts
 * read observation, then creates a channel and launches a node task; each draw sends a signal on
 * that channel. updateOffset either places the handle, creating it if needed, or resets the offset
 * and dismisses the handle. ensureHandle replaces any handle with a fresh one. dispatchSize emits
 * only when the measured size differs from lastSize. view and density are looked up on first need
 * and cached in fields for later calls.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;

public final class GestureHandleNode extends BaseNode implements Interactive, Tracker, Observer, Refreshable {
    public SizeProvider scope;
    public ScrollDispatcher scrollDispatcher;
    public HandleFactory handleFactory;
    public AnimationHandle animationHandle;
    public DensityScale density;
    public View view;
    public LazyOffset offsetState;
    public SizeSnapshot lastSize;
    /**
     * Written by onPositioned with each new PositionInfo.
     */
    public final StateHolder2 stateHolder = new StateHolder2(null, TaggedValues.NeverEqualTag);
    // 9205357640488583168L marks an unspecified offset
    public long currentOffset = 9205357640488583168L;
    /**
     * Created in onAttach; before that, draw sends nothing.
     */
    public CancelChannel pendingFlow;

    public GestureHandleNode(SizeProvider scope, ScrollDispatcher scrollDispatcher, HandleFactory handleFactory) {
        this.scope = scope;
        this.scrollDispatcher = scrollDispatcher;
        this.handleFactory = handleFactory;
    }

    @Override
    public void draw(ContentDrawer event) {
        // Content is drawn before the signal is sent, so each signal follows a finished draw of
        // the content.
        event.drawContent();
        SignalSink pending = this.pendingFlow;
        if (pending != null) {
            pending.send(Unit.INSTANCE);
        }
    }

    @Override
    public void applySemantics(SemanticsReceiver drawScope) {
        drawScope.set(HandleKeys.POSITION, new HandleNodeAction(this, 1));
    }

    public final long getOffsetValue() {
        if (this.offsetState == null) {
            // The derived state is built on the first read and reused on later reads.
            this.offsetState = UiUtils.derivedState(new HandleNodeAction(this, 2));
        }
        LazyOffset stateVal = this.offsetState;
        return stateVal != null ? ((OffsetValue) stateVal.getValue()).packed : 9205357640488583168L;
    }

    @Override
    public void onAttach() {
        // Read observation starts before the channel is created and the node task is launched.
        onReadsChanged();
        this.pendingFlow = ListFactory.createChannel(0, 7, null);
        CoroutineUtils.launch(coroutineScope(), null, new NodeTask(this, null, 7), 1);
    }

    @Override
    public void onDetach() {
        // Dismissing and clearing the field means the next ensureHandle or updateOffset creates a
        // new handle.
        AnimationHandle h = this.animationHandle;
        if (h != null) {
            ((PlatformHandle) h).dismiss();
        }
        this.animationHandle = null;
    }

    @Override
    public void onReadsChanged() {
        ReadObserver.observeReads(this, new HandleNodeAction(this, 0));
    }

    public final void ensureHandle() {
        // Any existing handle is dismissed first, so after this call the field holds only the
        // newly created handle.
        AnimationHandle animationHandle = this.animationHandle;
        if (animationHandle != null) {
            ((PlatformHandle) animationHandle).dismiss();
        }
        View v = this.view;
        if (v == null) {
            v = ListFactory.requireView(this);
        }
        this.view = v;
        DensityScale dp = this.density;
        if (dp == null) {
            // With no cached density, the layout node's density is used, and the next line caches
            // it.
            dp = CoroutineUtils.requireLayoutNode(this).density;
        }
        this.density = dp;
        this.animationHandle = this.handleFactory.create(v, dp);
        // Dispatching right after creation lets the dispatcher learn the new handle's size.
        dispatchSize();
    }

    public final void updateOffset() {
        DensityScale dp = this.density;
        if (dp == null) {
            dp = CoroutineUtils.requireLayoutNode(this).density;
            this.density = dp;
        }
        // Asks the scope for a packed size at the current density.
        long size = ((OffsetValue) this.scope.provide(dp)).packed;
        // The mask drops the top bit of each 32-bit half before comparing with the unspecified
        // marker. The handle is placed only when both the size and the derived offset are
        // specified.
        if ((size & 0x7fffffff7fffffffL) != 9205357640488583168L && (getOffsetValue() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
            this.currentOffset = OffsetValue.combine(getOffsetValue(), size);
            AnimationHandle h = this.animationHandle;
            // A missing handle is created here. ensureHandle already calls dispatchSize, and the
            // later call emits again only if the size has changed since.
            if (h == null) {
                ensureHandle();
                h = this.animationHandle;
            }
            if (h != null) {
                h.update(this.currentOffset, 9205357640488583168L);
            }
            dispatchSize();
        } else {
            // The handle is dismissed but stays in the field, so a later specified update calls
            // update on that same handle instead of creating a new one.
            this.currentOffset = 9205357640488583168L;
            AnimationHandle h2 = this.animationHandle;
            if (h2 != null) {
                ((PlatformHandle) h2).dismiss();
            }
        }
    }

    public final void dispatchSize() {
        DensityScale dp;
        AnimationHandle h = this.animationHandle;
        // Nothing is dispatched until both a handle and a density exist.
        if (h == null || (dp = this.density) == null) {
            return;
        }
        PlatformHandle handle = (PlatformHandle) h;
        long size = handle.size();
        SizeSnapshot sizeSnapshot = this.lastSize;
        // Emits on the first call and whenever the packed size differs from the last one recorded.
        // For example, sizes 100, 100, 120 produce two dispatches.
        if (sizeSnapshot == null || size != sizeSnapshot.value) {
            // The packed size is converted to a Size and then to Dp through the cached density.
            this.scrollDispatcher.dispatch(new SizeChange(dp.toDpSize(Conversions.toSize(handle.size()))));
            this.lastSize = new SizeSnapshot(handle.size());
        }
    }

    @Override
    public void onPositioned(PositionInfo value) {
        this.stateHolder.setValue(value);
    }
}
