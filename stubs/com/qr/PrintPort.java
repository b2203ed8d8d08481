// Stand-in for the QiRui printer SDK (outside code, not served): a Bluetooth printer port that connects, records every command block it is sent and answers a status query (READSTA) with paper present and idle.
package com.qr;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PrintPort {

    private static final List<byte[]> SENT = new ArrayList<>();

    private String address;
    private byte[] pendingReply;

    public static synchronized List<byte[]> getSent() {
        return new ArrayList<>(SENT);
    }

    public boolean connect(String macAddress) {
        address = macAddress;
        return macAddress != null;
    }

    public boolean disconnect() {
        address = null;
        return true;
    }

    public boolean portSendCmd(byte[] cmd) {
        if (address == null || cmd == null) {
            return false;
        }
        synchronized (PrintPort.class) {
            SENT.add(cmd.clone());
        }
        try {
            if (new String(cmd, "gb2312").startsWith("READSTA")) {
                pendingReply = "STA 0 PAPER WAITPICK IDLE CUTEROK".getBytes("gb2312");
            }
        } catch (UnsupportedEncodingException ignored) {
            // gb2312 is always present
        }
        return true;
    }

    public boolean portSendCmd(ArrayList<byte[]> cmds) {
        boolean ok = true;
        for (byte[] cmd : cmds) {
            ok &= portSendCmd(cmd);
        }
        return ok;
    }

    public byte[] read(int timeoutMs) throws IOException {
        if (address == null) {
            throw new IOException("port not connected");
        }
        byte[] reply = pendingReply;
        pendingReply = null;
        return reply;
    }
}
