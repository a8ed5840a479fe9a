package unnamed;

// Stand-in for com.google.zxing.BarcodeFormat (outside code): the formats this app's readers give.
public enum BarcodeFormat {
    EAN_8, EAN_13, QR_CODE, UPC_A, UPC_E
}
