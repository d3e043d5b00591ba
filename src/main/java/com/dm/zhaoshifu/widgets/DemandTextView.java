/*
 * A TextView that acts as a two-state choice: setCheck stores the flag and switches between an
 * unchecked drawable with a fixed gray text color and a checked drawable with white text.
 */
package com.dm.zhaoshifu.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dm.zhaoshifu.R;

@SuppressLint("AppCompatCustomView")
public class DemandTextView extends TextView {

    private boolean isCheck=false;

    public DemandTextView(Context context) {
        super(context);
    }

    public DemandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DemandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The flag starts false, but no style is applied at construction, so the unchecked look only
     * shows once setCheck has been called.
     */
    public void setCheck(boolean check) {
        isCheck = check;
        if(isCheck==false){
            setBackgroundResource(R.drawable.unchoose_btn);
            setTextColor(0xff999999);
        }else{
            setBackgroundResource(R.drawable.bg_blue_sild_btn);
            setTextColor(Color.WHITE);
        }
    }

}
