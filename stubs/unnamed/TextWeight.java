package unnamed;

// Stand-in for Compose UI's FontWeight (outside code); FontWeights is the one definition.
public interface TextWeight {
    TextWeight bold = FontWeights.BOLD;
    TextWeight semiBold = FontWeights.SEMI_BOLD;
}
