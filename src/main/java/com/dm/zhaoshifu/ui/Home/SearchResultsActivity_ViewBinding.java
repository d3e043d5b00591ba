/*
 * Binds the views of a search results screen into fields of its activity and releases them again.
 * The constructor looks up each view id in the source through the Finder, casts it to the expected
 * widget type and stores it in the matching field of the target. The description string names the
 * field in the error raised when a required view is absent or of another type. unbind() nulls
 * those same fields and then drops the target, so a binding can be cleared only once. The two
 * methods must list the same fields so that nothing bound survives unbind.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Generic over subtypes of SearchResultsActivity so one binding serves the activity and any
 * subclass, since every field is assigned through the T reference.
 */
public class SearchResultsActivity_ViewBinding<T extends SearchResultsActivity> implements Unbinder {
  /**
   * Activity being bound; it is null after unbind, which is the state unbind checks to reject a
   * second call.
   */
  protected T target;

  /**
   * Every lookup here is required, so the constructor fails at the first absent id rather than
   * leaving a field null.
   */
  public SearchResultsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The pull-to-refresh list is bound as its library type, so the activity can reach its refresh
    // features through this field without a cast.
    target.lv_homehot = finder.findRequiredViewAsType(source, R.id.lv_homehot, "field 'lv_homehot'", PullToRefreshListView.class);
    target.search_type = finder.findRequiredViewAsType(source, R.id.search_type, "field 'search_type'", TextView.class);
    // search_edit is bound as a TextView, so only TextView methods are available through this
    // field, whatever TextView subclass the layout uses.
    target.search_edit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", TextView.class);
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
    target.iv_search_left = finder.findRequiredViewAsType(source, R.id.iv_search_left, "field 'iv_search_left'", ImageView.class);
    target.iv_search_right = finder.findRequiredViewAsType(source, R.id.iv_search_right, "field 'iv_search_right'", ImageView.class);
    // The three RadioGroups are found like the other views; any listeners on them are set by the
    // activity, not here.
    target.rg_gender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rg_ok = finder.findRequiredViewAsType(source, R.id.rg_ok, "field 'rg_ok'", RadioGroup.class);
    target.rg_km = finder.findRequiredViewAsType(source, R.id.rg_km, "field 'rg_km'", RadioGroup.class);
    target.tv_intelligent_area = finder.findRequiredViewAsType(source, R.id.tv_intelligent_area, "field 'tv_intelligent_area'", TextView.class);
    target.choose_area_layout = finder.findRequiredViewAsType(source, R.id.choose_area_layout, "field 'choose_area_layout'", LinearLayout.class);
    target.search_area = finder.findRequiredViewAsType(source, R.id.search_area, "field 'search_area'", LinearLayout.class);
    target.iv_search_area = finder.findRequiredViewAsType(source, R.id.iv_search_area, "field 'iv_search_area'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first so the null check and the clearing below act on the same
    // reference.
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views and their layout be collected while the activity object
    // lives on, and makes any later use of a field fail fast with a NullPointerException.
    target.lv_homehot = null;
    target.search_type = null;
    target.search_edit = null;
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
    target.iv_search_left = null;
    target.iv_search_right = null;
    target.rg_gender = null;
    target.rg_ok = null;
    target.rg_km = null;
    target.tv_intelligent_area = null;
    target.choose_area_layout = null;
    target.search_area = null;
    target.iv_search_area = null;

    // Clearing the target last is what marks this binding as spent for the check above.
    this.target = null;
  }
}
