// Stand-in for ConvenientBanner 2.1.x (saiwu-bigkoo/Android-ConvenientBanner): not served.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
