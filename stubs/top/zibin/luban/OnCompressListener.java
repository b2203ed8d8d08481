// Stand-in for Luban (outside code, not served): compression callbacks.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
