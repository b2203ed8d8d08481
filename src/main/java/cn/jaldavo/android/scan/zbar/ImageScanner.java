package cn.jaldavo.android.scan.zbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 条码扫描器（以 zxing 解码）：setConfig(码制, 0, 1) 启用码制，码制 0 表示全部
 */
public class ImageScanner {

    private static final int CFG_ENABLE = 0;

    private final Set<Integer> enabled = new HashSet<>();
    private long results;

    public void setConfig(int symbology, int config, int value) {
        if (config != CFG_ENABLE) {
            return;
        }
        if (symbology == Symbol.NONE) {
            if (value == 0) {
                enabled.clear();
            } else {
                for (int type : new int[]{Symbol.EAN8, Symbol.UPCE, Symbol.UPCA, Symbol.EAN13, Symbol.I25, Symbol.CODABAR,
                        Symbol.CODE39, Symbol.PDF417, Symbol.QRCODE, Symbol.CODE93, Symbol.CODE128}) {
                    enabled.add(type);
                }
            }
            return;
        }
        if (value != 0) {
            enabled.add(symbology);
        } else {
            enabled.remove(symbology);
        }
    }

    /**
     * @return 解出的结果数，0 为未解出
     */
    public int scanImage(Image image) {
        Symbol.release(results);
        results = 0;
        if (image.getData() == null || enabled.isEmpty()) {
            return 0;
        }
        int[] crop = image.getCrop();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getData(), image.getWidth(), image.getHeight(),
                crop[0], crop[1], crop[2], crop[3], false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats());
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            Symbol symbol = new Symbol(typeOf(result.getBarcodeFormat()), result.getText().getBytes(StandardCharsets.UTF_8));
            results = Symbol.register(symbol);
            return 1;
        } catch (NotFoundException e) {
            return 0;
        } finally {
            reader.reset();
        }
    }

    public SymbolSet getResults() {
        return new SymbolSet(results);
    }

    private List<BarcodeFormat> formats() {
        List<BarcodeFormat> list = new ArrayList<>();
        for (int type : enabled) {
            BarcodeFormat format = formatOf(type);
            if (format != null) {
                list.add(format);
            }
        }
        return list;
    }

    private static BarcodeFormat formatOf(int type) {
        switch (type) {
            case Symbol.EAN8:
                return BarcodeFormat.EAN_8;
            case Symbol.UPCE:
                return BarcodeFormat.UPC_E;
            case Symbol.UPCA:
                return BarcodeFormat.UPC_A;
            case Symbol.EAN13:
                return BarcodeFormat.EAN_13;
            case Symbol.I25:
                return BarcodeFormat.ITF;
            case Symbol.CODABAR:
                return BarcodeFormat.CODABAR;
            case Symbol.CODE39:
                return BarcodeFormat.CODE_39;
            case Symbol.PDF417:
                return BarcodeFormat.PDF_417;
            case Symbol.QRCODE:
                return BarcodeFormat.QR_CODE;
            case Symbol.CODE93:
                return BarcodeFormat.CODE_93;
            case Symbol.CODE128:
                return BarcodeFormat.CODE_128;
            default:
                return null;
        }
    }

    private static int typeOf(BarcodeFormat format) {
        for (int type : new int[]{Symbol.EAN8, Symbol.UPCE, Symbol.UPCA, Symbol.EAN13, Symbol.I25, Symbol.CODABAR,
                Symbol.CODE39, Symbol.PDF417, Symbol.QRCODE, Symbol.CODE93, Symbol.CODE128}) {
            if (formatOf(type) == format) {
                return type;
            }
        }
        return Symbol.NONE;
    }
}
