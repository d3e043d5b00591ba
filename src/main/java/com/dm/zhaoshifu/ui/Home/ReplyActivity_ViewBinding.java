/*
 * Assigns the ten view fields of ReplyActivity, the title bar, avatar, text views and reply input,
 * by looking up each id in the source through the Finder. unbind nulls the same fields and then
 * drops the target, so the activity holds no bound views afterwards. Each instance binds once and
 * can be unbound once.
 */
package com.dm.zhaoshifu.ui.Home;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.widgets.CommonTitleBar;
import com.dm.zhaoshifu.widgets.RoundImageView;

public class ReplyActivity_ViewBinding<T extends ReplyActivity> implements Unbinder {
  protected T target;

  public ReplyActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if its id is absent from the source or the view has a different type; the
    // quoted field name is used in the failure message.
    target.commonTitleBar1 = finder.findRequiredViewAsType(source, R.id.commonTitleBar1, "field 'commonTitleBar1'", CommonTitleBar.class);
    target.rv_comment_icon = finder.findRequiredViewAsType(source, R.id.rv_comment_icon, "field 'rv_comment_icon'", RoundImageView.class);
    target.tv_comment_name = finder.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_content = finder.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", TextView.class);
    target.tv_comment_reply_content = finder.findRequiredViewAsType(source, R.id.tv_comment_reply_content, "field 'tv_comment_reply_content'", TextView.class);
    target.tv_comment_accuracy = finder.findRequiredViewAsType(source, R.id.tv_comment_accuracy, "field 'tv_comment_accuracy'", TextView.class);
    target.tv_comment_skill = finder.findRequiredViewAsType(source, R.id.tv_comment_skill, "field 'tv_comment_skill'", TextView.class);
    target.tv_comment_attitude = finder.findRequiredViewAsType(source, R.id.tv_comment_attitude, "field 'tv_comment_attitude'", TextView.class);
    target.tv_comment_time = finder.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.et_reply = finder.findRequiredViewAsType(source, R.id.et_reply, "field 'et_reply'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitleBar1 = null;
    target.rv_comment_icon = null;
    target.tv_comment_name = null;
    target.tv_comment_content = null;
    target.tv_comment_reply_content = null;
    target.tv_comment_accuracy = null;
    target.tv_comment_skill = null;
    target.tv_comment_attitude = null;
    target.tv_comment_time = null;
    target.et_reply = null;

    // Cleared last, after the fields, so any later unbind hits the check above.
    this.target = null;
  }
}
