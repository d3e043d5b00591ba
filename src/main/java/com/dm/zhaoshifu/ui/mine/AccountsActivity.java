/*
 * Shows the user's deposit balance and keeps it current through EventBus events while the screen
 * is open. The starting balance comes from the "number" intent extra. The "price" event replaces
 * the balance after a withdrawal. The "Addprice" event adds a top-up and rebroadcasts the new
 * total under the "number" tag. The activity registers in initView and unregisters in onDestroy.
 * The buttons open the withdrawal screen (passing the current balance), the recharge screen and
 * the statement screen.
 */
package com.dm.zhaoshifu.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;

import java.math.BigDecimal;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的保证金
 */

public class AccountsActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView tv_title, tv_right, tv_number, tv_income, tv_recharge,tv_deposit;
    /**
     * Holds the balance as text; addPrice parses it, so it must stay a numeric string.
     */
    private String number = "";
    private String inCome = "";

    @Override
    public int getLayoutID() {
        // Read here and shown later in initView.
        number = getIntent().getStringExtra("number");
        return R.layout.activity_recharge3;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tv_deposit = findViewById(R.id.tv_deposit);
        tv_title = findViewById(R.id.tv_title);
        tv_recharge = findViewById(R.id.tv_recharge);
        tv_right = findViewById(R.id.tv_right);
        tv_number = findViewById(R.id.tv_number);
        tv_income = findViewById(R.id.tv_income);
        iv_back = findViewById(R.id.iv_title_left);
        tv_right.setText("消费明细");
        tv_title.setText("我的保证金");
        tv_right.setVisibility(View.VISIBLE);
        tv_number.setText(number);
    }
    @Subscriber(tag = "price")
    private void addMoney(double price) {
        // The remaining deposit after a withdrawal, shown rounded (3.456 shows as 3.46).
        double rounded = BigDecimal.valueOf(price).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_number.setText(rounded + "");
        // Stores the unrounded value, so a later addPrice sums against full precision rather than
        // the displayed text.
        number = price + "";
    }

    @Subscriber(tag = "Addprice")
    private void addPrice(String price) {
        // Both strings must parse as numbers. For example, price "10" and number "5.5" give 15.5,
        // which is shown, stored and broadcast.
        double pic = new BigDecimal(Double.valueOf(price) + Double.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_number.setText(pic + "");
        number = pic + "";
        EventBus.getDefault().post(number, "number");
    }

    @Override
    public void initEvent() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);
        tv_deposit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_deposit://提取保证金
                startActivity(new Intent(this,DepositMoney1Activity.class).putExtra("deposit",number)
                .putExtra("limit",getIntent().getStringExtra("limit")));
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, PayMoney1Activity.class).putExtra("money", "0"));
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, StatementActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
