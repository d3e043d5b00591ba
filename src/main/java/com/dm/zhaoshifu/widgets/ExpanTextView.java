/*
 * A vertical LinearLayout that shows a text body and a toggle label, clips the body to a few
 * lines, and animates between the clipped and full height on click. setText marks a relayout; the
 * next onMeasure measures the text with no line limit, hides the toggle when the lines fit, and
 * otherwise records the full and collapsed heights that onClick animates between. findViews, run
 * from onFinishInflate, must inflate the children before any setText. Collapsed state is kept per
 * position, so setText(text, position) can restore it when the view is reused for other content.
 */
package com.dm.zhaoshifu.widgets;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jaydenxiao.com.expandabletextview.ExpandableTextView;
import jaydenxiao.com.expandabletextview.R;
import jaydenxiao.com.expandabletextview.UIUtil;

public class ExpanTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Animation length in milliseconds, used when the styled attribute is absent.
     */
    private static final int DEFAULT_ANIM_DURATION = 200;
    private static final int MAX_COLLAPSED_LINES = 1;

    /**
     * collapsed height between TextView bottom bound and ExpandableTextView
     * bottom bound
     */
    private int mMarginBetweenTxtAndBottom;
    /**
     * TextView height with all lines shown
     */
    private int mTextHeightWithMaxLines;
    /**
     * collapsed ExpandableTextView height
     */
    private int mCollapsedHeight;
    /**
     * Collapsed flag per position; a position never stored reads as collapsed (true).
     */
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;
    /**
     * Set by setText so only the next measure pass redoes the fit check; requestLayout calls made
     * during the animation do not.
     */
    private boolean mRelayout;
    /**
     * True from a toggle click until the animation ends; onInterceptTouchEvent returns it so the
     * children get no taps meanwhile.
     */
    private boolean mAnimating;
    /**
     * Starts true, so new content is shown collapsed.
     */
    private boolean mCollapsed = true;
    //俩个背景显示图片（分别代表收缩展开）
    private Drawable mCollapseDrawable;
    private Drawable mExpandDrawable;
    //文字显示
    private String textCollapse;
    private String textExpand;
    //设置文字大小颜色
    private int contentTextColor;
    private float contentTextSize;

    private int collapseExpandTextColor;
    private float collapseExpandTextSize;
    private int grarity;

    protected TextView mTvContent;
    protected TextView mTvExpandCollapse;
    /**
     * Line count at or below which the text counts as fitting and the toggle stays hidden.
     */
    private int mMaxCollapsedLines;
    private int mAnimationDuration;
    //回调监听
    private ExpandableTextView.OnExpandStateChangeListener mListener;
    /**
     * Kept so setText(text, position) can cancel an animation still running for earlier content.
     */
    private ValueAnimator mAnimator;

    public ExpanTextView(Context context) {
        this(context, null);
    }

    public ExpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);

    }

    /**
     * Only vertical is allowed because the body and the toggle label are stacked; init sets
     * vertical itself.
     */
    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException(
                    "ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Reads the styled attributes by index and falls back to app resources for missing drawables
     * and empty labels. The view starts GONE and only becomes visible through setText.
     */
    private void init(AttributeSet attrs) {
        mCollapsedStatus = new SparseBooleanArray();

        // The array must stay open until the last read and is recycled after that.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        //收起时显示的最大行数
        mMaxCollapsedLines = typedArray.getInt(8, 1);
        mAnimationDuration = typedArray.getInt(0, DEFAULT_ANIM_DURATION);
        //显示展开收缩图片
        mExpandDrawable = typedArray.getDrawable(7);
        mCollapseDrawable = typedArray.getDrawable(1);
        //显示文本文字
        textCollapse = typedArray.getString(9);
        textExpand = typedArray.getString(10);

        if (mExpandDrawable == null) {
            mExpandDrawable = ContextCompat.getDrawable(getContext(), com.dm.zhaoshifu.R.drawable.icon_green_arrow_down);
        }
        if (mCollapseDrawable == null) {
            mCollapseDrawable = ContextCompat.getDrawable(getContext(), com.dm.zhaoshifu.R.drawable.icon_green_arrow_up);
        }
        if (TextUtils.isEmpty(textCollapse)) {
            textCollapse = getContext().getString(com.dm.zhaoshifu.R.string.collapse);
        }
        if (TextUtils.isEmpty(textExpand)) {
            textExpand = getContext().getString(com.dm.zhaoshifu.R.string.expand);
        }
        contentTextColor = typedArray.getColor(5, ContextCompat.getColor(getContext(), com.dm.zhaoshifu.R.color.gray));
        contentTextSize = typedArray.getDimension(6, UIUtil.sp2px(getContext(), 14));

        collapseExpandTextColor = typedArray.getColor(3, ContextCompat.getColor(getContext(), com.dm.zhaoshifu.R.color.main_color));
        collapseExpandTextSize = typedArray.getDimension(4, UIUtil.sp2px(getContext(), 14));
        // Default left; findViews applies it to the toggle's layout params, not to the body text.
        grarity = typedArray.getInt(2, Gravity.LEFT);
        typedArray.recycle();

        // enforces vertical orientation
        setOrientation(LinearLayout.VERTICAL);
        // hidden until text is set
        setVisibility(View.GONE);
    }

    /**
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        // Children only exist after this runs, so setText, onClick and onMeasure all depend on it
        // having happened.
        findViews();
    }

    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated into this layout, so the body and toggle become direct children whose heights
        // the animation drives.
        inflater.inflate(com.dm.zhaoshifu.R.layout.item_expand_collapse, this);
        mTvContent = findViewById(com.dm.zhaoshifu.R.id.expandable_text);
        // Taps on the body also toggle, through the same onClick as the label.
        mTvContent.setOnClickListener(this);
        mTvExpandCollapse = findViewById(com.dm.zhaoshifu.R.id.expand_collapse);
        //根据状态显示图片
        mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mCollapsed ? mExpandDrawable : mCollapseDrawable, null);
        //根据状态显示字
        mTvExpandCollapse.setText(mCollapsed ? textExpand : textCollapse);
        mTvExpandCollapse.setOnClickListener(this);
        //主体文字颜色和和文字大小
        mTvContent.setTextColor(contentTextColor);
        mTvContent.getPaint().setTextSize(contentTextSize);
        //设置展开文字的颜色和大小
        mTvExpandCollapse.setTextColor(collapseExpandTextColor);
        mTvExpandCollapse.getPaint().setTextSize(collapseExpandTextSize);

        // New params with the stored gravity place the label horizontally inside the vertical
        // layout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = grarity;
        mTvExpandCollapse.setLayoutParams(lp);

    }

    @Override
    public void onClick(View view) {
        // The toggle is hidden when the text fits, so taps then change nothing.
        if (mTvExpandCollapse.getVisibility() != View.VISIBLE) {
            return;
        }
        mCollapsed = !mCollapsed;
        mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mCollapsed ? mExpandDrawable : mCollapseDrawable, null);
        mTvExpandCollapse.setText(mCollapsed ? textExpand : textCollapse);
        if (mCollapsedStatus != null) {
            // Saving under mPosition lets setText(text, position) bring this state back later.
            mCollapsedStatus.put(mPosition, mCollapsed);
        }
        // mark that the animation is in progress
        mAnimating = true;

        ValueAnimator valueAnimator;
        if (mCollapsed) {
            // Collapsing animates to the height recorded in onMeasure.
            valueAnimator = ValueAnimator.ofInt(getHeight(), mCollapsedHeight);
        } else {
            // Expanding adds the clipped-off part of the text: for a 60px view whose body is 40px
            // tall with 120px of full text, it animates from 60 to 140.
            valueAnimator = ValueAnimator.ofInt(getHeight(), getHeight() + mTextHeightWithMaxLines - mTvContent.getHeight());
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The body's max height follows the container minus the space below the text, so
                // the text grows and shrinks with it.
                mTvContent.setMaxHeight(value - mMarginBetweenTxtAndBottom);
                // An explicit height is written on every frame; setText(text, position) sets it
                // back to WRAP_CONTENT.
                getLayoutParams().height = value;
                ExpanTextView.this.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // isExpanded is reported as the opposite of mCollapsed, after the state flip done
                // in onClick.
                mAnimating = false;
                if (mListener != null) {
                    mListener.onExpandStateChanged(mTvContent, !mCollapsed);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.setDuration(mAnimationDuration);
        mAnimator = valueAnimator;
        valueAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //重复点击
        return mAnimating;
    }

    /**
     * @see android.widget.LinearLayout#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a pending setText, or while hidden, it measures normally and keeps the heights
        // recorded before.
        if (!mRelayout || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        //没有按钮默认为false
        mTvExpandCollapse.setVisibility(View.GONE);
        // Lifting the line limit lets getLineCount report every line of the text.
        mTvContent.setMaxLines(Integer.MAX_VALUE);

        // Measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the text fits in collapsed mode, we are done.
        //文本的行数没有超过收起时的最大行数时不显示收起展开
        if (mTvContent.getLineCount() <= mMaxCollapsedLines) {
            // The toggle stays GONE, so clicks do nothing for short text.
            return;
        }

        // Saves the text height w/ max lines
        //获取textview的高度度
        mTextHeightWithMaxLines = getRealTextViewHeight(mTvContent);

        // Doesn't fit in collapsed mode. Collapse text view as needed. Show
        // button.
        if (mCollapsed) {
            // Before clipping, the full height was stored as getLineTop(lineCount) plus the
            // compound paddings: 5 lines of 20px with 8px top and bottom gives 116.
            mTvContent.setMaxLines(mMaxCollapsedLines);
        }
        mTvExpandCollapse.setVisibility(View.VISIBLE);

        // An expanded row is also measured collapsed so the collapse animation has a target.
        if (!mCollapsed) {
            // An expanded row is also measured once clipped to get mCollapsedHeight, then
            // unclipped again for the real measure.
            mTvContent.setMaxLines(mMaxCollapsedLines);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            mCollapsedHeight = getMeasuredHeight();
            mTvContent.setMaxLines(Integer.MAX_VALUE);
        }

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mCollapsed) {
            // Gets the margin between the TextView's bottom and the ExpandableTextView's bottom
            mTvContent.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so it runs after layout, when getHeight and the body height are both
                    // real values.
                    mMarginBetweenTxtAndBottom = getHeight() - mTvContent.getHeight();
                }
            });
            // At this point the measured height is the clipped height, which is the target for
            // later collapses.
            mCollapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Get the real textview height,because some might set the max lines
     */
    private static int getRealTextViewHeight(TextView textView) {
        //得到内容的高度
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        //得到文本view的padding top和bottom值
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        //两个加起来，就可以得到TextView的完全显示所占的高度了
        return textHeight + padding;
    }

    /**
     * set OnExpandStateChangeListener
     */
    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener listener) {
        // The callback fires at the end of each toggle animation.
        mListener = listener;
    }

    /**
     * set text with default visibility
     */
    public void setText(CharSequence text) {
        // Marks that the next onMeasure must redo the fit check for the new text.
        mRelayout = true;
        mTvContent.setText(text);
        //设置显示的文字不为空，显示出来
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * set text and restore the collapsed state saved for position
     */
    public void setText(CharSequence text, int position) {
        // Sets the key for the saved state; it must come before any click for this content.
        mPosition = position;
        // A position with no saved state shows collapsed.
        mCollapsed = mCollapsedStatus.get(position, true);
        clearAnimation();
        if (mAnimator != null) {
            // Listeners are removed before cancel so the old animation's end callback does not
            // clear mAnimating or notify mListener for content that was replaced.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        mAnimating = false;
        mTvExpandCollapse.setCompoundDrawablesWithIntrinsicBounds(null, null, mCollapsed ? mExpandDrawable : mCollapseDrawable, null);
        mTvExpandCollapse.setText(mCollapsed ? textExpand : textCollapse);
        setText(text);
        // This needs layout params, as when the view sits in a parent; it clears the fixed height
        // left by an earlier animation.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * get text from TextView
     */
    public CharSequence getText() {
        // Returns an empty string before the children are inflated.
        return mTvContent == null ? "" : mTvContent.getText();
    }

    public interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
