// Stand-in for barcodescanner-zbar (outside code, not served): barcode formats by id and name.
package me.dm7.barcodescanner.zbar;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BarcodeFormat {
    public static final BarcodeFormat CODABAR = new BarcodeFormat(38, "CODABAR");
    public static final BarcodeFormat CODE39 = new BarcodeFormat(39, "CODE39");
    public static final BarcodeFormat QRCODE = new BarcodeFormat(64, "QRCODE");
    public static final BarcodeFormat CODE93 = new BarcodeFormat(93, "CODE93");
    public static final BarcodeFormat CODE128 = new BarcodeFormat(128, "CODE128");
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(CODABAR, CODE39, QRCODE, CODE93, CODE128));

    private final int id;
    private final String name;

    public BarcodeFormat(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
