/*
 * Looks up each view the home screen layout needs by resource id, casts it to the expected widget
 * type and stores it straight into a field of the HomeFragment, then nulls those same fields on
 * request. The constructor does all lookups eagerly, in one pass, through the Finder, which
 * resolves ids against the source object given by the caller. The binding keeps only the target
 * reference as shared state. unbind must come after construction and at most once: it clears every
 * field set in the constructor and then drops the target, so a second call throws. Adding a view
 * means adding matching lines in both the constructor and unbind.
 */
package com.dm.zhaoshifu.ui.fragment.HomeFragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.NoScrollGridView;
import com.dm.zhaoshifu.widgets.NoScrollListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * The type parameter lets the same binding serve HomeFragment subclasses; each field written below
 * must be reachable from this package, so the fragment's bound fields cannot be private.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * source is the object ids are resolved in, passed unchanged to every Finder call; target is
   * stored first so it is set before any lookup can fail.
   */
  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id has no view or the view is not
    // of the given class, and the quoted field name goes into that message. A failure partway
    // leaves the earlier fields assigned and the later ones untouched, and no binding is returned.
    target.search_edit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", TextView.class);
    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.dynamics_layout = finder.findRequiredViewAsType(source, R.id.dynamics_layout, "field 'dynamics_layout'", LinearLayout.class);
    target.home_screen_layout = finder.findRequiredViewAsType(source, R.id.home_screen_layout, "field 'home_screen_layout'", LinearLayout.class);
    target.screen_layout_bottom = finder.findRequiredViewAsType(source, R.id.screen_layout_bottom, "field 'screen_layout_bottom'", LinearLayout.class);
    target.layout_layout = finder.findRequiredViewAsType(source, R.id.layout_layout, "field 'layout_layout'", LinearLayout.class);
    target.choose_pass_layout = finder.findRequiredViewAsType(source, R.id.choose_pass_layout, "field 'choose_pass_layout'", LinearLayout.class);
    target.choose_layout = finder.findRequiredViewAsType(source, R.id.choose_layout, "field 'choose_layout'", LinearLayout.class);
    target.choose_screen_layout = finder.findRequiredViewAsType(source, R.id.choose_screen_layout, "field 'choose_screen_layout'", LinearLayout.class);
    target.screen_layout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'screen_layout'", LinearLayout.class);
    target.layout1 = finder.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = finder.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = finder.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.tv_intelligent_sorting = finder.findRequiredViewAsType(source, R.id.tv_intelligent_sorting, "field 'tv_intelligent_sorting'", TextView.class);
    target.tv_screen = finder.findRequiredViewAsType(source, R.id.tv_screen, "field 'tv_screen'", TextView.class);
    target.tv_screen_clear_pop = finder.findRequiredViewAsType(source, R.id.tv_screen_clear_pop, "field 'tv_screen_clear_pop'", TextView.class);
    target.tv_clear_pop = finder.findRequiredViewAsType(source, R.id.tv_clear_pop, "field 'tv_clear_pop'", TextView.class);
    target.tv_screen_sure = finder.findRequiredViewAsType(source, R.id.tv_screen_sure, "field 'tv_screen_sure'", TextView.class);
    target.tv_intelligent_sorting_top = finder.findRequiredViewAsType(source, R.id.tv_intelligent_sorting_top, "field 'tv_intelligent_sorting_top'", TextView.class);
    target.tv_screen_top = finder.findRequiredViewAsType(source, R.id.tv_screen_top, "field 'tv_screen_top'", TextView.class);
    target.tv_screen_reset = finder.findRequiredViewAsType(source, R.id.tv_screen_reset, "field 'tv_screen_reset'", TextView.class);
    target.choose_default_layout = finder.findRequiredViewAsType(source, R.id.choose_default_layout, "field 'choose_default_layout'", LinearLayout.class);
    target.choose_nearby_layout = finder.findRequiredViewAsType(source, R.id.choose_nearby_layout, "field 'choose_nearby_layout'", LinearLayout.class);
    target.choose_kmnearby_layout = finder.findRequiredViewAsType(source, R.id.choose_kmnearby_layout, "field 'choose_kmnearby_layout'", LinearLayout.class);
    target.choose_hot_layout = finder.findRequiredViewAsType(source, R.id.choose_hot_layout, "field 'choose_hot_layout'", LinearLayout.class);
    // The class argument, not the field's prefix, decides the cast: this id must resolve to a
    // LinearLayout, and the field must be declared to hold one.
    target.tv_intelligent_sorting_bottom = finder.findRequiredViewAsType(source, R.id.tv_intelligent_sorting_bottom, "field 'tv_intelligent_sorting_bottom'", LinearLayout.class);
    target.choose_screen_layout_bottom = finder.findRequiredViewAsType(source, R.id.choose_screen_layout_bottom, "field 'choose_screen_layout_bottom'", LinearLayout.class);
    target.home_city_layout = finder.findRequiredViewAsType(source, R.id.home_city_layout, "field 'home_city_layout'", LinearLayout.class);
    target.choose_area_layout_top = finder.findRequiredViewAsType(source, R.id.choose_area_layout_top, "field 'choose_area_layout_top'", LinearLayout.class);
    target.tv_intelligent_area_top = finder.findRequiredViewAsType(source, R.id.tv_intelligent_area_top, "field 'tv_intelligent_area_top'", TextView.class);
    target.iv_search_area_top = finder.findRequiredViewAsType(source, R.id.iv_search_area_top, "field 'iv_search_area_top'", ImageView.class);
    target.choose_area_layout_bottom = finder.findRequiredViewAsType(source, R.id.choose_area_layout_bottom, "field 'choose_area_layout_bottom'", LinearLayout.class);
    target.search_area = finder.findRequiredViewAsType(source, R.id.search_area, "field 'search_area'", LinearLayout.class);
    target.tv_intelligent_area_bottom = finder.findRequiredViewAsType(source, R.id.tv_intelligent_area_bottom, "field 'tv_intelligent_area_bottom'", TextView.class);
    target.iv_search_area_bottom = finder.findRequiredViewAsType(source, R.id.iv_search_area_bottom, "field 'iv_search_area_bottom'", ImageView.class);
    target.tv_default = finder.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.tv_nearby = finder.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tv_nearby'", TextView.class);
    target.tv_kmnearby = finder.findRequiredViewAsType(source, R.id.tv_kmnearby, "field 'tv_kmnearby'", TextView.class);
    // Likewise view1 is bound as a TextView, so the layout element with this id must be a TextView
    // or a subclass of it.
    target.view1 = finder.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.tv_hot = finder.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.im_default = finder.findRequiredViewAsType(source, R.id.im_default, "field 'im_default'", ImageView.class);
    target.iv_nearby = finder.findRequiredViewAsType(source, R.id.iv_nearby, "field 'iv_nearby'", ImageView.class);
    target.iv_kmnearby = finder.findRequiredViewAsType(source, R.id.iv_kmnearby, "field 'iv_kmnearby'", ImageView.class);
    target.iv_hot = finder.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.iv_choose_screen_right1 = finder.findRequiredViewAsType(source, R.id.iv_choose_screen_right1, "field 'iv_choose_screen_right1'", ImageView.class);
    target.iv_choose_screen_right2 = finder.findRequiredViewAsType(source, R.id.iv_choose_screen_right2, "field 'iv_choose_screen_right2'", ImageView.class);
    target.iv_choose_screen_left1 = finder.findRequiredViewAsType(source, R.id.iv_choose_screen_left1, "field 'iv_choose_screen_left1'", ImageView.class);
    target.iv_choose_screen_left2 = finder.findRequiredViewAsType(source, R.id.iv_choose_screen_left2, "field 'iv_choose_screen_left2'", ImageView.class);
    // The three RadioGroups are only looked up and stored here; no listeners or checked state are
    // set by this class.
    target.rg_gender = finder.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.rg_ok = finder.findRequiredViewAsType(source, R.id.rg_ok, "field 'rg_ok'", RadioGroup.class);
    target.rg_km = finder.findRequiredViewAsType(source, R.id.rg_km, "field 'rg_km'", RadioGroup.class);
    target.Rlayout = finder.findRequiredViewAsType(source, R.id.Rlayout, "field 'Rlayout'", RelativeLayout.class);
    target.Act_layout = finder.findRequiredViewAsType(source, R.id.Act_layout, "field 'Act_layout'", FrameLayout.class);
    // The list and grid widgets from the app's own widgets package and the pull-to-refresh scroll
    // view are cast like any platform view, so the layout must use those exact classes or
    // subclasses.
    target.lv_homehot = finder.findRequiredViewAsType(source, R.id.lv_homehot, "field 'lv_homehot'", NoScrollListView.class);
    // The field name and the id differ here; the message names the field scrollView, so a lookup
    // failure reports that name rather than the id.
    target.scrollView = finder.findRequiredViewAsType(source, R.id.sy_scrollview_layout, "field 'scrollView'", PullToRefreshScrollView.class);
    target.gv_homecustom = finder.findRequiredViewAsType(source, R.id.gv_homecustom, "field 'gv_homecustom'", NoScrollGridView.class);
    // Last required lookup; once it returns, every field listed in unbind holds a view.
    target.logo = finder.findRequiredViewAsType(source, R.id.logo, "field 'logo'", TextView.class);
  }

  /**
   * Reverses the constructor: checks the binding is still live, sets each bound field of the
   * fragment back to null, then forgets the fragment. Call it at most once per binding.
   */
  @Override
  public void unbind() {
    // Copied to a local so the check and every write below use one read of the field.
    T target = this.target;
    // A second unbind lands here, since the last step sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the views, so after unbind any use of
    // them gives a NullPointerException rather than reaching an old view.
    target.search_edit = null;
    target.titlebar = null;
    target.dynamics_layout = null;
    target.home_screen_layout = null;
    target.screen_layout_bottom = null;
    target.layout_layout = null;
    target.choose_pass_layout = null;
    target.choose_layout = null;
    target.choose_screen_layout = null;
    target.screen_layout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.tv_intelligent_sorting = null;
    target.tv_screen = null;
    target.tv_screen_clear_pop = null;
    target.tv_clear_pop = null;
    target.tv_screen_sure = null;
    target.tv_intelligent_sorting_top = null;
    target.tv_screen_top = null;
    target.tv_screen_reset = null;
    target.choose_default_layout = null;
    target.choose_nearby_layout = null;
    target.choose_kmnearby_layout = null;
    target.choose_hot_layout = null;
    target.tv_intelligent_sorting_bottom = null;
    target.choose_screen_layout_bottom = null;
    target.home_city_layout = null;
    target.choose_area_layout_top = null;
    target.tv_intelligent_area_top = null;
    target.iv_search_area_top = null;
    target.choose_area_layout_bottom = null;
    target.search_area = null;
    target.tv_intelligent_area_bottom = null;
    target.iv_search_area_bottom = null;
    target.tv_default = null;
    target.tv_nearby = null;
    target.tv_kmnearby = null;
    target.view1 = null;
    target.tv_hot = null;
    target.im_default = null;
    target.iv_nearby = null;
    target.iv_kmnearby = null;
    target.iv_hot = null;
    target.iv_choose_screen_right1 = null;
    target.iv_choose_screen_right2 = null;
    target.iv_choose_screen_left1 = null;
    target.iv_choose_screen_left2 = null;
    target.rg_gender = null;
    target.rg_ok = null;
    target.rg_km = null;
    target.Rlayout = null;
    target.Act_layout = null;
    target.lv_homehot = null;
    target.scrollView = null;
    target.gv_homecustom = null;
    target.logo = null;

    // Done last, after all fields are cleared, so the binding also stops holding the fragment and
    // later calls fail at the check above.
    this.target = null;
  }
}
