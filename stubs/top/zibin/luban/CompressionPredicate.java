// Stand-in for Luban's top.zibin.luban.CompressionPredicate (not served by any registry): true = compress
// this path, false = hand back the original file.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
