/*
 * Binds MainActivity's two RadioGroup fields, rgMainTabs and rgMainPages, to views found by id
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. unbind may run only once, since a second call finds target
 * already null and throws.
 */
package com.sydatra.xlgapp.alluis;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rgMainTabs = Utils.findRequiredViewAsType(source, R.id.rg_main_tabs, "field 'rgMainTabs'", RadioGroup.class);
    target.rgMainPages = Utils.findRequiredViewAsType(source, R.id.rg_main_pages, "field 'rgMainPages'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMainTabs = null;
    target.rgMainPages = null;
  }
}
