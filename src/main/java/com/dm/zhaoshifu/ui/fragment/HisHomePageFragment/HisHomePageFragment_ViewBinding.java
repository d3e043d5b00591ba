/*
 * Binds the fragment's view fields: the constructor looks up each view id in the source through
 * the finder and assigns it to the matching field, and unbind clears every one of those fields
 * again. A binding instance holds its target until unbind runs, and unbind can succeed only once.
 */
package com.dm.zhaoshifu.ui.fragment.HisHomePageFragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.NoScrollListView;

public class HisHomePageFragment_ViewBinding<T extends HisHomePageFragment> implements Unbinder {
  /**
   * Held so unbind can reach the same fragment; unbind sets it to null to mark the binding as
   * cleared.
   */
  protected T target;

  public HisHomePageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist in source and to match the given class, and the
    // quoted string names the field in the error raised when it does not. A layout missing any of
    // these twenty-one ids therefore fails here instead of later inside the fragment.
    target.his_fragment_price = finder.findRequiredViewAsType(source, R.id.his_fragment_price, "field 'his_fragment_price'", TextView.class);
    target.tv_home_hot_vioce = finder.findRequiredViewAsType(source, R.id.tv_home_hot_vioce, "field 'tv_home_hot_vioce'", TextView.class);
    target.his_fragment_count = finder.findRequiredViewAsType(source, R.id.his_fragment_count, "field 'his_fragment_count'", TextView.class);
    target.his_fragment_service_time = finder.findRequiredViewAsType(source, R.id.his_fragment_service_time, "field 'his_fragment_service_time'", TextView.class);
    target.his_fragment_service_info = finder.findRequiredViewAsType(source, R.id.his_fragment_service_info, "field 'his_fragment_service_info'", TextView.class);
    target.tv_sum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tv_sum'", TextView.class);
    target.tv_skill = finder.findRequiredViewAsType(source, R.id.tv_skill, "field 'tv_skill'", TextView.class);
    target.tv_accuracy = finder.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_attitude = finder.findRequiredViewAsType(source, R.id.tv_attitude, "field 'tv_attitude'", TextView.class);
    target.tv_no_comment = finder.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tv_no_comment'", TextView.class);
    target.rb_sum = finder.findRequiredViewAsType(source, R.id.rb_sum, "field 'rb_sum'", RatingBar.class);
    target.rb_skill = finder.findRequiredViewAsType(source, R.id.rb_skill, "field 'rb_skill'", RatingBar.class);
    target.rb_accuracy = finder.findRequiredViewAsType(source, R.id.rb_accuracy, "field 'rb_accuracy'", RatingBar.class);
    target.rb_attitude = finder.findRequiredViewAsType(source, R.id.rb_attitude, "field 'rb_attitude'", RatingBar.class);
    target.iv_home_hot_vioce_img = finder.findRequiredViewAsType(source, R.id.iv_home_hot_vioce_img, "field 'iv_home_hot_vioce_img'", ImageView.class);
    target.vioce_layout = finder.findRequiredViewAsType(source, R.id.vioce_layout, "field 'vioce_layout'", LinearLayout.class);
    target.iv_skill_1 = finder.findRequiredViewAsType(source, R.id.iv_skill_1, "field 'iv_skill_1'", ImageView.class);
    target.iv_skill_2 = finder.findRequiredViewAsType(source, R.id.iv_skill_2, "field 'iv_skill_2'", ImageView.class);
    target.iv_skill_3 = finder.findRequiredViewAsType(source, R.id.iv_skill_3, "field 'iv_skill_3'", ImageView.class);
    target.ll_photo = finder.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    target.lv_fragment_home_page = finder.findRequiredViewAsType(source, R.id.lv_fragment_home_page, "field 'lv_fragment_home_page'", NoScrollListView.class);
  }

  /**
   * Nulling the fields lets the fragment drop its references to the views; after this, any use of
   * those fields in the fragment meets null.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.his_fragment_price = null;
    target.tv_home_hot_vioce = null;
    target.his_fragment_count = null;
    target.his_fragment_service_time = null;
    target.his_fragment_service_info = null;
    target.tv_sum = null;
    target.tv_skill = null;
    target.tv_accuracy = null;
    target.tv_attitude = null;
    target.tv_no_comment = null;
    target.rb_sum = null;
    target.rb_skill = null;
    target.rb_accuracy = null;
    target.rb_attitude = null;
    target.iv_home_hot_vioce_img = null;
    target.vioce_layout = null;
    target.iv_skill_1 = null;
    target.iv_skill_2 = null;
    target.iv_skill_3 = null;
    target.ll_photo = null;
    target.lv_fragment_home_page = null;

    // Clearing target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
