// Stand-in for Luban (outside code, not served): names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
