// Stand-in for the HPRT A300 printer SDK (outside code, not served): a printer that opens, reports ready and records every command it is sent.
package HPRTAndroidSDKA300;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class HPRTPrinterHelper {

    private static final List<String> SENT = new ArrayList<>();
    private static String port;

    public static synchronized List<String> getSent() {
        return new ArrayList<>(SENT);
    }

    private static synchronized int record(String command) {
        SENT.add(command);
        return 0;
    }

    public static synchronized int PortOpen(String portSetting) throws Exception {
        port = portSetting;
        SENT.add("PortOpen " + portSetting);
        return 0;
    }

    public static synchronized boolean PortClose() throws Exception {
        SENT.add("PortClose " + port);
        port = null;
        return true;
    }

    public static int getstatus() throws Exception {
        return 0;
    }

    public static int Expanded(String x, String y, Bitmap bitmap, int type) throws Exception {
        return record("Expanded " + x + "," + y + " " + (bitmap == null ? "null" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }

    public static int printText(String text) throws Exception {
        return record(text);
    }

    public static int Form() throws Exception {
        return record("FORM");
    }

    public static int Print() throws Exception {
        return record("PRINT");
    }
}
