package unnamed;

// PLACEHOLDER (android-platform-helper)
public class NotificationChannels {
}
