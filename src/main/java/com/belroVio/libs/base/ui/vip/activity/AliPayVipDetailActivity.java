/*
 * Runs a membership screen that loads the user's member status and plan prices, then starts Alipay
 * in one of two ways: as an agreement-signing deep link or as an in-app PayTask order. afterCreate
 * binds the views and requests member info and agreement links. The presenters call back into the
 * view methods here, which fill the plan tiles and hide the purchase panel for member types 2, 3
 * and 4. Tapping the open button checks that Alipay is installed and the agreement box is ticked,
 * then branches on the priceType field set by the two plan tiles. PayTask runs on a worker thread
 * and posts its raw result through mHandler to handler, where a success refreshes member info;
 * onStart also refreshes it each time the screen becomes visible.
 */
package com.belroVio.libs.base.ui.vip.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.popup.Utils;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberGetInfoPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementBreakPresenter;
import com.belroVio.libs.net.MyAdUtils.Presenter.PayVipAgreementPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.belroVio.libs.net.MyAdUtils.bean.PayVipAgreementBean;
import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.MyAdUtils.view.MemberGetInfoView;
import com.belroVio.libs.net.MyAdUtils.view.MemberPayVipView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementBreakView;
import com.belroVio.libs.net.MyAdUtils.view.PayVipAgreementView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.DrawUtilss;
import com.belroVio.libs.utils.PayResult;
import com.belroVio.libs.utils.ToastUtils;
import com.lib.cooby.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Membership page. It shows the current member level from the member info request and offers two
 * plans: a renewing plan (priceType "4", signed through an Alipay agreement) and a year card
 * (priceType "3", paid once through PayTask). Opening either plan requires the agreement checkbox.
 */
