package cn.jaldavo.android.scan.zbar;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 一个解码结果。结果按编号登记，编号 0 表示没有下一个
 */
public class Symbol {

    public static final int NONE = 0;
    public static final int EAN8 = 8;
    public static final int UPCE = 9;
    public static final int UPCA = 12;
    public static final int EAN13 = 13;
    public static final int I25 = 25;
    public static final int CODABAR = 38;
    public static final int CODE39 = 39;
    public static final int PDF417 = 57;
    public static final int QRCODE = 64;
    public static final int CODE93 = 93;
    public static final int CODE128 = 128;

    private static final Map<Long, Symbol> REGISTRY = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final int type;
    private final byte[] data;
    private long next;

    Symbol(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    Symbol(long peer) {
        Symbol s = REGISTRY.get(peer);
        this.type = s == null ? NONE : s.type;
        this.data = s == null ? null : s.data;
        this.next = s == null ? 0 : s.next;
    }

    static long register(Symbol symbol) {
        long id = NEXT_ID.getAndIncrement();
        REGISTRY.put(id, symbol);
        return id;
    }

    static void release(long id) {
        while (id != 0) {
            Symbol s = REGISTRY.remove(id);
            id = s == null ? 0 : s.next;
        }
    }

    void setNext(long next) {
        this.next = next;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public byte[] getDataBytes() {
        return data;
    }

    long next() {
        return next;
    }
}
