// Stand-in for the courier IM SDK (outside code, not served): one page of received red packets with the totals.
package com.milavan.wireless.im.ui.packet.pickup.record;

import java.io.Serializable;
import java.util.ArrayList;

public class RedPacketPickupRecord implements Serializable {
    public boolean end;
    public String totalAmount;
    public String avatarUrl;
    public int receivedCount;
    public ArrayList<RedPacketPickupRecordItem> records;
}