public class AliPayVipDetailActivity extends BaseActivity implements MemberGetInfoView, MemberPayVipView,
        PayVipAgreementView, GetLinkView, PayVipAgreementBreakView {

    public static final String START_PAY_VIP_DETAIL_1 = "1";
    /**
     * Static, so it is shared by every instance and assigned from outside this class; onDestroy
     * calls it only when the isShowCloseView extra was true.
     */
    public static IMyVipDetailView myVipDetailView;
    private CheckBox cb_vip_7;
    private Button btn_open_vip;
    private TextView tv_vip_type;
    private TextView tv_vip_time;
    private TextView tv_now_price;
    private TextView tv_type_4;
    private LinearLayout ll_alipay_type;
    private LinearLayout ll_ykhy_bg;
    private LinearLayout ll_nkhy_bg;
    private TextView tv_ykyh;
    private TextView tv_nkyh;
    private TextView tv_price_old_nkhy;
    private TextView tv_price_old_ykhy;
    private TextView tv_nkhy_now_price;
    private CheckBox cb_agreement;

    /**
     * Selected plan sent to the presenters: "4" for the renewing plan and "3" for the year card.
     * The two plan tiles overwrite it, and btnOpenVip branches on it; the default "4" stands until
     * the year tile is tapped.
     */
    private String priceType = "4";
    /**
     * Set only from the isShowCloseView intent extra in afterCreate; neither newIntent overload
     * puts that extra.
     */
    private boolean isShowCloseView = false;
    private TextView tv_id;

    private LinearLayout ll_pay_view;

    /**
     * 一天的毫秒数
     */
    private long dayTime = 1000 * 60 * 60 * 24;
    /**
     * Message what-code that tags the PayTask result string posted from the worker thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the raw string returned by PayTask.pay; PayResult splits it so
                    // that getResultStatus can be compared below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        handler.sendEmptyMessage(9000);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                        }
                        // Both the pending and the failed outcomes send 8000, which handler has no
                        // case for, so neither of them refreshes member info.
                        handler.sendEmptyMessage(8000);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 充值成功
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    rechargeSucceed();// 充值成功处理
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 开通会员
     */
    private void btnOpenVip() {
        //判断是否安装支付宝
        if (!isAliPayInstalled(mContext)) {
            // Both payment paths hand off to the Alipay app, so without it the click stops here,
            // before any request or loading dialog.
            ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");
            return;
        }

        // 未勾选要同意协议
        if (!cb_agreement.isChecked()) {
            // When the user accepts in that dialog, its confirm button ticks the box and calls
            // this method again, which then passes this check.
            showAgreementDialog();
            return;
        }

        // Only "4" goes through agreement signing; any other value, currently "3" from the year
        // card tile, creates a one-off order. The loading dialog shown here is dismissed in the
        // matching response callback.
        if ("4".equals(priceType)) {
            showDialog(); // 进行加载
            // 获取自动续费签约信息
            new PayVipAgreementPresenter(this).getPayVipAgreement(
                    DrawUtilss.getPhoneState(this),
                    priceType,
                    getPackageName(),
                    getPackageName());
        } else {
            showDialog(); // 进行加载
            // Replies with a VipPayOrder through showMemberPayVip, whose pay_info goes to PayTask.
            // Failures arrive at getMemberPayVipFailure or getShowMemberPayVipFailure, which only
            // dismiss the dialog.
            new MemberPayVipPresenter(this).getMemberPayVip(
                    DrawUtilss.getPhoneState(this),
                    priceType,
                    getPackageName(),
                    getPackageName());
        }
    }

    /**
     * Must run before anything that touches the view fields, since every listener and
     * initAgreement use them; afterCreate calls it first.
     */
    private void findUI() {
        btn_open_vip = findViewById(R.id.btn_open_vip);
        tv_vip_type = findViewById(R.id.tv_vip_type);
        tv_vip_time = findViewById(R.id.tv_vip_time);
        tv_now_price = findViewById(R.id.tv_now_price);
        tv_type_4 = findViewById(R.id.tv_type_4);
        tv_ykyh = findViewById(R.id.tv_ykhy);
        tv_nkyh = findViewById(R.id.tv_nkyh);
        tv_id = findViewById(R.id.tv_id);
        tv_price_old_nkhy = findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = findViewById(R.id.tv_price_old_ykhy);
        tv_nkhy_now_price = findViewById(R.id.tv_nkhy_now_price);
        cb_vip_7 = findViewById(R.id.cb_vip_7);
        cb_agreement = findViewById(R.id.cb_agreement);
        ll_ykhy_bg = findViewById(R.id.ll_ykhy_bg);
        ll_nkhy_bg = findViewById(R.id.ll_nkhy_bg);
        ll_pay_view = findViewById(R.id.ll_pay_view);
        ll_alipay_type = findViewById(R.id.ll_alipay_type);
        // setFlags replaces the whole paint flag set, so anti-aliasing is passed again alongside
        // the strike-through that marks the year card's old price.
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        //开通会员
        btn_open_vip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnOpenVip();
            }
        });

        // Only the checked state records anything: it stores PublicSp.getTodayTimeLogn through
        // setVip_7_no_show. Unchecking leaves the stored value as it was.
        cb_vip_7.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_vip_7.isChecked()) {
                    PublicSp.setVip_7_no_show(PublicSp.getTodayTimeLogn());
                }
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_ykhy_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the renewing tile highlights it, greys the other tile and shows the
                // auto-renew note in tv_type_4. The year tile does the reverse and hides the note
                // with INVISIBLE, so the layout keeps its space.
                priceType = "4";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.VISIBLE);
            }
        });
        ll_nkhy_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                priceType = "3";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.INVISIBLE);
            }
        });

        // Appends the agreement text to the checkbox once; the overload that takes a TextView
        // clears the checkbox first and then rebuilds it.
        initAgreement();

    }

    private void getMemberGetInfo() {
        // Called from requestData, onStart, rechargeSucceed and both agreement-break replies. The
        // reply arrives in showMenberGetInfo or getMemberGetInfoFailure.
        String phoneState = DrawUtilss.getPhoneState(this);
        // Longer ids show only their last eight characters: a 12-character value such as
        // 123456789012 displays as id:56789012, while ids of eight or fewer characters appear
        // whole.
        if (phoneState.length() > 8) {
            String id = phoneState.substring(phoneState.length() - 8);
            tv_id.setText("id:" + id);
        } else {
            tv_id.setText("id:" + phoneState);
        }

        new MemberGetInfoPresenter(this).getMemberGetInfo(
                phoneState,
                getPackageName(),
                getPackageName()
        );
    }

    /**
     * 把周期天数转为显示文字
     */
    private String getPriceType(String time) {
        // The parse failure is caught, so text that is not an integer yields an empty string. For
        // example, "30" gives 月, "14" gives 14天 and "abc" gives an empty string.
        String result = "";
        try {
            int parseInt = Integer.parseInt(time);

            if (parseInt == 7) {
                result = "周";
            } else if (parseInt == 30) {
                result = "月";
            } else if (parseInt == 90) {
                result = "季";
            } else if (parseInt == 180) {
                result = "半年";
            } else {
                result = time + "天";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 处理显示VIP
    @Override
    public void showMemberPayVip(VipPayOrder vipPayOrder) {
        // Closes the loading dialog opened in btnOpenVip before PayTask takes over the screen.
        dismissDialog();
        pay(vipPayOrder.getPay_info());
    }

    private MenberGetInfoBean result;

    // 显示会员信息
    @SuppressLint("SimpleDateFormat")
    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        // Closes the dialog opened by requestData; the response is then kept in the result field.
        dismissDialog();
        this.result = result;

        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Each getPeizhi entry is matched by type: 4 fills the renewing tile, 3 fills the year
            // tile, and entries of other types are ignored. Each tile has its own try block, so
            // one bad entry does not stop the rest.
            for (int i = 0; i < result.getPeizhi().size(); i++) {
                // ---连续订阅
                if (4 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_ykyh.setText(result.getPeizhi().get(i).getGet_free_day() + "天畅享");
                        tv_now_price.setText("0.00");
                        tv_price_old_ykhy.setText("随后¥" + result.getPeizhi().get(i).getPrice() + "/" +
                                getPriceType(result.getPeizhi().get(i).getCycle_day()));

                        // The reference price is three times the plan price, with a floor. Price
                        // 2.5 gives 7.5, which is below 10 and becomes 9.99; price 4 gives 12,
                        // which #.## prints as "12".
                        double mRealPrice = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (mRealPrice < 10) mRealPrice = 9.99;

                        DecimalFormat decimalFormat = new DecimalFormat("#.##");//格式化小数，最多保留两位
                        String priceStr = decimalFormat.format(mRealPrice);//返回的是String类型的

                        tv_type_4.setText("到期后自动续费" + getPriceType(result.getPeizhi().get(i).getCycle_day()) +
                                "会员，原价" + priceStr + "元，现价" + result.getPeizhi().get(i).getPrice()
                                + "元，可以随时取消");

                        // The renewal date is now plus one cycle: a cycle_day of 30 adds 30 ×
                        // 86,400,000 = 2,592,000,000 ms. The int times long product is computed as
                        // a long. A non-numeric cycle_day throws here and is caught by the tile's
                        // try block, so the earlier tile texts stay.
                        String month = result.getPeizhi().get(i).getCycle_day();
                        int monthDay = Integer.valueOf(month);
                        long currentTime = System.currentTimeMillis();
                        currentTime += monthDay * dayTime;
                        String endTime = "";
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
                            endTime = simpleDateFormat.format(new Date(currentTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        tv_type_4.setText("到期后按照" + result.getPeizhi().get(i).getPrice() + "元自动续费至" +
                                endTime + ",可随时取消。");
                        tv_price_old_ykhy.setVisibility(View.INVISIBLE);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // ---连续订阅
                // 年卡会员
                if (3 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_nkhy_now_price.setText(result.getPeizhi().get(i).getPrice() + "");

                        // Same rule for the year card with a floor of 39.99: price 10 gives 30,
                        // which is raised to 39.99, while price 15 gives 45, printed as "45". The
                        // struck-through tv_price_old_nkhy shows the result.
                        double mRealPrice = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (mRealPrice < 40) mRealPrice = 39.99;
                        DecimalFormat decimalFormat = new DecimalFormat("#.##");//格式化小数，最多保留两位
                        String priceStr = decimalFormat.format(mRealPrice);//返回的是String类型的
                        tv_price_old_nkhy.setText("  原价：" + priceStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // Types 2, 3 and 4 show their name, the paid icon and the end time, and hide the
            // purchase panel. Any other value is shown as a plain member: the time is cleared and
            // the panel is shown. getM_end_time goes to Date, which reads it as epoch
            // milliseconds.
            switch (result.getM_type()) {
                case 2:
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(dateFormat1.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(dateFormat1.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    break;
                case 4:
                    tv_vip_type.setText("VIP会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(dateFormat1.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    ll_alipay_type.setVisibility(View.VISIBLE);
                    // 没有签约数据时隐藏支付宝入口
                    if (TextUtils.isEmpty(result.getSign_data())
                            || "[]".equals(result.getSign_data())
                            || "null".equals(result.getSign_data())) {
                        ll_alipay_type.setVisibility(View.GONE);
                    }
                    break;
                default:
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n), null, null, null);
                    tv_vip_time.setText("");
                    ll_pay_view.setVisibility(View.VISIBLE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Agreement links from getLinkAliPay. The field is null until showGetLink runs, and while it
     * is null or empty the agreement spans refetch instead of opening a page.
     */
    private List<GetLinkBean.DataBean> getLinkBean;

    /**
     * 开通VIP协议
     * 拿到协议
     */
    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        this.getLinkBean = getLinkBean;
    }

    /**
     * 开通支付宝自动扣费VIP
     */
    @Override
    public void getPayVipAgreementViewSuccess(PayVipAgreementBean payVipAgreementBean) {
        // Closes the dialog opened in btnOpenVip; after that, a null bean or a null pay_info ends
        // the flow without any message.
        dismissDialog();
        if (payVipAgreementBean != null) {
            if (payVipAgreementBean.getPay_info() != null) {
                String pay_info = payVipAgreementBean.getPay_info();
                
                // The gateway prefix is removed so only the query string remains. That string is
                // then URL-encoded so it travels as a single sign_params value inside the alipays
                // deep link.
                pay_info = pay_info.replace("https://openapi.alipay.com/gateway.do?", "");

                try {
                    pay_info = URLEncoder.encode(pay_info, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String urlPay = "alipays://platformapi/startapp" +
                        "?appId=60000157&appClearTop=false" +
                        "&startMultApp=YES&sign_params=" + pay_info;

                Uri requestUri = Uri.parse(urlPay);
                Intent intent = new Intent(Intent.ACTION_VIEW, requestUri);
                // startActivity runs only when some app resolves the alipays URI; otherwise
                // nothing starts and no ActivityNotFoundException is thrown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * 关闭自动续费
     */
    public void getPayVipAgreementBreak(View view) {
        // Has the public void (View) form that Android uses for layout onClick handlers. It sends
        // the current priceType, and the reply arrives in getPayVipAgreementBreakSuccess or
        // getPayVipAgreementBreakFailure.
        new PayVipAgreementBreakPresenter(this).getpayVipAgreementBreak(
                DrawUtilss.getPhoneState(this),
                priceType,
                getPackageName(),
                getPackageName());
    }

    /**
     * 关闭自动续费成功
     */
    @Override
    public void getPayVipAgreementBreakSuccess(String messageInfo) {
        // 成功了要更新ui
        getMemberGetInfo();
    }

    /**
     * 关闭自动续费失败
     */
    @Override
    public void getPayVipAgreementBreakFailure() {
        // Failure also refreshes member info, so the screen shows the server's current state
        // whichever way the request went.
        getMemberGetInfo();
    }

    /**
     * Starts this screen with no extras, so cb_vip_7 stays visible and isShowCloseView stays
     * false.
     */
    public static void newIntent(Activity activity) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Passing true for isHisBtnVip7 makes afterCreate hide cb_vip_7.
     */
    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_vip_detail;
    }

    /**
     * 唤起支付宝进行支付
     */
    private void pay(final String payInfo) {
        // PayTask.pay waits for the Alipay flow to end, so it runs on a new thread and posts its
        // result string through mHandler, tagged SDK_PAY_FLAG.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayVipDetailActivity.this);
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 充值成功
     */
    private void rechargeSucceed() {

        // Refreshing member info lets showMenberGetInfo switch the header to the new member type
        // and hide the purchase panel.
        ToastUtils.showToast(this, "升级成功");
        //更新会员信息
        getMemberGetInfo();

    }

    @Override
    protected void afterCreate() {
        // findUI runs first so that requestData and the later callbacks find bound views, and so
        // that hisBtnVip7 has a cb_vip_7 to hide.
        findUI();

        requestData();

        if (getIntent().getBooleanExtra("isHisBtnVip7", false)) {
            hisBtnVip7();
        }

        if (getIntent().getBooleanExtra("isShowCloseView", false)) {
            isShowCloseView = true;
        }
    }

    private void requestData() {
        // showMenberGetInfo or getMemberGetInfoFailure closes the loading dialog opened here; the
        // link request does not close it.
        showDialog();

        // 获取会员信息
        getMemberGetInfo();

        // 获取引擎上写的协议
        new GetLinkPresenter(this).getLinkAliPay();
    }

    /**
     * 判断是否安装支付宝
     *
     * @return true 为已安装
     */
    public static boolean isAliPayInstalled(Context context) {
        // Checks only whether some installed activity handles the alipays scheme; it returns true
        // when one resolves.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    @Override
    public void getMemberGetInfoFailure() {
        dismissDialog();
    }

    @Override
    public void getMemberPayVipFailure() {
        dismissDialog();
    }

    @Override
    public void getShowMemberPayVipFailure() {
        dismissDialog();
    }

    @Override
    public void getRandomInfoFailure() {

    }

    private void hisBtnVip7() {
        // The null check covers the case where findViewById found no view with this id.
        if (cb_vip_7 != null) cb_vip_7.setVisibility(View.INVISIBLE);
    }

    /**
     * 同意开通VIP会员页的协议
     */
    private void initAgreement() {
        // Builds 同意《会员服务协议》和《自动续费协议》 on the agreement checkbox. Each bracketed title is a
        // ClickableSpan, and LinkMovementMethod is what lets those spans receive taps.
        SpannableString s = new SpannableString("同意");
        // clickbaleSpan
        // 《会员服务协议》
        SpannableString fontSpannableString_vip = new SpannableString("《会员服务协议》");
        Utils.getAppName(RxApp.application);
        fontSpannableString_vip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击了
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                // 去开通VIP协议网页

                if (getLinkBean != null && getLinkBean.size() > 0) {
                    // Opens every link entry of type 1. With no links loaded, requestData runs
                    // again instead, so that tap opens nothing and the user has to tap again.
                    for (GetLinkBean.DataBean getLinkBeanItem : getLinkBean) {
                        if (getLinkBeanItem.getType() == 1) {
                            WebActivity.newIntent(mContext, getLinkBeanItem.getLink_url());
                        }
                    }
                } else {
                    requestData();
                }

            }

            /**
             * 实体类定义文字的显示效果
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn blue, without the default underline.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, fontSpannableString_vip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 《自动续费协议》
        SpannableString fontSpannableString_private = new SpannableString("《自动续费协议》");
        fontSpannableString_private.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击了
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                // 去开通VIP协议网页

                if (getLinkBean != null && getLinkBean.size() > 0) {
                    // Same lookup as the first span, but for entries of type 2.
                    for (GetLinkBean.DataBean getLinkBeanItem : getLinkBean) {
                        if (getLinkBeanItem.getType() == 2) {
                            WebActivity.newIntent(mContext, getLinkBeanItem.getLink_url());
                        }
                    }
                } else {
                    requestData();
                }

            }

            /**
             * 实体类定义文字的显示效果
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, fontSpannableString_private.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanText = new SpannableString("和");
        // The four pieces are appended after any text the checkbox already holds.
        cb_agreement.append(s);
        cb_agreement.append(fontSpannableString_vip);
        cb_agreement.append(spanText);
        cb_agreement.append(fontSpannableString_private);
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 同意开通VIP会员页的协议
     */
    private void initAgreement(TextView agreementTextView) {
        // Clearing first keeps repeated dialog openings from appending the agreement text to the
        // checkbox again.
        cb_agreement.setText("");
        SpannableString s = new SpannableString("同意");
        // clickbaleSpan
        // 《会员服务协议》
        SpannableString fontSpannableString_vip = new SpannableString("《会员服务协议》");
        Utils.getAppName(RxApp.application);
        fontSpannableString_vip.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击了
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                // 去开通VIP协议网页

                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean getLinkBeanItem : getLinkBean) {
                        if (getLinkBeanItem.getType() == 1) {
                            WebActivity.newIntent(mContext, getLinkBeanItem.getLink_url());
                        }
                    }
                } else {
                    requestData();
                }

            }

            /**
             * 实体类定义文字的显示效果
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, fontSpannableString_vip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 《自动续费协议》
        SpannableString fontSpannableString_private = new SpannableString("《自动续费协议》");
        // The same span objects are appended both to the checkbox and to the dialog text, so a tap
        // in either place runs the same lookup.
        fontSpannableString_private.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 点击了
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                // 去开通VIP协议网页

                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean getLinkBeanItem : getLinkBean) {
                        if (getLinkBeanItem.getType() == 2) {
                            WebActivity.newIntent(mContext, getLinkBeanItem.getLink_url());
                        }
                    }
                } else {
                    requestData();
                }

            }

            /**
             * 实体类定义文字的显示效果
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, fontSpannableString_private.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spanText = new SpannableString("和");
        cb_agreement.append(s);
        cb_agreement.append(fontSpannableString_vip);
        cb_agreement.append(spanText);
        cb_agreement.append(fontSpannableString_private);
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        if (agreementTextView != null) {
            agreementTextView.setText("");
            String buyPrompt = "请先";
            // Concatenating s with a String uses its plain text, giving 请先同意 without spans; the
            // pieces appended after it keep their clickable spans.
            agreementTextView.append(new SpannableString(buyPrompt + s));
            agreementTextView.append(fontSpannableString_vip);
            agreementTextView.append(spanText);
            agreementTextView.append(fontSpannableString_private);
            agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 开通会员前弹窗需要勾选协议
     */
    private void showAgreementDialog() {
        // Builds the prompt whose content repeats the agreement links. Cancelling only closes it,
        // while confirming ticks cb_agreement and reruns btnOpenVip.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.agreement_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_title.setTextSize(16);
        TextView agreementTextView = dialog.findViewById(R.id.tv_content);
        initAgreement(agreementTextView);
        Button btn_text = dialog.findViewById(R.id.btn_text);
        btn_text.setText("同意并开通");
        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_text).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The box is ticked before btnOpenVip runs; otherwise the agreement check would
                // open this dialog again.
                cb_agreement.setChecked(true);
                btnOpenVip();
            }
        });
        dialog.show();
    }

    /**
     * 用于关闭界面
     */
    public interface IMyVipDetailView {
        /**
         * Implemented outside this class and stored in the static myVipDetailView field.
         */
        void closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs the close callback only when the activity was opened with isShowCloseView true and
        // a listener has been set.
        if (myVipDetailView != null && isShowCloseView) {
            myVipDetailView.closeActivity();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes member info each time the screen becomes visible, for example on return from
        // the Alipay app after the agreement deep link.
        getMemberGetInfo();
    }

    /**
     * 打开链接
     */
    private void startUri(String typeString) {
        // Null or empty text is ignored; otherwise the string is parsed as a URI and opened with
        // ACTION_VIEW.
        if (!TextUtils.isEmpty(typeString)) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(typeString));
            startActivity(it);
        }
    }
}
