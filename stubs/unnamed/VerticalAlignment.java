package unnamed;

// Stand-in for Compose UI's BiasAlignment.Vertical (outside code); same shape as HorizontalAlignment.
public class VerticalAlignment extends HorizontalAlignment {
    public VerticalAlignment(float bias) {
        super(bias);
    }
}
