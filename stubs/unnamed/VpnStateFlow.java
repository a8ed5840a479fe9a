package unnamed;

// PLACEHOLDER (coroutines)
public class VpnStateFlow {
}
