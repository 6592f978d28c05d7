// Stand-in for Tiny (Sunzxyong/Tiny image compressor): not served.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
