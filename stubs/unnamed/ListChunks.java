package unnamed;

// PLACEHOLDER (kotlin)
public class ListChunks {
}
