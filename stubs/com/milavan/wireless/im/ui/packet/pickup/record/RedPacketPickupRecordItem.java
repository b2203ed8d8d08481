// Stand-in for the courier IM SDK (outside code, not served): one received red packet in the records list.
package com.milavan.wireless.im.ui.packet.pickup.record;

import java.io.Serializable;

public class RedPacketPickupRecordItem implements Serializable {
    public String amount;
    public long clusterId;
    public String sendDate;
    public int status;
    public String title;
}
