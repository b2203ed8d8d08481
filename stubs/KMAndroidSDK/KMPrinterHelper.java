// Stand-in for the KM printer SDK (outside code, not served): a printer that opens, reports ready and records every command it is sent.
package KMAndroidSDK;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class KMPrinterHelper {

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

    private static int status;

    /** The status the printer reports next (0 ready, 2 no paper, 6 cover open), as a run sets it. */
    public static synchronized void setStatus(int printerStatus) {
        status = printerStatus;
    }

    public static synchronized int getstatus() throws Exception {
        return status;
    }

    public static int Expanded(String x, String y, Bitmap bitmap, byte type) throws Exception {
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
