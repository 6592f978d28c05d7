// Stand-in for PhotoView 2.x (chrisbanes/PhotoView, JitPack only): not served.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x, y: where the photo was tapped, as a share (0..1) of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
