// Stand-in for AlertView 1.0.x (saiwu-bigkoo/Android-AlertView): not served.
package com.bigkoo.alertview;

/**
 * o is the AlertView; position counts the destructive items first, then the others; the cancel
 * button gives {@link AlertView#CANCELPOSITION} (-1).
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
