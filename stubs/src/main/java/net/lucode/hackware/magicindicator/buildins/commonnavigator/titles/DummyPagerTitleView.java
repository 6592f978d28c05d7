// Stand-in for MagicIndicator 1.x (hackware1993/MagicIndicator): not served.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * An empty title (only its slot counts, e.g. for a page indicator bar).
 */
public class DummyPagerTitleView extends View implements IPagerTitleView {
    public DummyPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
