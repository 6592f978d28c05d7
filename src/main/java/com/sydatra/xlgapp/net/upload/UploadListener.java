/*
 * Callback that receives upload progress as bytes written so far and the total content length.
 */
package com.sydatra.xlgapp.net.upload;

public interface UploadListener {


    void onRequestProgress(long bytesWritten, long contentLength);
}
