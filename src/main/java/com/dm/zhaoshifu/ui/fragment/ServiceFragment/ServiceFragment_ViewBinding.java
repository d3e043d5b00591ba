/*
 * Wires a ServiceFragment's view fields to the views of its layout, and later detaches them. The
 * constructor looks up each id in the given source through Butter Knife's Finder and stores the
 * cast view in the matching field of the target. unbind sets the same fields back to null and
 * drops the target. The constructor has to run before unbind, and unbind can succeed only once per
 * instance, because a second call finds no target and throws.
 */
package com.dm.zhaoshifu.ui.fragment.ServiceFragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;

/**
 * Generic over T, so the same binding also serves subclasses of ServiceFragment; the fields it
 * writes must be reachable from this package, which Java requires for the direct assignments
 * below.
 */
public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * source is the object the Finder searches, such as the inflated root view. Every lookup is
   * required, so a layout that lacks any of these ids, or holds a view of another type under one,
   * makes construction throw. The exception message names the field from the quoted description
   * string.
   */
  public ServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order, so if one id is missing, the fields assigned before it stay set
    // on the target and the rest stay unset.
    target.choose_default_layout = finder.findRequiredViewAsType(source, R.id.choose_default_layout, "field 'choose_default_layout'", LinearLayout.class);
    target.choose_nearby_layout = finder.findRequiredViewAsType(source, R.id.choose_nearby_layout, "field 'choose_nearby_layout'", LinearLayout.class);
    target.choose_kmnearby_layout = finder.findRequiredViewAsType(source, R.id.choose_kmnearby_layout, "field 'choose_kmnearby_layout'", LinearLayout.class);
    target.choose_hot_layout = finder.findRequiredViewAsType(source, R.id.choose_hot_layout, "field 'choose_hot_layout'", LinearLayout.class);
    target.choose_pass_layout = finder.findRequiredViewAsType(source, R.id.choose_pass_layout, "field 'choose_pass_layout'", LinearLayout.class);
    target.choose_layout = finder.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", LinearLayout.class);
    target.choose_screen_layout = finder.findRequiredViewAsType(source, R.id.choose_screen_layout, "field 'choose_screen_layout'", LinearLayout.class);
    target.screen_layout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = finder.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.search_area = finder.findRequiredViewAsType(source, R.id.search_area, "field 'search_area'", LinearLayout.class);
    target.tv_default = finder.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_nearby = finder.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tv_nearby'", TextView.class);
    target.tv_kmnearby = finder.findRequiredViewAsType(source, R.id.tv_kmnearby, "field 'tv_kmnearby'", TextView.class);
    target.tv_hot = finder.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_intelligent_sorting = finder.findRequiredViewAsType(source, R.id.tv_intelligent_sorting, "field 'tv_intelligent_sorting'", TextView.class);
    target.tv_screen = finder.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
    target.tv_screen_clear_pop = finder.findRequiredViewAsType(source, R.id.tv_screen_clear_pop, "field 'tv_screen_clear_pop'", TextView.class);
    target.tv_clear_pop = finder.findRequiredViewAsType(source, R.id.tv_clear_pop, "field 'tv_clear_pop'", TextView.class);
    target.tv_screen_sure = finder.findRequiredViewAsType(source, R.id.tv_screen_sure, "field 'tv_screen_sure'", TextView.class);
    target.tv_screen_reset = finder.findRequiredViewAsType(source, R.id.tv_screen_reset, "field 'tv_screen_reset'", TextView.class);
    target.im_default = finder.findRequiredViewAsType(source, R.id.im_default, "field 'im_default'", ImageView.class);
    target.iv_nearby = finder.findRequiredViewAsType(source, R.id.iv_nearby, "field 'iv_nearby'", ImageView.class);
    target.iv_kmnearby = finder.findRequiredViewAsType(source, R.id.iv_kmnearby, "field 'iv_kmnearby'", ImageView.class);
    target.iv_hot = finder.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.iv_search_right = finder.findRequiredViewAsType(source, R.id.iv_search_right, "field 'iv_search_right'", ImageView.class);
    target.iv_search_left = finder.findRequiredViewAsType(source, R.id.iv_search_left, "field 'iv_search_left'", ImageView.class);
    // include is looked up without a type, so it stays a plain View and any view class under that
    // id is accepted.
    target.include = finder.findRequiredView(source, R.id.include, "field 'include'");
    target.rg_gender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rg_ok = finder.findRequiredViewAsType(source, R.id.rg_ok, "field 'rg_ok'", RadioGroup.class);
    target.rg_km = finder.findRequiredViewAsType(source, R.id.rg_km, "field 'rg_km'", RadioGroup.class);
    target.tv_intelligent_area = finder.findRequiredViewAsType(source, R.id.tv_intelligent_area, "field 'tv_intelligent_area'", TextView.class);
    target.choose_area_layout = finder.findRequiredViewAsType(source, R.id.choose_area_layout, "field 'choose_area_layout'", LinearLayout.class);
    target.iv_search_area = finder.findRequiredViewAsType(source, R.id.iv_search_area, "field 'iv_search_area'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local, so the null check and all the clearing below work on one reference.
    T target = this.target;
    // After the first unbind, target is null, so a second call fails fast here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor sets is cleared here, so the fragment keeps no references to the
    // old view tree. A field added to the constructor needs a matching line in this list.
    target.choose_default_layout = null;
    target.choose_nearby_layout = null;
    target.choose_kmnearby_layout = null;
    target.choose_hot_layout = null;
    target.choose_pass_layout = null;
    target.choose_layout = null;
    target.choose_screen_layout = null;
    target.screen_layout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.search_area = null;
    target.tv_default = null;
    target.tv_nearby = null;
    target.tv_kmnearby = null;
    target.tv_hot = null;
    target.tv_intelligent_sorting = null;
    target.tv_screen = null;
    target.tv_screen_clear_pop = null;
    target.tv_clear_pop = null;
    target.tv_screen_sure = null;
    target.tv_screen_reset = null;
    target.im_default = null;
    target.iv_nearby = null;
    target.iv_kmnearby = null;
    target.iv_hot = null;
    target.iv_search_right = null;
    target.iv_search_left = null;
    target.include = null;
    target.rg_gender = null;
    target.rg_ok = null;
    target.rg_km = null;
    target.tv_intelligent_area = null;
    target.choose_area_layout = null;
    target.iv_search_area = null;

    // Clearing the reference last is what makes a later unbind hit the check above.
    this.target = null;
  }
}
