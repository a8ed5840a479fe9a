package unnamed;

// Stand-in for ZXing's rss.expanded.decoders.AbstractExpandedDecoder (outside code).
public abstract class BarcodeBuilder {
    public final Modulus information;
    public final ModularMath b;

    /**
     * Lacks ZXing's abstract parseInformation and static createDecoder.
     */
    public BarcodeBuilder(Modulus information) {
        this.information = information;
        this.b = new ModularMath(information);
    }
}
