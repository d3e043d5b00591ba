/*
 * Shows one user's profile page, chosen by the intent extra "Id", and lets the viewer block,
 * report, praise, follow or share that user. Nothing loads until the location callback fires. That
 * callback calls getData, which gets a server timestamp, chains it into the profile request and,
 * on success, fills the header, badges, intro, photos, visitors and skill tabs. Each skill gets
 * one tab in two matching rows: a fixed top row and a row inside the scrolling content. Each tab
 * is backed by a hidden HisHomePageFragment, and showFragment swaps them while tracking
 * CurrentFragment. The scroll listener fades the title bar and shows the top row once the content
 * passes the offset y. onResume picks which bottom bar to show: the one for the viewer's own page
 * or the one for another user's page.
 */
package com.dm.zhaoshifu.ui.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.dm.zhaoshifu.R;
import com.dm.zhaoshifu.base.BaseActivity;
import com.dm.zhaoshifu.bean.Account;
import com.dm.zhaoshifu.bean.HisHomePageBean;
import com.dm.zhaoshifu.bean.HomeCustomBean;
import com.dm.zhaoshifu.bean.JsonDataBean;
import com.dm.zhaoshifu.bean.MySerialize;
import com.dm.zhaoshifu.bean.ReleasePerson;
import com.dm.zhaoshifu.bean.StringDataBean;
import com.dm.zhaoshifu.bean.TimeBean;
import com.dm.zhaoshifu.imagePicker.ImageItem;
import com.dm.zhaoshifu.screencontroller.LocationControl;
import com.dm.zhaoshifu.ui.fragment.HisHomePageFragment.HisHomePageFragment;
import com.dm.zhaoshifu.ui.mine.InviteActivity;
import com.dm.zhaoshifu.ui.mine.PhotoAlbumActivity;
import com.dm.zhaoshifu.ui.mine.ReportActivity;
import com.dm.zhaoshifu.ui.release.ReleaseSkillActivity;
import com.dm.zhaoshifu.utils.Glided;
import com.dm.zhaoshifu.utils.MakeToast;
import com.dm.zhaoshifu.utils.RequestDate;
import com.dm.zhaoshifu.utils.RequestService;
import com.dm.zhaoshifu.utils.ScrollViewLister;
import com.dm.zhaoshifu.utils.UserUtils;
import com.dm.zhaoshifu.utils.api.RetrofitHelper;
import com.dm.zhaoshifu.utils.newutils.MLogUtil;
import com.dm.zhaoshifu.utils.newutils.MToastUtil;
import com.dm.zhaoshifu.widgets.ApiScrollView;
import com.dm.zhaoshifu.widgets.CircleImageView;
import com.dm.zhaoshifu.widgets.CommonPopupWindow;
import com.dm.zhaoshifu.widgets.RoundImageView;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HisHomePageActivity extends BaseActivity {
    @BindView(R.id.attention_layout)
    LinearLayout attention_layout;
    /**
     * Logged-in account, rebuilt from the serialized "account" object in initView and again before
     * every request. If nothing is stored, or reading it fails, it stays null (or keeps its
     * previous value), and the request lambdas that call user.getId() would then throw.
     */
    Account user;
    @BindView(R.id.Rlayout)
    RelativeLayout Rlayout;
    @BindView(R.id.tv_home_page_info)
    TextView tv_home_page_info;
    @BindView(R.id.tv_open_info)
    TextView tv_open_info;
    @BindView(R.id.photo_layout)
    LinearLayout photo_layout;
    @BindView(R.id.fragment_layout)
    FrameLayout fragment_layout;
    @BindView(R.id.his_prise_layout)
    LinearLayout his_prise_layout;
    @BindView(R.id.his_prise_tv)
    TextView his_prise_tv;
    @BindView(R.id.visitor_layout)
    LinearLayout visitor_layout;
    @BindView(R.id.his_info_layout)
    LinearLayout his_info_layout;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.black_layout)
    LinearLayout black_layout;
    @BindView(R.id.black_empty_view)
    LinearLayout black_empty_view;
    @BindView(R.id.black_layout_black)
    TextView black_layout_black;
    @BindView(R.id.black_layout_red)
    TextView black_layout_red;
    @BindView(R.id.black_layout_cancal)
    TextView black_layout_cancal;
    @BindView(R.id.iv_his_home_page_good)
    ImageView iv_his_home_page_good;
    @BindView(R.id.tv_his_home_page_attention)
    TextView tv_his_home_page_attention;
    @BindView(R.id.iv_his_home_page_attention)
    ImageView iv_his_home_page_attention;
    @BindView(R.id.good_layout)
    LinearLayout good_layout;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.title_bar_layout)
    RelativeLayout title_bar_layout;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_ome_page_address)
    TextView tv_ome_page_address;
    @BindView(R.id.tv_ome_page_boy)
    TextView tv_ome_page_boy;
    @BindView(R.id.home_page_icon)
    CircleImageView home_page_icon;
    @BindView(R.id.home_page_name)
    TextView home_page_name;
    @BindView(R.id.iv_ome_page_boy)
    ImageView iv_ome_page_boy;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.his_big_layout)
    LinearLayout his_big_layout;
    @BindView(R.id.his_home_page_layout)
    LinearLayout his_home_page_layout;
    @BindView(R.id.personal_home_page_layout)
    LinearLayout personal_home_page_layout;
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.iv_certification_comply)
    ImageView iv_certification_comply;
    @BindView(R.id.iv_certification_personal)
    ImageView iv_certification_personal;
    @BindView(R.id.iv_certification_wechat)
    ImageView iv_certification_wechat;
    @BindView(R.id.iv_certification_alipay)
    ImageView iv_certification_alipay;
    @BindView(R.id.iv_certification_pawer)
    ImageView iv_certification_pawer;
    @BindView(R.id.ll_intor)
    LinearLayout ll_intor;
    /**
     * Snapshot of the viewed user (distance, nickname, sex, age, id, icon), filled from the
     * profile response. CallHer hands it to the popup together with mData.
     */
    private ReleasePerson person = new ReleasePerson();
    //添加上滑图标
    @BindView(R.id.horiz_layout_top)
    HorizontalScrollView horiz_layout_top;
    @BindView(R.id.horiz_layout_bottom)
    HorizontalScrollView horiz_layout_bottom;
    @BindView(R.id.hishomepage_horizonsv_layout_top)
    LinearLayout hishomepage_horizonsv_layout_top;
    @BindView(R.id.hishomepage_horizonsv_layout_buttom)
    LinearLayout hishomepage_horizonsv_layout_buttom;

    @BindView(R.id.hisskills_layout_top)
    LinearLayout hisskills_layout_top;
    @BindView(R.id.hisskills_layout_buttom)
    LinearLayout hisskills_layout_buttom;
    private String[] sData = {"足疗", "陪聊天", "看点影", "模特", "中医推拿", "交友", "练唱歌", "享美食", "自驾"};
    private int[] pData = {R.mipmap.home_page_2, R.mipmap.home_page_7, R.mipmap.home_page_8, R.mipmap.home_page_6, R.mipmap.home_page_0
            , R.mipmap.home_page_5, R.mipmap.home_page_4, R.mipmap.home_page_1, R.mipmap.home_page_3};

    /**
     * Skill entries from the latest profile response. Position i matches tab i in every row and
     * fragment i in Flist, so tab clicks look up Flist.get(i) by the same index.
     */
    private ArrayList<HomeCustomBean> mData = new ArrayList<>();
    @BindView(R.id.hishomepage_sv)
    ApiScrollView hishomepage_sv;
    /**
     * Longitude and latitude from the location callback. They stay 0.0 until LocationBack runs and
     * are sent as strings in the profile request body.
     */
    private double lon;
    private double lat;
    /**
     * Scroll offset at which the tab row reaches the bottom of the title bar. It starts at 1361,
     * and the scroll listener recomputes it on every scroll change. Tab clicks scroll to it, so a
     * click before any scroll uses 1361.
     */
    private int y = 1361;
    private CommonPopupWindow popupWindow;
    /**
     * Copy of the intent's "type" extra, read in onResume. The value "1" forces the own-page
     * bottom bar whatever the ids are.
     */
    private String type = "0";
    private boolean isFirst = true;
    /**
     * Praise count parsed from the profile response. It is raised by one locally after each
     * successful Prise call, so the label updates without a reload.
     */
    private int praise = 0;
    /**
     * Icon URL from the profile response, reused by the share button and LookHead. It is null
     * until the profile has loaded.
     */
    private String head;//头像
    private String city;

    /**
     * Holds only the profile request, so onDestroy can cancel it. The block, praise and follow
     * requests are not kept here.
     */
    private Subscription subscription;

    @Override
    public int getLayoutID() {
        return R.layout.activity_hishomepage;
    }

    @Override
    public void initView() {
        // Binding must run first: every @BindView field used below is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);

        tv_middle.setVisibility(View.GONE);
        // The intent must carry an "Id" extra, because equals is called on it and a missing extra
        // throws here. The right-hand action opens the block/report sheet, so it is hidden when
        // the page belongs to the logged-in user.
        if (getIntent().getStringExtra("Id").equals(UserUtils.getInstance(this).getId())) {
            tv_right.setVisibility(View.GONE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
        }
        // The title bar starts transparent. The scroll listener below then fades in Rlayout behind
        // it.
        title_bar_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        try {
            // Exceptions from reading or deserializing the account are only logged. Execution goes
            // on with user possibly null.
            String data = MySerialize.getObject("account", getApplicationContext());
            if (data != null) {
                user = (Account) MySerialize.deSerialization(data);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        hishomepage_sv.setScrollViewListener(new ScrollViewLister() {
            @Override
            public void onScrollChanged(ApiScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
                // The formula reduces to scrollY / 570. For example, scrollY 285 gives 1 - 285/570
                // = 0.5, and scrollY 0 gives 0. Past 570 the value would exceed 1, which is why
                // the else branch pins alpha at 1.0.
                Float j = 1 - (Float.valueOf(570) - Float.valueOf(scrollY)) / Float.valueOf(570);
                Log.d("damai", "progress = " + (j * 255));
                // The colour is set on every event, but visibility comes entirely from the alpha
                // set next.
                Rlayout.setBackgroundColor(getResources().getColor(R.color.main_color));
                if (scrollY < 570) {
                    Rlayout.setAlpha(j);
                } else {
                    Rlayout.setAlpha(1.0f);
                }
                // The centred title, which holds the nickname once loaded, appears only after 200
                // px of scroll.
                if (scrollY < 200) {
                    tv_middle.setVisibility(View.GONE);
                } else {
                    tv_middle.setVisibility(View.VISIBLE);
                }
                // y is recalculated on each scroll, so it follows layout changes such as the tab
                // rows being rebuilt. Example: a content bottom of 1500 and a title bar of 139
                // give y = 1361.
                y = his_big_layout.getBottom() - title_bar_layout.getHeight();
                Log.i ("damai", "his_big_layout.getBottom() = " + his_big_layout.getBottom());
                Log.i ("damai", "title_bar_layout.getHeight() = " + title_bar_layout.getHeight());
                Log.e("damai", "y = " + y);

                // top_layout holds the pinned copy of the tabs. It becomes visible once the
                // in-content row has scrolled under the title bar. INVISIBLE keeps its space
                // reserved so the layout does not jump.
                if (scrollY > y) {
                    top_layout.setVisibility(View.VISIBLE);
                } else {
                    top_layout.setVisibility(View.INVISIBLE);

                }

            }
        });
        // Loading depends on location: getData runs only inside LocationBack. Each time the
        // callback fires, the progress dialog is shown and the whole profile is requested again
        // with the new coordinates.
        LocationControl locationControl = new LocationControl();
        locationControl.Location(this);
        locationControl.setLocationListener(new LocationControl.LocationListener() {
            @Override
            public void LocationBack(AMapLocation location) {
                lon = location.getLongitude();
                lat = location.getLatitude();
                isFirst = false;
                showProgressDialog();
                getData(getIntent().getStringExtra("Id"));

            }
        });

    }



    /**
     * Decides, each time the activity resumes, whether the own-page bar
     * (personal_home_page_layout) or the other-user bar (his_home_page_layout) is shown. When Oid
     * is empty, the page id from the intent is compared with the stored user. Otherwise Oid is
     * compared.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Oid.equals("")) {


            his_prise_layout.setVisibility(View.VISIBLE);

            try {
                // If the "type" extra is missing, type is null and type.equals throws
                // NullPointerException. So does user.getId() when no account is stored. The catch
                // below then decides by id alone.
                type = getIntent().getStringExtra("type");
                if (type.equals("1")) {
                    Log.e("damai", "y111111111111111111 = " + y);
                    personal_home_page_layout.setVisibility(View.VISIBLE);
                    his_home_page_layout.setVisibility(View.GONE);
                } else {
                    // Viewing your own id gives the own-page bar. Any other id gives the bar with
                    // the actions for another user.
                    if (getIntent().getStringExtra("Id").equals(user.getId())) {
                        personal_home_page_layout.setVisibility(View.VISIBLE);
                        his_home_page_layout.setVisibility(View.GONE);
                        Log.e("damai", "y22222222222222222 = " + y);
                    } else {
                        personal_home_page_layout.setVisibility(View.GONE);
                        his_home_page_layout.setVisibility(View.VISIBLE);
                        Log.e("damai", "y333333333333333 = " + getIntent().getStringExtra("Id") + "==" + user.getId());
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.e("damai", "y55555555 = " + getIntent().getStringExtra("Id") + "==" + (user == null ? null : user.getId()));
                if (user != null && getIntent().getStringExtra("Id").equals(user.getId())) {
                    personal_home_page_layout.setVisibility(View.VISIBLE);
                    his_home_page_layout.setVisibility(View.GONE);
                    Log.e("damai", "y4444444444 = " + y);
                } else {
                    personal_home_page_layout.setVisibility(View.GONE);
                    his_home_page_layout.setVisibility(View.VISIBLE);
                }
            }
        } else {

            // Same decision as above, but the id compared with the stored user is Oid rather than
            // the intent's "Id".
            his_prise_layout.setVisibility(View.VISIBLE);

            try {
                type = getIntent().getStringExtra("type");
                if (type.equals("1")) {
                    Log.e("damai", "y111111111111111111 = " + y);
                    personal_home_page_layout.setVisibility(View.VISIBLE);
                    his_home_page_layout.setVisibility(View.GONE);
                } else {
                    if (Oid.equals(user.getId())) {
                        personal_home_page_layout.setVisibility(View.VISIBLE);
                        his_home_page_layout.setVisibility(View.GONE);
                        Log.e("damai", "y22222222222222222 = " + y);
                    } else {
                        personal_home_page_layout.setVisibility(View.GONE);
                        his_home_page_layout.setVisibility(View.VISIBLE);
                        Log.e("damai", "y333333333333333 = " + getIntent().getStringExtra("Id") + "==" + user.getId());
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.e("damai", "y55555555 = " + getIntent().getStringExtra("Id") + "==" + user.getId());
                if (Oid.equals(user.getId())) {
                    personal_home_page_layout.setVisibility(View.VISIBLE);
                    his_home_page_layout.setVisibility(View.GONE);
                    Log.e("damai", "y4444444444 = " + y);
                } else {
                    personal_home_page_layout.setVisibility(View.GONE);
                    his_home_page_layout.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * Fragments created by Addfragment, in the same order as mData, so a tab's index picks its
     * fragment.
     */
    ArrayList<Fragment> Flist = new ArrayList<>();

    /**
     * Builds the skill tabs from mData. With fewer than 6 skills, the two fixed rows share the
     * width equally. With 6 or more, the two horizontal scroll rows are used instead, with
     * fixed-width items. Each tab click shows its fragment, scrolls to y and moves the highlight
     * in both rows. Finally, one fragment per skill is created, and the first is shown.
     */
    private void Addfragment() {

        // Example: 4 skills use hisskills_layout_top/buttom with 4 equal columns, while 7 skills
        // use the scrollable hishomepage_horizonsv rows.
        if (mData.size() < 6) {
            horiz_layout_top.setVisibility(View.GONE);
            horiz_layout_bottom.setVisibility(View.GONE);
            hisskills_layout_top.setVisibility(View.VISIBLE);
            hisskills_layout_buttom.setVisibility(View.VISIBLE);

            // The row is cleared first, so a repeated profile load rebuilds the tabs instead of
            // appending to them.
            hisskills_layout_top.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.item_hisskills, null);
                // A width of 0 with weight 1.0 gives each tab an equal share. For example, 3
                // skills each get one third of the row.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                TextView tv_hisskills = view.findViewById(R.id.tv_hisskills);
                tv_hisskills.setText(mData.get(i).getName());
                ImageView iv_hisskills = view.findViewById(R.id.iv_hisskills);
                Glided.MakeRImage(HisHomePageActivity.this, mData.get(i).getImg(), iv_hisskills);
                final TextView item_skill_line = view.findViewById(R.id.item_skill_line);
                final int j = i;
                // The first tab starts highlighted, matching fragment 0, which is shown at the end
                // of this method.
                if (i == 0) {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                } else {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
                hisskills_layout_top.addView(view, lp);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        showFragment(Flist.get(j));
                        // Scrolling to y brings the in-content row up under the title bar, which
                        // in turn makes the pinned top_layout visible.
                        hishomepage_sv.smoothScrollTo(0, y);
                        // Every underline in this row is reset to the line colour. The clicked
                        // item's index k is found by identity (w == view), and the same index k in
                        // the other row gets the main colour, so both rows always highlight the
                        // same skill.
                        for (int k = 0; k < hisskills_layout_top.getChildCount(); k++) {
                            View w = hisskills_layout_top.getChildAt(k);
                            TextView t = w.findViewById(R.id.item_skill_line);
                            t.setBackgroundColor(getResources().getColor(R.color.line_color));

                            if (w == view) {
                                for (int kk = 0; kk < hisskills_layout_buttom.getChildCount(); kk++) {
                                    View ww = hisskills_layout_buttom.getChildAt(kk);
                                    TextView tt = ww.findViewById(R.id.item_skill_line);
                                    tt.setBackgroundColor(getResources().getColor(R.color.line_color));
                                    if (kk == k) {
                                        tt.setBackgroundColor(getResources().getColor(R.color.main_color));
                                    }
                                }
                            }
                        }

                        // The clicked tab's own underline is set last, after the reset loop has
                        // cleared it.
                        item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                    }
                });

            }
            // Bottom row: the same tabs and click handling as the top row, with the two rows
            // swapped in the sync loop.
            hisskills_layout_buttom.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.item_hisskills, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                TextView tv_hisskills = view.findViewById(R.id.tv_hisskills);
                tv_hisskills.setText(mData.get(i).getName());
                ImageView iv_hisskills = view.findViewById(R.id.iv_hisskills);
                Glided.MakeRImage(HisHomePageActivity.this, mData.get(i).getImg(), iv_hisskills);
                final TextView item_skill_line = view.findViewById(R.id.item_skill_line);
                hisskills_layout_buttom.addView(view, lp);

                if (i == 0) {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                } else {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));
                }

                final int j = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        showFragment(Flist.get(j));
                        hishomepage_sv.smoothScrollTo(0, y);
                        for (int k = 0; k < hisskills_layout_buttom.getChildCount(); k++) {
                            View w = hisskills_layout_buttom.getChildAt(k);
                            TextView t = w.findViewById(R.id.item_skill_line);
                            t.setBackgroundColor(getResources().getColor(R.color.line_color));

                            if (w == view) {
                                for (int kk = 0; kk < hisskills_layout_top.getChildCount(); kk++) {
                                    View ww = hisskills_layout_top.getChildAt(kk);
                                    TextView tt = ww.findViewById(R.id.item_skill_line);
                                    tt.setBackgroundColor(getResources().getColor(R.color.line_color));
                                    if (kk == k) {
                                        tt.setBackgroundColor(getResources().getColor(R.color.main_color));
                                    }
                                }
                            }
                        }

                        item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                    }
                });

            }

            // One fragment per skill is added to fragment_layout, tagged with its index as a
            // string, and hidden. The arguments SkillId and OtherId tell each fragment which skill
            // of which user it belongs to.
            for (int i = 0; i < mData.size(); i++) {
                HisHomePageFragment hisHomePageFragment = new HisHomePageFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_layout, hisHomePageFragment, i + "");
                Log.i("add", "add = " + i);
                transaction.hide(hisHomePageFragment);
                Flist.add(hisHomePageFragment);

                Bundle bundle = new Bundle();
                bundle.putString("SkillId", mData.get(i).getSkill_id());
                bundle.putString("OtherId", getIntent().getStringExtra("Id"));
                hisHomePageFragment.setArguments(bundle);
                // Fragment 0 is shown through showFragment, which also records it as
                // CurrentFragment for later tab switches.
                if (i == 0) {
                    showFragment(hisHomePageFragment);
                }

            }
        } else {
            // Scrolling layout for 6 or more skills: the fixed rows are hidden and the
            // HorizontalScrollView rows are used instead.
            horiz_layout_top.setVisibility(View.VISIBLE);
            horiz_layout_bottom.setVisibility(View.VISIBLE);
            hisskills_layout_top.setVisibility(View.GONE);
            hisskills_layout_buttom.setVisibility(View.GONE);


            hishomepage_horizonsv_layout_top.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.item_hisskills, null);
                // A fixed width of 196 px per tab lets the row grow past the screen and scroll.
                // For example, 8 tabs need 1568 px.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(196, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tv_hisskills = view.findViewById(R.id.tv_hisskills);
                tv_hisskills.setText(mData.get(i).getName());
                ImageView iv_hisskills = view.findViewById(R.id.iv_hisskills);
                Glided.MakeRImage(HisHomePageActivity.this, mData.get(i).getImg(), iv_hisskills);
                final TextView item_skill_line = view.findViewById(R.id.item_skill_line);
                item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));
                hishomepage_horizonsv_layout_top.addView(view, lp);

                if (i == 0) {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                } else {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));

                }

                final int j = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        showFragment(Flist.get(j));
                        // Same scroll-and-sync behaviour as the fixed rows, but between the two
                        // scrolling rows.
                        hishomepage_sv.smoothScrollTo(0, y);
                        for (int k = 0; k < hishomepage_horizonsv_layout_top.getChildCount(); k++) {
                            View w = hishomepage_horizonsv_layout_top.getChildAt(k);
                            TextView t = w.findViewById(R.id.item_skill_line);
                            t.setBackgroundColor(getResources().getColor(R.color.line_color));

                            if (w == view) {
                                for (int kk = 0; kk < hishomepage_horizonsv_layout_buttom.getChildCount(); kk++) {
                                    View ww = hishomepage_horizonsv_layout_buttom.getChildAt(kk);
                                    TextView tt = ww.findViewById(R.id.item_skill_line);
                                    tt.setBackgroundColor(getResources().getColor(R.color.line_color));
                                    if (kk == k) {
                                        tt.setBackgroundColor(getResources().getColor(R.color.main_color));
                                    }
                                }
                            }
                        }

                        item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                    }
                });

            }
            hishomepage_horizonsv_layout_buttom.removeAllViews();
            for (int i = 0; i < mData.size(); i++) {
                final View view = LayoutInflater.from(this).inflate(R.layout.item_hisskills, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(196, LinearLayout.LayoutParams.WRAP_CONTENT);
                TextView tv_hisskills = view.findViewById(R.id.tv_hisskills);
                tv_hisskills.setText(mData.get(i).getName());
                ImageView iv_hisskills = view.findViewById(R.id.iv_hisskills);
                final TextView item_skill_line = view.findViewById(R.id.item_skill_line);
                item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));
                item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));
                Glided.MakeRImage(HisHomePageActivity.this, mData.get(i).getImg(), iv_hisskills);
                if (i == 0) {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                } else {
                    item_skill_line.setBackgroundColor(getResources().getColor(R.color.line_color));
                }
                hishomepage_horizonsv_layout_buttom.addView(view, lp);


                final int j = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // The bottom scrolling row mirrors the top: it highlights index k in the
                        // top scrolling row and its own clicked item.
                        showFragment(Flist.get(j));
                        hishomepage_sv.smoothScrollTo(0, y);
                        for (int k = 0; k < hishomepage_horizonsv_layout_buttom.getChildCount(); k++) {
                            View w = hishomepage_horizonsv_layout_buttom.getChildAt(k);
                            TextView t = w.findViewById(R.id.item_skill_line);
                            t.setBackgroundColor(getResources().getColor(R.color.line_color));

                            if (w == view) {
                                for (int kk = 0; kk < hishomepage_horizonsv_layout_top.getChildCount(); kk++) {
                                    View ww = hishomepage_horizonsv_layout_top.getChildAt(kk);
                                    TextView tt = ww.findViewById(R.id.item_skill_line);
                                    tt.setBackgroundColor(getResources().getColor(R.color.line_color));
                                    if (kk == k) {
                                        tt.setBackgroundColor(getResources().getColor(R.color.main_color));
                                    }
                                }
                            }
                        }

                        item_skill_line.setBackgroundColor(getResources().getColor(R.color.main_color));
                    }
                });

            }


            // Fragments are created here exactly as in the fixed-row branch, so Flist indexing is
            // the same in both layouts.
            for (int i = 0; i < mData.size(); i++) {
                HisHomePageFragment hisHomePageFragment = new HisHomePageFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_layout, hisHomePageFragment, i + "");
                Log.i("add", "add = " + i);
                transaction.hide(hisHomePageFragment);
                Flist.add(hisHomePageFragment);
                Bundle bundle = new Bundle();
                bundle.putString("SkillId", mData.get(i).getSkill_id());
                bundle.putString("OtherId", getIntent().getStringExtra("Id"));
                hisHomePageFragment.setArguments(bundle);
                if (i == 0) {
                    showFragment(hisHomePageFragment);
                }

            }
        }


    }



    /**
     * The fragment now visible in fragment_layout, or null before the first showFragment call.
     */
    private Fragment CurrentFragment; // 当前显示的Fragment

    /**
     * Switches fragment_layout to the given fragment. If it is already current, nothing happens.
     * Otherwise the current one is hidden, and the new one is added if the manager has not added
     * it yet, or shown if it has, in one committed transaction. Example: with tab 0 current, a
     * click on tab 2 hides fragment 0, shows fragment 2 and records fragment 2 as current. The
     * argument is returned unchanged.
     */
    public Fragment showFragment(Fragment fragment) {
        if (CurrentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) { // 先判断是否被add过
                if (CurrentFragment != null) {
                    transaction.hide(CurrentFragment);
                }
                if (fragment != null) {
                    transaction.add(R.id.fragment_layout, fragment).commit();
                }
            } else {
                if (CurrentFragment != null) {
                    transaction.hide(CurrentFragment);
                }
                if (fragment != null) {
                    transaction.show(fragment).commit();
                }
            }
        }
        CurrentFragment = fragment;
        return fragment;

    }

    @Override
    public void initEvent() {

        // All these views route to onClick below. A view added here without a matching case falls
        // through to default and does nothing.
        tv_right.setOnClickListener(this);
        black_empty_view.setOnClickListener(this);
        black_layout_black.setOnClickListener(this);
        black_layout_red.setOnClickListener(this);
        black_layout_cancal.setOnClickListener(this);
        good_layout.setOnClickListener(this);
        share_layout.setOnClickListener(this);
        attention_layout.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // tv_right opens the block/report sheet, and the empty area and cancel close it. Block and
        // report close the sheet before acting. Praise, share and follow each run their own
        // request or screen.
        switch (v.getId()) {
            case R.id.tv_right:
                black_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.black_empty_view:
                black_layout.setVisibility(View.GONE);
                break;
            case R.id.black_layout_black:
                black_layout.setVisibility(View.GONE);
                PulltoBlackNamelist();
                break;
            case R.id.black_layout_red:
                black_layout.setVisibility(View.GONE);
                // The report screen receives the viewed user's id under the key "id".
                startActivity(new Intent(HisHomePageActivity.this, ReportActivity.class).putExtra("id", getIntent().getStringExtra("Id")));
                break;
            case R.id.black_layout_cancal:
                black_layout.setVisibility(View.GONE);
                break;
            case R.id.good_layout:
                Prise();
                break;
            case R.id.share_layout:
                // name and head come from the profile response. Before it arrives, the share
                // screen gets an empty name and a null image.
                startActivity(new Intent(this, InviteActivity.class).putExtra("id", getIntent().getStringExtra("Id")).putExtra("image", head).putExtra("name",name));
                break;
            case R.id.attention_layout:
                Attention();
                break;

            default:
                break;
        }
    }

    /**
     * Alternative target id checked in onResume. It starts empty, which sends onResume down the
     * branch that uses the intent's "Id".
     */
    private String Oid = "";
    /**
     * Nickname from the profile response, passed to the share screen.
     */
    private String name = "";

    /**
     * Loads the profile of the user Id. A server timestamp is fetched first and flat-mapped into
     * GetHisHomepageInfo, which receives the timestamp, the stored user's id and token, and a JSON
     * body. The work runs on the io scheduler, results arrive on the main thread, and onNext then
     * fills the whole page and rebuilds the skill tabs.
     */
    private void getData(String Id) {
        try {
            String data = MySerialize.getObject("account", getApplicationContext());
            if (data != null) {
                user = (Account) MySerialize.deSerialization(data);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Request body of the form {"lng":"…","lat":"…","othersId":Id}. The coordinates go as
        // strings because of the "" + concatenation.
        final JSONObject json = new JSONObject();
        try {
            json.put("lng", "" + lon);
            json.put("lat", "" + lat);
            json.put("othersId", Id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("OkHttp", "json = " + json.toString());
        // The subscription is stored so onDestroy can cancel it if the activity closes before the
        // response arrives.
        subscription = RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<HisHomePageBean>>() {


                    @Override
                    public Observable<HisHomePageBean> call(TimeBean s) {
                        return RetrofitHelper.getService(RequestService.class).GetHisHomepageInfo("" + s.getData().getTimestamp(), user.getId(), user.getAccess_token(), json.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HisHomePageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. The progress dialog is dismissed so the page
                        // does not stay blocked, and the user sees no message.
                        MLogUtil.d("findmaster", "Throwable = " + e.toString());
                        dismissProgressDialog();

                    }

                    @Override
                    public void onNext(HisHomePageBean hisHomePageBean) {
                        dismissProgressDialog();
                        // Code 186 marks success. Any other code shows the server's message as a
                        // toast and leaves the page unfilled.
                        if (hisHomePageBean.getCode() == 186) {
                            MLogUtil.d("findmaster", "onNext1 = " + hisHomePageBean.getMessage());
                            final HisHomePageBean.DataBean Dbean = hisHomePageBean.getData();

                            // head and name are saved for the share screen and LookHead.
                            head = hisHomePageBean.getData().getIcon();
                            name = hisHomePageBean.getData().getNickname();
                            Glide.with(HisHomePageActivity.this).load(head).error(R.mipmap.user_image).into(home_page_icon);
                            home_page_name.setText(hisHomePageBean.getData().getNickname());
                            tv_middle.setText(hisHomePageBean.getData().getNickname());
                            tv_ome_page_boy.setText(hisHomePageBean.getData().getAge());
                            // person collects the fields CallHer's popup needs.
                            person.setDistance(hisHomePageBean.getData().getRice());
                            person.setNickname(hisHomePageBean.getData().getNickname());
                            person.setSex(hisHomePageBean.getData().getSex());
                            person.setAge(hisHomePageBean.getData().getAge());
                            person.setPerson_id(hisHomePageBean.getData().getId());
                            person.setIcon(hisHomePageBean.getData().getIcon());
                            // is_black "1" sets the label "取消拉黑". PulltoBlackNamelist later reads
                            // this label to choose between adding to and removing from the
                            // blacklist.
                            if (hisHomePageBean.getData().getIs_black().equals("1")) {
                                black_layout_black.setText("取消拉黑");
                            } else {
                                black_layout_black.setText("拉黑");
                            }
                            // The praise string must be numeric, because Integer.valueOf parses it
                            // for the local count that Prise increments.
                            praise = Integer.valueOf(hisHomePageBean.getData().getPraise());
                            his_prise_tv.setText("已获赞" + hisHomePageBean.getData().getPraise() + "次");
                            Log.i("1111", "onNext:sex==" + hisHomePageBean.getData().getSex());
                            // Sex "0" hides both the gender icon and the age. "1" shows the boy
                            // icon. Any other value shows the girl icon.
                            if (hisHomePageBean.getData().getSex().equals("0")) {
                                iv_ome_page_boy.setVisibility(View.GONE);
                                tv_ome_page_boy.setVisibility(View.GONE);
                            } else if (hisHomePageBean.getData().getSex().equals("1")) {
                                iv_ome_page_boy.setVisibility(View.VISIBLE);
                                tv_ome_page_boy.setVisibility(View.VISIBLE);
                                iv_ome_page_boy.setImageResource(R.mipmap.boy);
                            } else {
                                iv_ome_page_boy.setVisibility(View.VISIBLE);
                                tv_ome_page_boy.setVisibility(View.VISIBLE);
                                iv_ome_page_boy.setImageResource(R.mipmap.gril);
                            }
                            city = Dbean.getArea();
                            // Rice is treated as metres. Example: 1500 becomes 1500 / 1000 = 1.5,
                            // which ".00" formats as "1.50 km". 850 stays "850 m". Either way the
                            // area text is prefixed with no separator.
                            if (Integer.valueOf(Dbean.getRice()) >= 1000) {
                                tv_ome_page_address.setText(city + new DecimalFormat(".00").format(Double.valueOf(Integer.valueOf(Dbean.getRice())) / 1000) + " km");
                            } else {
                                tv_ome_page_address.setText(city + Integer.valueOf(Dbean.getRice()) + " m");
                            }
                            // Each certification flag equal to "1" shows the coloured badge. Any
                            // other value shows the grey one.
                            if (Dbean.getCompany().equals("1")) {
                                iv_certification_comply.setImageResource(R.mipmap.certification_comply);
                            } else {
                                iv_certification_comply.setImageResource(R.mipmap.certification_comply_gray);

                            }
                            if (Dbean.getPerson().equals("1")) {
                                iv_certification_personal.setImageResource(R.mipmap.certification_personal);
                            } else {
                                iv_certification_personal.setImageResource(R.mipmap.certification_personal_gray);
                            }
                            if (Dbean.getWechat().equals("1")) {
                                iv_certification_wechat.setImageResource(R.mipmap.certification_wechat);
                            } else {
                                iv_certification_wechat.setImageResource(R.mipmap.certification_wechat_gray);
                            }
                            if (Dbean.getZhifubao().equals("1")) {
                                iv_certification_alipay.setImageResource(R.mipmap.certification_alipay);

                            } else {
                                iv_certification_alipay.setImageResource(R.mipmap.certification_alipay_gray);
                            }
                            if (Dbean.getSkill().equals("1")) {
                                iv_certification_pawer.setImageResource(R.mipmap.certification_pawer);
                            } else {
                                iv_certification_pawer.setImageResource(R.mipmap.certification_pawer_gray);

                            }

                            String text = Dbean.getInfo() + "展开";
                            SpannableStringBuilder sp = new SpannableStringBuilder(text);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
                            sp.setSpan(colorSpan, (text.length() - 2), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // An empty intro hides the whole intro section.
                            if (TextUtils.isEmpty(Dbean.getInfo())) {
                                ll_intor.setVisibility(View.GONE);
                            }
                            tv_home_page_info.setText(Dbean.getInfo());
                            // A multi-line intro is collapsed to one line, and the "展开" toggle is
                            // shown. A one-line intro hides the toggle row.
                            if (tv_home_page_info.getLineCount() > 1) {

                                tv_home_page_info.setSingleLine(true);
                                tv_open_info.setText("展开");
                                his_info_layout.setVisibility(View.VISIBLE);
                            } else {
                                his_info_layout.setVisibility(View.GONE);
                            }

                            // The toggle decides its next state from its own label: "展开" expands
                            // and switches to "收起", and anything else collapses again.
                            tv_open_info.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tv_open_info.getText().toString().trim().equals("展开")) {
                                        tv_home_page_info.setSingleLine(false);
                                        tv_open_info.setText("收起");
                                    } else {
                                        tv_home_page_info.setSingleLine(true);
                                        tv_open_info.setText("展开");
                                    }
                                }
                            });


                            // Images from every photo group are flattened into one list, in group
                            // order and then image order within each group.
                            List<HisHomePageBean.DataBean.PhotoBean> plist = Dbean.getPhoto();
                            List<String> images = new ArrayList<>();
                            for (int i = 0; i < plist.size(); i++) {
                                for (int j = 0; j < plist.get(i).getImage().size(); j++) {
                                    images.add(plist.get(i).getImage().get(j));
                                }

                            }
                            // The photo strip shows only if at least one image exists.
                            if (images.size() == 0) {
                                ll_photo.setVisibility(View.GONE);
                            } else {
                                ll_photo.setVisibility(View.VISIBLE);
                            }

                            // At most 3 thumbnails are shown, each 56 dp square. An 8 dp spacer
                            // TextView goes before every image but the first. For example, 2
                            // images give image, spacer, image, and 5 images give the first 3 with
                            // two spacers.
                            if (images.size() < 3) {
                                photo_layout.removeAllViews();
                                for (int i = 0; i < images.size(); i++) {
                                    ImageView iv = new ImageView(HisHomePageActivity.this);
                                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MakeToast.dip2px(HisHomePageActivity.this, 56), MakeToast.dip2px(HisHomePageActivity.this, 56));
                                    Glide.with(HisHomePageActivity.this).load(images.get(i)).error(R.mipmap.default_icon).into(iv);
                                    MLogUtil.d("findmaster", "images = " + images.get(i));
                                    if (i > 0) {
                                        TextView tv = new TextView(HisHomePageActivity.this);
                                        LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(MakeToast.dip2px(HisHomePageActivity.this, 8), LinearLayout.LayoutParams.MATCH_PARENT);
                                        photo_layout.addView(tv, tvlp);
                                    }
                                    photo_layout.addView(iv, lp);

                                }
                            } else {
                                photo_layout.removeAllViews();
                                for (int i = 0; i < 3; i++) {
                                    ImageView iv = new ImageView(HisHomePageActivity.this);
                                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MakeToast.dip2px(HisHomePageActivity.this, 56), MakeToast.dip2px(HisHomePageActivity.this, 56));
                                    if (i > 0) {
                                        TextView tv = new TextView(HisHomePageActivity.this);
                                        LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(MakeToast.dip2px(HisHomePageActivity.this, 8), LinearLayout.LayoutParams.MATCH_PARENT);
                                        photo_layout.addView(tv, tvlp);
                                    }
                                    Glided.MakeImage(HisHomePageActivity.this, images.get(i), iv);
                                    MLogUtil.d("findmaster", "images 333333= " + images.get(i));
                                    photo_layout.addView(iv, lp);
                                }
                            }


                            // Each visitor becomes a 35 dp avatar followed by a 10 dp spacer. The
                            // row is cleared first, so reloads do not duplicate avatars.
                            final List<HisHomePageBean.DataBean.VisitorListBean> vlist = Dbean.getVisitor_list();
                            visitor_layout.removeAllViews();
                            for (int i = 0; i < vlist.size(); i++) {
                                RoundImageView rv = new RoundImageView(HisHomePageActivity.this);
                                TextView tv = new TextView(HisHomePageActivity.this);
                                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MakeToast.dip2px(HisHomePageActivity.this, 35), LinearLayout.LayoutParams.MATCH_PARENT);
                                LinearLayout.LayoutParams tvlp = new LinearLayout.LayoutParams(MakeToast.dip2px(HisHomePageActivity.this, 10), LinearLayout.LayoutParams.MATCH_PARENT);

                                Glide.with(HisHomePageActivity.this).load(vlist.get(i).getIcon()).error(R.mipmap.user_image).into(rv);
                                visitor_layout.addView(rv, lp);
                                visitor_layout.addView(tv, tvlp);
                                final int j = i;
                                rv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MLogUtil.d("findmaster", "vlist.get(j).getId()= " + vlist.get(j).getId());
                                        // Tapping a visitor opens a new instance of this page for
                                        // that visitor's id, with an empty "type", so that
                                        // instance's onResume decides the bottom bar by id.
                                        startActivity(new Intent(HisHomePageActivity.this, HisHomePageActivity.class).putExtra("Id", vlist.get(j).getId() + "").putExtra("type", ""));
                                    }
                                });

                            }
                            tv_number.setText("访客:" + hisHomePageBean.getData().getVisitor_num() + "人");

                            // mData is replaced with the new skill list, then Addfragment rebuilds
                            // the tabs and fragments from it. That order matters because the tabs
                            // read mData.
                            List<HisHomePageBean.DataBean.SkillListBean> skilllist = Dbean.getSkill_list();
                            if (mData.size() > 0) {
                                mData.clear();
                            }
                            Log.i("111111", "onNext: " + skilllist.size());
                            for (int i = 0; i < skilllist.size(); i++) {
                                HomeCustomBean bean = new HomeCustomBean();
                                bean.setName(skilllist.get(i).getName());
                                bean.setContent(skilllist.get(i).getContent());
                                bean.setImg(skilllist.get(i).getImg());
                                bean.setMoney(skilllist.get(i).getMoney());
                                bean.setUnit(skilllist.get(i).getUnit());
                                bean.setSkill_id(skilllist.get(i).getSkill_id());
                                bean.setVoice(skilllist.get(i).getVoice());
                                Log.i("111111", "onNext: " + skilllist.get(i).getName());
                                Log.i("111111", "onNext: " + skilllist.get(i).getContent());
                                Log.i("111111", "onNext: " + skilllist.get(i).getMoney());
                                mData.add(bean);
                            }
                            Addfragment();

                            // is_attention "0" shows "关注" with the grey icon, and anything else
                            // shows "已关注". Attention toggles based on this label.
                            if (Dbean.getIs_attention().equals("0")) {
                                iv_his_home_page_attention.setImageResource(R.mipmap.his_home_page_look_gray);
                                tv_his_home_page_attention.setText("关注");
                            } else {
                                iv_his_home_page_attention.setImageResource(R.mipmap.his_home_page_look);
                                tv_his_home_page_attention.setText("已关注");
                            }

                            // is_praise "0" shows the grey thumb. Any other value shows the active
                            // one.
                            if (Dbean.getIs_praise().equals("0")) {
                                iv_his_home_page_good.setImageResource(R.mipmap.his_home_page_good_gray);
                            } else {
                                iv_his_home_page_good.setImageResource(R.mipmap.his_home_page_good);
                            }

                        } else {
                            MLogUtil.d("findmaster", "onNext1 = " + hisHomePageBean.getMessage());
                            MToastUtil.show(HisHomePageActivity.this, hisHomePageBean.getMessage());
                        }


                    }
                });
    }

    /**
     * Sends one block request for the viewed user, with a fresh server timestamp, the stored id
     * and the token. The same PullBlack call serves both blocking and unblocking. On code 173, the
     * current label chooses the direction: "拉黑" adds the user to the RongIM blacklist and relabels
     * to "取消拉黑", and the other label reverses both. The RongIM callbacks are empty, so the label
     * changes even if the IM call fails.
     */
    private void PulltoBlackNamelist() {
        try {
            String data = MySerialize.getObject("account", getApplicationContext());
            if (data != null) {
                user = (Account) MySerialize.deSerialization(data);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {
                    @Override
                    public Observable<JsonDataBean> call(TimeBean s) {
                        return RetrofitHelper.getService(RequestService.class).PullBlack("" + s.getData().getTimestamp(), user.getId(), getIntent().getStringExtra("Id"), user.getAccess_token());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(JsonDataBean jsonDataBean) {
                        if (jsonDataBean.getCode() == 173) {
                            Log.d("findmaster", "onNext0 = " + jsonDataBean.getMessage());
                            if (black_layout_black.getText().toString().trim().equals("拉黑")) {
                                RongIM.getInstance().addToBlacklist(getIntent().getStringExtra("Id"), new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }

                                });
                                black_layout_black.setText("取消拉黑");
                            } else {
                                RongIM.getInstance().removeFromBlacklist(getIntent().getStringExtra("Id"), new RongIMClient.OperationCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {

                                    }
                                });
                                black_layout_black.setText("拉黑");
                            }
                            // The server message is shown on success and on failure alike. Only
                            // code 173 changes the label.
                            MToastUtil.show(HisHomePageActivity.this, jsonDataBean.getMessage());
                        } else {
                            Log.d("findmaster", "onNext1 = " + jsonDataBean.getMessage());
                            MToastUtil.show(HisHomePageActivity.this, jsonDataBean.getMessage());
                        }


                    }
                });
    }

    /**
     * Sends a praise for the viewed user. On code 170 the thumb turns active and the local count
     * rises by one. For example, a count of 4 becomes "已获赞5次". Other codes only show the server
     * message.
     */
    private void Prise() {
        try {
            String data = MySerialize.getObject("account", getApplicationContext());
            if (data != null) {
                user = (Account) MySerialize.deSerialization(data);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<StringDataBean>>() {
                    @Override
                    public Observable<StringDataBean> call(TimeBean s) {
                        return RetrofitHelper.getService(RequestService.class).HisHomePagePraise("" + s.getData().getTimestamp(), user.getId(), getIntent().getStringExtra("Id"), user.getAccess_token());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StringDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(StringDataBean stringDataBean) {
                        if (stringDataBean.getCode() == 170) {
                            Log.d("findmaster", "onNext0 = " + stringDataBean.getMessage());
                            iv_his_home_page_good.setImageResource(R.mipmap.his_home_page_good);
                            praise++;
                            his_prise_tv.setText("已获赞" + praise + "次");
                            MToastUtil.show(HisHomePageActivity.this, stringDataBean.getMessage());
                        } else {
                            Log.d("findmaster", "onNext1 = " + stringDataBean.getMessage());
                            MToastUtil.show(HisHomePageActivity.this, stringDataBean.getMessage());
                        }


                    }
                });
    }

    /**
     * Toggles following the viewed user with a body like {"attention": Id}. On code 166, the label
     * decides the new state: "已关注" goes back to "关注" with the grey icon, and anything else becomes
     * "已关注". Other codes only show the message.
     */
    private void Attention() {
        try {
            String data = MySerialize.getObject("account", getApplicationContext());
            if (data != null) {
                user = (Account) MySerialize.deSerialization(data);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        final JSONObject json = new JSONObject();
        try {
            json.put("attention", getIntent().getStringExtra("Id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestDate.RequestDate()
                .flatMap(new Func1<TimeBean, Observable<JsonDataBean>>() {


                    @Override
                    public Observable<JsonDataBean> call(TimeBean s) {
                        return RetrofitHelper.getService(RequestService.class).Attention("" + s.getData().getTimestamp(), user.getId(), user.getAccess_token(), json.toString());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("findmaster", "Throwable = " + e.toString());
                    }

                    @Override
                    public void onNext(JsonDataBean jsonDataBean) {
                        if (jsonDataBean.getCode() == 166) {
                            Log.d("findmaster", "onNext0 = " + jsonDataBean.getMessage());
                            if (tv_his_home_page_attention.getText().toString().trim().equals("已关注")) {
                                iv_his_home_page_attention.setImageResource(R.mipmap.his_home_page_look_gray);
                                tv_his_home_page_attention.setText("关注");
                            } else {
                                iv_his_home_page_attention.setImageResource(R.mipmap.his_home_page_look);
                                tv_his_home_page_attention.setText("已关注");
                            }
                            MToastUtil.show(HisHomePageActivity.this, jsonDataBean.getMessage());
                        } else {
                            Log.d("findmaster", "onNext1 = " + jsonDataBean.getMessage());
                            MToastUtil.show(HisHomePageActivity.this, jsonDataBean.getMessage());
                        }


                    }
                });
    }

    /**
     * A new popup is built only when none is showing, so repeated taps do not stack popups. It
     * receives mData and person, which hold data only after the profile has loaded.
     */
    public void CallHer(View v) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            popupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.call_her_layout)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .create(mData,person);

            // The x offset v.getWidth() − popup width − 10 dp puts the popup's right edge 10 dp
            // inside the anchor's right edge. The y offset −(popup height + anchor height),
            // counted from the anchor's bottom, places the popup's bottom edge at the anchor's
            // top, so it opens above the button.
            popupWindow.showAsDropDown(v, -popupWindow.getWidth() - MakeToast.dip2px(this, 10) + v.getWidth()
                    , -(popupWindow.getHeight() + v.getMeasuredHeight()));
        }
    }

    public void MakeMoney(View v) {
        startActivity(new Intent(this, ReleaseSkillActivity.class));
    }

    /**
     * Same share screen and extras as share_layout in onClick.
     */
    public void PageShare(View v) {
        startActivity(new Intent(this, InviteActivity.class).putExtra("id", getIntent().getStringExtra("Id")).putExtra("image", head).putExtra("name",name));
    }

    /**
     * Opens the full album for the viewed user under the key "othersId".
     */
    public void LookPhoto(View v) {
        startActivity(new Intent(this, PhotoAlbumActivity.class).putExtra("othersId", getIntent().getStringExtra("Id")));
    }

    /**
     * Opens the image viewer with a one-item list holding the profile icon, and the "ID" extra set
     * to 0. head is null until the profile has loaded.
     */
    public void LookHead(View v) {
        ArrayList<ImageItem> list = new ArrayList<>();
        ImageItem bean = new ImageItem();
        bean.path = head;
        list.add(bean);
        Intent i = new Intent(HisHomePageActivity.this, ImageActivity.class);
        i.putExtra("ID", 0);
        i.putExtra("images", list);
        startActivity(i);
    }


    public void Back(View view) {
        finish();
    }


    /**
     * Results are forwarded to UMShareAPI so that share flows started from this page receive their
     * callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        com.umeng.socialize.utils.Log.d("result", "onActivityResult");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the profile request keeps its onNext from touching views after the activity
        // is destroyed. The block, praise and follow requests are not cancelled here.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

}
