// Stand-in for Luban's top.zibin.luban.OnCompressListener (not served by any registry); all calls arrive
// on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
