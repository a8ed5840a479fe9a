package unnamed;

// PLACEHOLDER (kotlin)
public class EntryFormatter {
}
