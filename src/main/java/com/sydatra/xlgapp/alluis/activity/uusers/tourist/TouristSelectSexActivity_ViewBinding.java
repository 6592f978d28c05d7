package com.sydatra.xlgapp.alluis.activity.uusers.tourist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydatra.xlgapp.R;

public class TouristSelectSexActivity_ViewBinding implements Unbinder {
  private TouristSelectSexActivity target;

  private View viewIvBack;

  private View viewLlBoySex;

  private View viewLlGrilSex;

  private View viewLlNext;

  public TouristSelectSexActivity_ViewBinding(TouristSelectSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TouristSelectSexActivity_ViewBinding(final TouristSelectSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy_sex, "field 'llBoySex' and method 'onViewClicked'");
    target.llBoySex = Utils.castView(view, R.id.ll_boy_sex, "field 'llBoySex'", LinearLayout.class);
    viewLlBoySex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSexBoy = Utils.findRequiredViewAsType(source, R.id.tv_sex_boy, "field 'tvSexBoy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gril_sex, "field 'llGrilSex' and method 'onViewClicked'");
    target.llGrilSex = Utils.castView(view, R.id.ll_gril_sex, "field 'llGrilSex'", LinearLayout.class);
    viewLlGrilSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSexGirl = Utils.findRequiredViewAsType(source, R.id.tv_sex_girl, "field 'tvSexGirl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    viewLlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TouristSelectSexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.llBoySex = null;
    target.tvSexBoy = null;
    target.llGrilSex = null;
    target.tvSexGirl = null;
    target.llNext = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlBoySex.setOnClickListener(null);
    viewLlBoySex = null;
    viewLlGrilSex.setOnClickListener(null);
    viewLlGrilSex = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
  }
}
