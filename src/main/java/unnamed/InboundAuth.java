package unnamed;

// PLACEHOLDER (app)
public class InboundAuth {
}
