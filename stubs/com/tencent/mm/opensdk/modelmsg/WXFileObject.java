// Stand-in for the WeChat open SDK (outside code, not served): a file to send.
package com.tencent.mm.opensdk.modelmsg;

public class WXFileObject implements WXMediaMessage.IMediaObject {
    public byte[] fileData;
    public String filePath;
}
