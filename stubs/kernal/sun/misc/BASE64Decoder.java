// Stand-in for a repackaged sun.misc Base64 decoder (outside code, not served): decodes Base64 text, skipping line breaks.
package kernal.sun.misc;

import java.io.IOException;

public class BASE64Decoder {
    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return java.util.Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
