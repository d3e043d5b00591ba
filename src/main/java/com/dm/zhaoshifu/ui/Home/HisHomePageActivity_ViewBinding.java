/*
 * Looks up each view this screen uses in the given source by its resource id, casts it to the
 * stated widget class and stores it directly into the matching field of the target activity. The
 * constructor does every lookup in one pass, so every id must exist in the layout the source holds
 * at bind time. unbind later sets all of those fields back to null, may be called only once, and
 * afterwards the binding no longer refers to the target.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.ApiScrollView;
import com.dm.zhaoshifu.widgets.CircleImageView;

/**
 * Tied to one target for its whole life; T may be HisHomePageActivity or a subclass, so the same
 * lookups fill fields a subclass inherits.
 */
public class HisHomePageActivity_ViewBinding<T extends HisHomePageActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled; set in the constructor and reset to null by
     * unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The Finder decides how to search source, such as an activity or a view, for an id. Each
     * findRequiredViewAsType call either returns the view cast to the given class or throws, with
     * the "field '...'" text in its message. A missing or wrongly typed view therefore stops
     * binding at the first failure, and the fields after it stay unset.
     */
    public HisHomePageActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The title bar, its right-hand text and the nearby layouts come first; the order of these
        // lookups does not change the result, since each writes a separate field.
        target.title_bar_layout = finder.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'title_bar_layout'", RelativeLayout.class);
        target.Rlayout = finder.findRequiredViewAsType(source, R.id.Rlayout, "field 'Rlayout'", RelativeLayout.class);
        target.tv_right = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The three black_layout_* text views are bound together with black_layout and
        // black_empty_view further down; binding does not look at whether any of them is visible.
        target.black_layout_black = finder.findRequiredViewAsType(source, R.id.black_layout_black, "field 'black_layout_black'", TextView.class);
        target.black_layout_red = finder.findRequiredViewAsType(source, R.id.black_layout_red, "field 'black_layout_red'", TextView.class);
        target.black_layout_cancal = finder.findRequiredViewAsType(source, R.id.black_layout_cancal, "field 'black_layout_cancal'", TextView.class);
        target.tv_ome_page_address = finder.findRequiredViewAsType(source, R.id.tv_ome_page_address, "field 'tv_ome_page_address'", TextView.class);
        target.tv_ome_page_boy = finder.findRequiredViewAsType(source, R.id.tv_ome_page_boy, "field 'tv_ome_page_boy'", TextView.class);
        target.home_page_name = finder.findRequiredViewAsType(source, R.id.home_page_name, "field 'home_page_name'", TextView.class);
        target.tv_home_page_info = finder.findRequiredViewAsType(source, R.id.tv_home_page_info, "field 'tv_home_page_info'", TextView.class);
        target.tv_open_info = finder.findRequiredViewAsType(source, R.id.tv_open_info, "field 'tv_open_info'", TextView.class);
        target.tv_his_home_page_attention = finder.findRequiredViewAsType(source, R.id.tv_his_home_page_attention, "field 'tv_his_home_page_attention'", TextView.class);
        target.his_prise_tv = finder.findRequiredViewAsType(source, R.id.his_prise_tv, "field 'his_prise_tv'", TextView.class);
        target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.iv_ome_page_boy = finder.findRequiredViewAsType(source, R.id.iv_ome_page_boy, "field 'iv_ome_page_boy'", ImageView.class);
        // Bound as CircleImageView rather than plain ImageView, so the view with this id in the
        // layout must be of that class, or this lookup throws.
        target.home_page_icon = finder.findRequiredViewAsType(source, R.id.home_page_icon, "field 'home_page_icon'", CircleImageView.class);
        target.iv_certification_personal = finder.findRequiredViewAsType(source, R.id.iv_certification_personal, "field 'iv_certification_personal'", ImageView.class);
        target.iv_certification_alipay = finder.findRequiredViewAsType(source, R.id.iv_certification_alipay, "field 'iv_certification_alipay'", ImageView.class);
        target.iv_certification_comply = finder.findRequiredViewAsType(source, R.id.iv_certification_comply, "field 'iv_certification_comply'", ImageView.class);
        target.iv_certification_pawer = finder.findRequiredViewAsType(source, R.id.iv_certification_pawer, "field 'iv_certification_pawer'", ImageView.class);
        target.iv_certification_wechat = finder.findRequiredViewAsType(source, R.id.iv_certification_wechat, "field 'iv_certification_wechat'", ImageView.class);
        target.iv_his_home_page_attention = finder.findRequiredViewAsType(source, R.id.iv_his_home_page_attention, "field 'iv_his_home_page_attention'", ImageView.class);
        target.iv_his_home_page_good = finder.findRequiredViewAsType(source, R.id.iv_his_home_page_good, "field 'iv_his_home_page_good'", ImageView.class);
        target.top_layout = finder.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
        target.bottom_layout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
        target.his_big_layout = finder.findRequiredViewAsType(source, R.id.his_big_layout, "field 'his_big_layout'", LinearLayout.class);
        target.hisskills_layout_top = finder.findRequiredViewAsType(source, R.id.hisskills_layout_top, "field 'hisskills_layout_top'", LinearLayout.class);
        target.hisskills_layout_buttom = finder.findRequiredViewAsType(source, R.id.hisskills_layout_buttom, "field 'hisskills_layout_buttom'", LinearLayout.class);
        target.black_layout = finder.findRequiredViewAsType(source, R.id.black_layout, "field 'black_layout'", LinearLayout.class);
        target.black_empty_view = finder.findRequiredViewAsType(source, R.id.black_empty_view, "field 'black_empty_view'", LinearLayout.class);
        target.photo_layout = finder.findRequiredViewAsType(source, R.id.photo_layout, "field 'photo_layout'", LinearLayout.class);
        target.visitor_layout = finder.findRequiredViewAsType(source, R.id.visitor_layout, "field 'visitor_layout'", LinearLayout.class);
        target.good_layout = finder.findRequiredViewAsType(source, R.id.good_layout, "field 'good_layout'", LinearLayout.class);
        target.share_layout = finder.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
        target.attention_layout = finder.findRequiredViewAsType(source, R.id.attention_layout, "field 'attention_layout'", LinearLayout.class);
        target.personal_home_page_layout = finder.findRequiredViewAsType(source, R.id.personal_home_page_layout, "field 'personal_home_page_layout'", LinearLayout.class);
        target.his_home_page_layout = finder.findRequiredViewAsType(source, R.id.his_home_page_layout, "field 'his_home_page_layout'", LinearLayout.class);
        target.his_info_layout = finder.findRequiredViewAsType(source, R.id.his_info_layout, "field 'his_info_layout'", LinearLayout.class);
        target.his_prise_layout = finder.findRequiredViewAsType(source, R.id.his_prise_layout, "field 'his_prise_layout'", LinearLayout.class);
        target.hishomepage_horizonsv_layout_top = finder.findRequiredViewAsType(source, R.id.hishomepage_horizonsv_layout_top, "field 'hishomepage_horizonsv_layout_top'", LinearLayout.class);
        target.hishomepage_horizonsv_layout_buttom = finder.findRequiredViewAsType(source, R.id.hishomepage_horizonsv_layout_buttom, "field 'hishomepage_horizonsv_layout_buttom'", LinearLayout.class);
        target.ll_intor = finder.findRequiredViewAsType(source, R.id.ll_intor, "field 'll_intor'", LinearLayout.class);
        target.ll_photo = finder.findRequiredViewAsType(source, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
        // The two HorizontalScrollView fields and the LinearLayout rows bound above are each found
        // by their own id, not through one another.
        target.horiz_layout_top = finder.findRequiredViewAsType(source, R.id.horiz_layout_top, "field 'horiz_layout_top'", HorizontalScrollView.class);
        target.horiz_layout_bottom = finder.findRequiredViewAsType(source, R.id.horiz_layout_bottom, "field 'horiz_layout_bottom'", HorizontalScrollView.class);
        // Only the FrameLayout itself is stored; the binding puts nothing inside it.
        target.fragment_layout = finder.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragment_layout'", FrameLayout.class);
        target.tv_middle = finder.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        // The scroll container is the custom ApiScrollView, so this id must resolve to that class
        // in the layout.
        target.hishomepage_sv = finder.findRequiredViewAsType(source, R.id.hishomepage_sv, "field 'hishomepage_sv'", ApiScrollView.class);
    }

    /**
     * Clears what the constructor set, so the activity stops referring to its views once it is
     * torn down; the views themselves are left as they are.
     */
    @Override
    public void unbind() {
        // Read into a local first, so the null check and every assignment below act on the same
        // reference.
        T target = this.target;
        // A second call finds target already null and fails here rather than quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Every field assigned in the constructor is set back to null, one for one. A field added
        // to the constructor needs a matching line here, or it keeps its view after unbind.
        target.title_bar_layout = null;
        target.Rlayout = null;
        target.tv_right = null;
        target.black_layout_black = null;
        target.black_layout_red = null;
        target.black_layout_cancal = null;
        target.tv_ome_page_address = null;
        target.tv_ome_page_boy = null;
        target.home_page_name = null;
        target.tv_home_page_info = null;
        target.tv_open_info = null;
        target.tv_his_home_page_attention = null;
        target.his_prise_tv = null;
        target.tv_number = null;
        target.iv_ome_page_boy = null;
        target.home_page_icon = null;
        target.iv_certification_personal = null;
        target.iv_certification_alipay = null;
        target.iv_certification_comply = null;
        target.iv_certification_pawer = null;
        target.iv_certification_wechat = null;
        target.iv_his_home_page_attention = null;
        target.iv_his_home_page_good = null;
        target.top_layout = null;
        target.bottom_layout = null;
        target.his_big_layout = null;
        target.hisskills_layout_top = null;
        target.hisskills_layout_buttom = null;
        target.black_layout = null;
        target.black_empty_view = null;
        target.photo_layout = null;
        target.visitor_layout = null;
        target.good_layout = null;
        target.share_layout = null;
        target.attention_layout = null;
        target.personal_home_page_layout = null;
        target.his_home_page_layout = null;
        target.his_info_layout = null;
        target.his_prise_layout = null;
        target.hishomepage_horizonsv_layout_top = null;
        target.hishomepage_horizonsv_layout_buttom = null;
        target.ll_intor = null;
        target.ll_photo = null;
        target.horiz_layout_top = null;
        target.horiz_layout_bottom = null;
        target.fragment_layout = null;
        target.tv_middle = null;
        target.hishomepage_sv = null;

        // Dropped last, after the fields are cleared, so this binding no longer keeps the activity
        // reachable and the guard above trips on any later call.
        this.target = null;
    }
}
