// Stand-in for the CDSS ORM (outside code, not served): where the store lives (the app context, given by the IM engine's init) and
// whose rows it writes (DORADO_USER_ID).
package com.milavan.wireless.cdss;

import android.content.Context;

public class CDSSContext {
    public static Context context;
    public static String userId;
}
