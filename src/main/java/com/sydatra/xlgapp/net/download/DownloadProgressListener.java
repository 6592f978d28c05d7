package com.sydatra.xlgapp.net.download;

/**
 * Receives download progress: read bytes out of count, with done marking completion.
 */
public interface DownloadProgressListener {

    /**
     * @param read          当前已读取的数据（已下载的数据）
     * @param count         文件总大小
     * @param done          是否下载完成
     */
    void update(long read, long count, boolean done);

}
