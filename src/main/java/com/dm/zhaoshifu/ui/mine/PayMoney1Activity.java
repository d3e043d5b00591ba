/*
 * Lets the user pick a top-up amount and a payment channel, then hands both to PayUtils. The
 * amount lives in the string field money: each of seven preset ChooseTextView chips sets a fixed
 * value, while the sentinel "-1" means the amount is typed into the tv_pay8 EditText. That field's
 * TextWatcher limits input to a decimal with at most two places. The channel lives in type as "1"
 * or "2". After success, reported either by the AliPayListener callback or by a "PayWeiXin" event
 * on the EventBus, the amount is posted under the tag "Addprice" and the screen closes.
 */
package com.dm.zhaoshifu.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.PayUtils;
import com.dm.zhaoshifu.widgets.ChooseTextView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 充值
 */
public class PayMoney1Activity extends BaseActivity
{
    /**
     * Each preset click checks one chip and unchecks the other six; choosing the custom field
     * unchecks all seven.
     */
    private ChooseTextView tv_pay1, tv_pay2, tv_pay3, tv_pay4, tv_pay5, tv_pay6, tv_pay7;
    private EditText tv_pay8;
    private TextView tv_commit, tv_title;
    private ImageView iv_back, image1, image2;
    private RelativeLayout rl_zhifubao, rl_wenxin;
    /**
     * Holds the chosen amount as text, where "-1" marks a custom amount that PayMoney reads from
     * tv_pay8.
     */
    private String money = "0";
    /**
     * "1" marks the rl_zhifubao row and "2" the rl_wenxin row. PayMoney turns these into the code
     * passed to PayUtils.setType.
     */
    private String type = "1";


    @Override
    public int getLayoutID()
    {
        // The amount passed in by the caller replaces the default "0" here, so the preset mapping
        // in initView can work from it.
        money = getIntent().getStringExtra("money");
        return R.layout.activity_pay_money;
    }

