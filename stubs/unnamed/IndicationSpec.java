package unnamed;

// Stand-in for Compose foundation's IndicationNodeFactory (outside code).
public interface IndicationSpec {
}
