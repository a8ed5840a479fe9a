package unnamed;

// Same as RelayClient (the view model's name for it).
public final class ReserveRelay {
    public static void close() {
        RelayClient.INSTANCE.close();
    }
}
