/*
 * Wallet screen showing a balance and an order income passed in as the extras number and income,
 * with links to a statement, a recharge screen and a deposit screen. While it is alive it is
 * registered on the default EventBus. A price event replaces the income, and an Addprice event
 * adds an amount to the balance. Each handler updates the view and the stored string, then
 * re-posts the new value under its own tag.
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
 * describe：钱包页面
 */

public class AccountActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tv_title, tv_recharge, tv_income, tv_number, tv_right,tv_deposit;
    private String number = "", inCome = "",deposit = "";
    @Override
    public int getLayoutID() {
        number = getIntent().getStringExtra("number");
        inCome = getIntent().getStringExtra("income");
        deposit = getIntent().getStringExtra("deposit");
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the tagged handlers below only run
        // while the screen exists.
        EventBus.getDefault().register(this);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        tv_right  = (TextView) findViewById(R.id.tv_right);
        tv_number  = (TextView) findViewById(R.id.tv_number);
        tv_income = (TextView) findViewById(R.id.tv_income);
        iv_back = (ImageView) findViewById(R.id.iv_title_left);
        tv_right.setText("消费明细");
        tv_title.setText("我的账户");
        tv_right.setVisibility(View.VISIBLE);
        //接单收入
        tv_income.setText(inCome);
        tv_number.setText(number);
    }




    // 提现业务
    @Subscriber(tag = "price")
    private void addMoney(double price) {
        //四舍五入
        BigDecimal b = BigDecimal.valueOf(price);
        // BigDecimal.valueOf goes through the double's decimal string, so 12.345 rounds half up to
        // 12.35 and is shown that way.
        double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_income.setText(""+f1);
        // The stored and posted income keeps the unrounded price, so 12.345 is displayed as 12.35
        // but sent on the inCome tag as 12.345.
        inCome = ""+price;
        EventBus.getDefault().post(inCome, "inCome");
    }

    //收入存入余额
    @Subscriber(tag = "Addprice")
    private void addPrice(String price) {
        // Adds the event amount to the current balance and rounds to two places: price 20 with
        // number 5.5 gives 25.5, which becomes the new balance so a later event adds onto it.
        double pic = BigDecimal.valueOf(Double.valueOf(price) + Double.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_number.setText(""+pic);
        number = ""+pic;
        EventBus.getDefault().post(number,"number");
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
            case R.id.tv_right:
                startActivity(new Intent(this, StatementActivity.class));
                break;
            case R.id.tv_recharge:
                startActivity(new Intent(this, PayMoneyActivity.class).putExtra("money","0"));
                break;
            case R.id.tv_deposit:
                // Forwards the deposit, the latest income and the limit extra taken straight from
                // the intent that opened this screen.
                startActivity(new Intent(this, DepositMoneyActivity.class).putExtra("deposit",deposit).putExtra("income",inCome).putExtra("limit",getIntent().getStringExtra("limit")));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
