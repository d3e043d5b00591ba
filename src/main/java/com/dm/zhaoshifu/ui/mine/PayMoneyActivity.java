/*
 * Runs a top-up screen where the user picks one of seven preset amounts or types a custom one,
 * chooses between two payment rows, and submits. The field money carries the choice through the
 * class: initView maps the incoming amount to a preset or to the custom box, onClick rewrites it
 * on each tap, and PayMoney validates it and passes it to PayUtils with a code derived from type.
 * Completion arrives either through the AliPayListener callback or through the "PayWeiXin"
 * EventBus tag. Both repost money under "Addprice" and close the screen. The activity registers
 * with EventBus in initView and unregisters in onDestroy.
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

public class PayMoneyActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private ChooseTextView tv_pay1, tv_pay2, tv_pay3, tv_pay4, tv_pay5, tv_pay6, tv_pay7;
    private EditText tv_pay8;
    private TextView tv_commit;
    private RelativeLayout rl_wenxin, rl_zhifubao;
    /**
     * Chosen amount as text: either a preset such as "10" or "1000", or "-1" when the custom box
     * tv_pay8 holds the amount. PayMoney replaces "-1" with the typed text before paying.
     */
    private String money = "0";
    /**
     * Payment row selector: "1" for rl_zhifubao, which is the default, and "2" for rl_wenxin.
     * PayMoney maps "1" to PayUtils type "2" and any other value to "3".
     */
    private String type = "1";
    private ImageView image1, image2;

    @Override
    public int getLayoutID() {
        // Reads the incoming amount here so that initView can map it onto a preset. initView calls
        // equals on it, so the caller must supply the "money" extra.
        money = getIntent().getStringExtra("money");
        return R.layout.activity_pay_money;
    }

    @Override
    public void initView() {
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

        tv_title.setText("充值");

        // Normalises the custom amount as it is typed. Each setText here fires this watcher again,
        // but the rewritten text already passes every check, so the nesting stops after one round.
        tv_pay8.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                /*
                 * 小数点后最多保留两位，补全开头的小数点，去掉多余的前导零
                 */
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot. "12.345" has length 6 and the dot at
                    // index 2, so 6-1-2=3 > 2; the text is cut to indexOf+3 = 5 characters,
                    // "12.34", and the cursor moves to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        tv_pay8.setText(s);
                        tv_pay8.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0.", and the cursor goes after the dot at position 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    tv_pay8.setText(s);
                    tv_pay8.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0" and
                // handling stops there, while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        tv_pay8.setText(s.subSequence(0, 1));
                        tv_pay8.setSelection(1);
                        return;

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Starts with every preset unchecked, so that the branch below checks exactly one, or none
        // for a custom amount.
        tv_pay1.setCheck(false);
        tv_pay6.setCheck(false);
        tv_pay5.setCheck(false);
        tv_pay4.setCheck(false);
        tv_pay3.setCheck(false);
        tv_pay2.setCheck(false);
        tv_pay7.setCheck(false);

        // An incoming "5" or "0" selects the first preset, which sets money to "10". Any amount
        // that is not a preset is put into the custom box, and money becomes "-1".
        if (money.equals("5") || money.equals("0")) {
            tv_pay1.setCheck(true);
            money = "10";
        } else if (money.equals("50")) {
            tv_pay2.setCheck(true);
            money = "50";
        } else if (money.equals("100")) {
            tv_pay3.setCheck(true);
            money = "100";
        } else if (money.equals("200")) {
            tv_pay4.setCheck(true);
            money = "200";
        } else if (money.equals("300")) {
            tv_pay5.setCheck(true);
            money = "300";
        } else if (money.equals("500")) {
            tv_pay6.setCheck(true);
            money = "500";
        } else if (money.equals("1000")) {
            tv_pay7.setCheck(true);
            money = "1000";
        } else {
            tv_pay8.setText(money);
            money = "-1";
        }
    }

    /**
     * Handles the completion signal posted under the tag "PayWeiXin". It forwards the paid amount
     * under "Addprice" the same way the PaySuccess callback does, then closes the screen.
     */
    @Subscriber(tag = "PayWeiXin")
    private void PayWeiXin(String string) {
        EventBus.getDefault().post(money,"Addprice");
        finish();
    }

    @Override
    public void initEvent() {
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
        tv_pay8.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            // The two payment rows set type and swap which of image1 and image2 is visible as the
            // selection mark.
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
            // Each preset tap sets money, checks only that preset, clears the custom box and hides
            // the keyboard. Clearing the box matters because PayMoney uses any non-empty typed
            // text in place of the preset.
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
            // Tapping the custom box switches to the typed amount: money becomes "-1" and every
            // preset is unchecked, but the box keeps whatever text it has.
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
            case R.id.tv_commit:
                PayMoney();
                break;
        }
    }

    /**
     * 发起充值
     */

    private void PayMoney() {

        // "-1" or a typed amount means the typed amount is used. Empty text, or a value equal to
        // zero such as "0.00" or "0.", is rejected with a toast.
        if (money.equals("-1") || !TextUtils.isEmpty(tv_pay8.getText().toString().trim())) {
            String prc = tv_pay8.getText().toString().trim();
            if (TextUtils.isEmpty(prc)) {
                MakeToast.showToast(PayMoneyActivity.this, "请选择或输入充值数额");
                return;
            }
            if (Double.valueOf(prc) == 0) {
                MakeToast.showToast(PayMoneyActivity.this, "请选择或输入充值数额");
                return;
            }
            // The typed text, e.g. "12.34", replaces money and is what both PayUtils and the later
            // "Addprice" post receive.
            money = prc;

        } else if (money.equals("0")) {
            MakeToast.showToast(PayMoneyActivity.this, "请选择或输入充值数额");
            return;
        }

        // Creates a new PayUtils on each submit. Its success listener is attached before setType
        // is called; on success it reposts money under "Addprice" and finishes.
        PayUtils payUtils = new PayUtils(PayMoneyActivity.this);
        payUtils.setAliPayListener(new PayUtils.AliPayListener() {
            @Override
            public void PaySuccess() {
                EventBus.getDefault().post(money,"Addprice");
                finish();
            }
        });

        if (type.equals("1")) {
            payUtils.setType("2",money);
        } else {
            payUtils.setType("3",money);
        }
    }

    /**
     * 关闭键盘事件
     */
    private void closeKeyboard() {
        // peekDecorView returns null until the window's decor exists, so the keyboard is hidden
        // only when there is a window token to pass.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView, so the "PayWeiXin" subscriber stops receiving
        // posts once the screen is gone.
        EventBus.getDefault().unregister(this);
    }
}
