/*
 * One lambda class acts as two tree-traversal callbacks, chosen by the constructor used. The drag
 * constructor sets kind 0, and each node is checked against the owner's drag-and-drop targets. A
 * match is recorded in the result holder and traversal is cancelled. The focus constructor sets
 * kind 1, and the lambda becomes a focus-search filter that rejects the starting node, fails at
 * the search root, and otherwise asks the wrapped continuation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TraversalPredicate extends Lambda implements ActionHandler {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object fallback;

    public TraversalPredicate(FocusNode focusNode, FocusSearchRoot focusSearchRoot, ActionHandler focusSearchContinuation) {
        super(1);
        this.kind = 1;
        this.owner = focusNode;
        this.target = focusSearchRoot;
        this.fallback = (Lambda) focusSearchContinuation;
    }

    public TraversalPredicate(TraversalResultHolder traversalResultHolder, DragTarget dragTarget, DragEvent dragEvent) {
        super(1);
        this.kind = 0;
        this.owner = traversalResultHolder;
        this.target = dragTarget;
        this.fallback = dragEvent;
    }

    @Override
    public final Object invoke(Object nodeArg) {
        switch (this.kind) {
            case 0:
                ModifierNode node = (ModifierNode) nodeArg;
                DragTarget dragTarget = (DragTarget) node;
                DragEvent dragEvent = (DragEvent) this.fallback;
                // Both tests must hold: the node has to be a registered target of the owner's
                // manager and must equal the value dragEventPackedXY gives for the event; only
                // then does traversal stop.
                if (CoroutineUtils.ownerOf((DragTarget) this.target).getDragAndDropManager().targets.contains(dragTarget) && Intrinsics.areEqual(dragTarget, UiHelpers.dragEventPackedXY(dragEvent))) {
                    ((TraversalResultHolder) this.owner).found = node;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            default:
                FocusNode focusNode = (FocusNode) nodeArg;
                boolean result = true;
                // The node the search started from is never accepted as a result.
                if (Intrinsics.areEqual(focusNode, (FocusNode) this.owner)) {
                    result = false;
                } else if (Intrinsics.areEqual(focusNode, ((FocusSearchRoot) this.target).root)) {
                    // Reaching the root node counts as an error, not as a rejection, so the search
                    // aborts with an exception.
                    throw new IllegalStateException("Focus search landed at the root.");
                } else if (!((Boolean) ((ActionHandler) ((Lambda) this.fallback)).invoke(focusNode)).booleanValue()) {
                    result = false;
                }
                return Boolean.valueOf(result);
        }
    }
}
