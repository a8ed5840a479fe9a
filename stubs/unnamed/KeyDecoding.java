package unnamed;

// Stand-in for a bundled Base64 decoder (outside code); same as Base64Codec.
public final class KeyDecoding extends Base64Codec {
    private KeyDecoding() {}
}
