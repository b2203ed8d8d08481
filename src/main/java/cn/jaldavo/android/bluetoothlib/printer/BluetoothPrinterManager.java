/*
 * Process-wide registry of printer factories keyed by model-name prefix, plus the current
 * connection state that BluetoothHelper's receiver sets and clears. Lookups match a device name
 * against registered names with startsWith, so one registration covers every model whose name
 * begins with it. A single-thread executor is shared for print work.
 */
package cn.jaldavo.android.bluetoothlib.printer;

import cn.jaldavo.android.bluetoothlib.printer.bluetoothprotocol.CNCPrinterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝牙打印机的管理类
 */

public class BluetoothPrinterManager {
    private static BluetoothPrinterManager printerManager;
    /**
     * Both maps use the same model names as keys; registerPrinter and unregisterPrinter update
     * them together.
     */
    private HashMap<String, CNCPrinterFactory> printerFactories = new HashMap<>();
    private HashMap<String, Integer> name2Type = new HashMap<>();
    private CNCPrinterFactory selectedPrinterFactory;
    /**
     * One worker thread, so submitted print tasks run one at a time in submission order.
     */
    private ExecutorService printPool = Executors.newSingleThreadExecutor();

    private boolean isConnected = false;
    private String connectedName = "";
    private String connectedAddress = "";

    private BluetoothPrinterManager() {
    }

    public synchronized static BluetoothPrinterManager getInstance() {
        if (printerManager == null) {
            printerManager = new BluetoothPrinterManager();
        }
        return printerManager;
    }

    public void registerPrinter(String printerModelName, CNCPrinterFactory printerFactory, int printerType) {
        // Null or empty names and a null factory are rejected; printerType is not checked, and
        // registering a name again overwrites both entries.
        if (printerModelName == null || printerModelName.length() < 1 || printerFactory == null) {
            throw new IllegalArgumentException("printerModelName or AbstractPrinterFactory can't be null");
        }
        printerFactories.put(printerModelName, printerFactory);
        name2Type.put(printerModelName, printerType);
    }

    public void unregisterPrinter(String printerModelName) {
        if (printerModelName == null || printerModelName.length() < 1) {
            throw new IllegalArgumentException("printerModelName  can't be empty");
        }
        printerFactories.remove(printerModelName);
        name2Type.remove(printerModelName);
    }

    /**
     * Returns the factory of the first registered name that prefixes printerModelName, or null
     * when none does; with "QR" registered, "QR-386A" yields the "QR" factory. If several names
     * match, the winner depends on HashMap iteration order.
     */
    public CNCPrinterFactory getPrinter(String printerModelName) {
        CNCPrinterFactory printerFactory = null;
        Set<String> keySet = printerFactories.keySet();
        for (String key : keySet) {
            if (printerModelName.startsWith(key)) {
                printerFactory = printerFactories.get(key);
                break;
            }
        }
        return printerFactory;
    }

    public void selectPrinterFactory(String printerModelName) {
        // May store null when no registered name matches.
        selectedPrinterFactory = getPrinter(printerModelName);
    }

    public CNCPrinterFactory getSelectedPrinterFactory() {
        return selectedPrinterFactory;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(String name, String address) {
        isConnected = true;
        connectedName = name;
        connectedAddress = address;
    }

    public void setDisconnected() {
        isConnected = false;
        connectedName = "";
        connectedAddress = "";
    }


    public Set<String> getRegisterDevices() {
        // A live view of the factory map's keys, not a copy.
        return printerFactories.keySet();
    }

    /**
     * Both fields are empty strings while disconnected.
     */
    public JSONObject getConnectedDevice() {
        JSONObject object = new JSONObject();
        try {
            object.put("address", connectedAddress);
            object.put("name", connectedName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public int getPrinterType() {
        // Stays 0 when no prefix matches; while disconnected connectedName is "", which only an
        // empty key could prefix, and registerPrinter rejects empty names.
        int type = 0;
        for (Map.Entry<String, Integer> next : name2Type.entrySet()) {
            String deviceName = next.getKey();
            if (connectedName.startsWith(deviceName)) {
                type = next.getValue();
                break;
            }
        }
        return type;
    }

    public ExecutorService getPrintPool() {
        return printPool;
    }

    public boolean isRegistered() {
        return printerFactories.size() > 0;
    }
}
