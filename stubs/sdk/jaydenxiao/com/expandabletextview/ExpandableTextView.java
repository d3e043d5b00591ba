package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for the jaydenxiao expandable-text library: 文本视图及其展开/收起监听接口。 */
public class ExpandableTextView extends TextView {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    /**
     * Never expands or collapses here, unlike the library.
     */
    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
