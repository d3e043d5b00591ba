package jaydenxiao.com.expandabletextview;

import android.content.Context;

/** Stand-in for the jaydenxiao expandable-text library: 尺寸换算。 */
public class UIUtil {

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
