/*
 * Looks up the six views DynamicsActivity uses in the source and assigns them to its fields. On
 * unbind, it sets all six fields and its own target reference back to null.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.NoScrollListView;
import com.dm.zhaoshifu.widgets.RoundImageView;

public class DynamicsActivity_ViewBinding<T extends DynamicsActivity> implements Unbinder {
  protected T target;

  public DynamicsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails at bind
    // time rather than later at first use.
    target.tv_middle = finder.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.lv_dynamics = finder.findRequiredViewAsType(source, R.id.lv_dynamics, "field 'lv_dynamics'", NoScrollListView.class);
    target.rv_dynamics_icon = finder.findRequiredViewAsType(source, R.id.rv_dynamics_icon, "field 'rv_dynamics_icon'", RoundImageView.class);
    target.tv_dynamics_name = finder.findRequiredViewAsType(source, R.id.tv_dynamics_name, "field 'tv_dynamics_name'", TextView.class);
    target.img_camera = finder.findRequiredViewAsType(source, R.id.img_camera, "field 'img_camera'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of this method, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_middle = null;
    target.tv_right = null;
    target.lv_dynamics = null;
    target.rv_dynamics_icon = null;
    target.tv_dynamics_name = null;
    target.img_camera = null;

    this.target = null;
  }
}
