package unnamed;

// PLACEHOLDER (app)
public class DownloadPaused {
}
