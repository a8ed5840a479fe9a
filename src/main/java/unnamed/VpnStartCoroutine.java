package unnamed;

// PLACEHOLDER (app)
public class VpnStartCoroutine {
}