    @Override
    public void initView()
    {
        // This registration enables the PayWeiXin subscriber and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_commit = (TextView) findViewById(R.id.tv_commit);

        tv_pay1 = (ChooseTextView) findViewById(R.id.tv_pay1);
        tv_pay2 = (ChooseTextView) findViewById(R.id.tv_pay2);
        tv_pay3 = (ChooseTextView) findViewById(R.id.tv_pay3);
        tv_pay4 = (ChooseTextView) findViewById(R.id.tv_pay4);
        tv_pay5 = (ChooseTextView) findViewById(R.id.tv_pay5);
        tv_pay6 = (ChooseTextView) findViewById(R.id.tv_pay6);
        tv_pay7 = (ChooseTextView) findViewById(R.id.tv_pay7);
        tv_pay8 = (EditText) findViewById(R.id.tv_pay8);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        image2 = (ImageView) findViewById(R.id.image2);
        image1 = (ImageView) findViewById(R.id.image1);
        rl_zhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        rl_wenxin = (RelativeLayout) findViewById(R.id.rl_wenxin);
        tv_title.setText("保证金充值");
        // Each correction here calls setText, which re-enters onTextChanged with the corrected
        // text. That text passes the same checks unchanged, so the recursion stops after one extra
        // pass.
        tv_pay8.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
                /* 判断小数点后只能输入两位 */
                if (charSequence.toString().contains("."))
                {
                    // Counts the characters after the point. For "12.345" the length is 6 and the
                    // point is at index 2, giving 6 - 1 - 2 = 3. The text is therefore cut to its
                    // first 2 + 3 = 5 characters, "12.34", and the cursor moves to the end.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2)
                    {
                        charSequence = charSequence.toString()
                                .subSequence(0, charSequence.toString().indexOf(".") + 3);
                        tv_pay8.setText(charSequence);
                        tv_pay8.setSelection(charSequence.length());

                    }
                }
                /* 只输入了点时，前面补0 */
                if (charSequence.toString().trim().substring(0).equals("."))
                {
                    // A lone "." becomes "0.", with the cursor placed after the point at index 2.
                    charSequence = "0" + charSequence;
                    tv_pay8.setText(charSequence);
                    tv_pay8.setSelection(2);
                }

                /* 如果第一个数字为0，第二个不为点，就不允许输入 */
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1)
                {
                    // substring(1, 2) is the second character. For "05" it is "5", so the text
                    // drops back to "0", while "0." and "0.5" are kept.
                    if (!charSequence.toString().substring(1, 2).equals("."))
                    {
                        tv_pay8.setText(charSequence.subSequence(0, 1));
                        tv_pay8.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
            }
        });

        // All chips start unchecked, and the chain below then checks at most one of them based on
        // the amount passed in.
        tv_pay1.setCheck(false);
        tv_pay6.setCheck(false);
        tv_pay5.setCheck(false);
        tv_pay4.setCheck(false);
        tv_pay3.setCheck(false);
        tv_pay2.setCheck(false);
        tv_pay7.setCheck(false);

        // An incoming "5" or "0" both land on the first chip, with money raised to "10".
        if (money.equals("5") || money.equals("0"))
        {
            tv_pay1.setCheck(true);
            money = "10";
        }
        else if (money.equals("50"))
        {
            tv_pay2.setCheck(true);
            money = "50";
        }
        else if (money.equals("100"))
        {
            tv_pay3.setCheck(true);
            money = "100";
        }
        else if (money.equals("200"))
        {
            tv_pay4.setCheck(true);
            money = "200";
        }
        else if (money.equals("300"))
        {
            tv_pay5.setCheck(true);
            money = "300";
        }
        else if (money.equals("500"))
        {
            tv_pay6.setCheck(true);
            money = "500";
        }
        else if (money.equals("1000"))
        {
            tv_pay7.setCheck(true);
            money = "1000";
        }
        else
        {
            // Any other amount, for example "80", is shown in the custom field, and money becomes
            // "-1" so that PayMoney reads the field.
            tv_pay8.setText(money);
            money = "-1";
        }

    }

    /**
     * Runs when a String is posted under the tag "PayWeiXin". It posts the current amount as
     * "Addprice" and closes the screen, the same as the AliPayListener path in PayMoney.
     */
    @Subscriber(tag = "PayWeiXin")
    private void PayWeiXin(String message)
    {
        EventBus.getDefault().post(money, "Addprice");
        finish();

    }

    @Override
    public void initEvent()
    {
        iv_back.setOnClickListener(this);
        rl_wenxin.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        tv_pay1.setOnClickListener(this);
        tv_pay2.setOnClickListener(this);
        tv_pay3.setOnClickListener(this);
        tv_pay4.setOnClickListener(this);
        tv_pay5.setOnClickListener(this);
        tv_pay6.setOnClickListener(this);
        tv_pay7.setOnClickListener(this);
        // Only a tap on the custom field switches money to "-1"; typing alone does not. This is
        // why PayMoney also checks whether the field has text.
        tv_pay8.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_commit:
                PayMoney();
                break;
            case R.id.rl_wenxin:
                type = "2";
                image2.setVisibility(View.VISIBLE);
                image1.setVisibility(View.GONE);
                break;
            case R.id.rl_zhifubao:
                type = "1";
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                break;
            // Each preset case sets money, checks its own chip, unchecks the other six, empties
            // the custom field and hides the keyboard. Emptying the field matters because PayMoney
            // prefers any text in it over the chip.
            case R.id.tv_pay1:
                money = "10";
                tv_pay1.setCheck(true);
                tv_pay6.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay7.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();
                break;
            case R.id.tv_pay2:
                money = "50";
                tv_pay2.setCheck(true);
                tv_pay6.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay7.setCheck(false);
                tv_pay1.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();

                break;
            case R.id.tv_pay3:
                money = "100";
                tv_pay3.setCheck(true);
                tv_pay6.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay7.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay1.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();
                break;
            case R.id.tv_pay4:
                money = "200";
                tv_pay4.setCheck(true);
                tv_pay6.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay7.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay1.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();
                break;
            case R.id.tv_pay5:
                money = "300";
                tv_pay5.setCheck(true);
                tv_pay6.setCheck(false);
                tv_pay7.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay1.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();
                break;
            case R.id.tv_pay6:
                money = "500";
                tv_pay6.setCheck(true);
                tv_pay7.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay1.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();
                break;
            case R.id.tv_pay7:
                money = "1000";
                tv_pay7.setCheck(true);
                tv_pay6.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay1.setCheck(false);
                tv_pay8.setText("");
                closeKeyboard();
                break;
            // Unchecks every chip but keeps any typed text, so tapping the field again does not
            // lose the entry.
            case R.id.tv_pay8:
                money = "-1";
                tv_pay1.setCheck(false);
                tv_pay6.setCheck(false);
                tv_pay5.setCheck(false);
                tv_pay4.setCheck(false);
                tv_pay3.setCheck(false);
                tv_pay2.setCheck(false);
                tv_pay7.setCheck(false);
                break;

            default:
                break;
        }

    }

    private void PayMoney()
    {
        // The typed amount wins whenever the field has text or money is "-1". An empty field, or a
        // value equal to zero such as "0.00", stops with a toast before any payment starts.
        if (money.equals("-1") || !TextUtils.isEmpty(tv_pay8.getText().toString().trim()))
        {
            String prc = tv_pay8.getText().toString().trim();
            if (TextUtils.isEmpty(prc))
            {
                MakeToast.showToast(this, "请选择或输入充值数额");
                return;
            }
            if (Double.valueOf(prc) == 0)
            {
                MakeToast.showToast(this, "请选择或输入充值数额");
                return;
            }

            // From here money holds the typed text, so the later Addprice post carries the same
            // amount that was handed to PayUtils.
            money = prc;
        }
        else if (money.equals("0"))
        {
            MakeToast.showToast(this, "请选择或输入充值数额");
            return;
        }

        PayUtils payUtils = new PayUtils(this);
        // The success listener is attached before setType hands over the amount. On success it
        // posts the amount under "Addprice" and closes the screen.
        payUtils.setAliPayListener(new PayUtils.AliPayListener()
        {
            @Override
            public void PaySuccess()
            {
                EventBus.getDefault().post(money, "Addprice");
                finish();
            }
        });
        // type "1" is passed to setType as "4", and any other value as "5".
        if (type.equals("1"))
        {
            payUtils.setType("4", money);
        }
        else
        {
            payUtils.setType("5", money);
        }


    }


    /**
     * 隐藏键盘
     */
    private void closeKeyboard()
    {
        // peekDecorView returns null when the window has no decor view yet, and in that case the
        // keyboard is left as it is.
        View view = getWindow().peekDecorView();
        if (view != null)
        {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the bus would keep this destroyed activity as a PayWeiXin subscriber.
        EventBus.getDefault().unregister(this);
    }
}
