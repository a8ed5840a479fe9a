package unnamed;

import kotlin.Unit;

// Stand-in for Compose foundation's MagnifierNode lambdas: 0 updates on read changes, 1 the semantics position, 2 the derived position in root (outside code).
public final class HandleNodeAction implements Action {
    private final GestureHandleNode node;
    private final int kind;

    public HandleNodeAction(GestureHandleNode node, int kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                node.updateOffset();
                return Unit.INSTANCE;
            case 1:
                return new OffsetValue(node.getOffsetValue());
            default:
                PositionInfo position = (PositionInfo) node.stateHolder.getValue();
                return new OffsetValue(position != null ? position.positionInRoot() : 9205357640488583168L);
        }
    }
}
