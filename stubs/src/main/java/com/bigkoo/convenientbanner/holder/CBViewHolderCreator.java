// Stand-in for ConvenientBanner 2.1.x (saiwu-bigkoo/Android-ConvenientBanner): not served.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Makes the page holders: getLayoutId() is inflated, then createHolder(itemView) wraps it.
 */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
