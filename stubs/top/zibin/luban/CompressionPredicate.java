// Stand-in for Luban (outside code, not served): decides whether a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
