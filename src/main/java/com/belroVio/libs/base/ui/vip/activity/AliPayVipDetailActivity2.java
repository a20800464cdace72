/*
 * Shows the user's membership status and sells VIP plans paid through Alipay. On startup the views
 * and click handlers are wired up, then member info and agreement links are fetched through
 * presenters that call back into the view-interface methods here. showMenberGetInfo fills in
 * prices, renewal text and membership status from the returned plan list. Tapping the open button
 * checks for the Alipay app and the agreement box, then picks a presenter by priceType. An order
 * result is handed to the Alipay SDK on a worker thread, and its outcome returns to the main
 * thread through two Handlers, where a success re-queries member info to refresh the status.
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
import com.belroVio.libs.net.MyAdUtils.Presenter.MemberPayVipAgreementPresenter;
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
import com.belroVio.libs.utils.CsjUtls.AdUtil;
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
 * desc:支付宝 开通VIP 详情
 *
 ***/
public class AliPayVipDetailActivity2 extends BaseActivity implements
        GetLinkView,
        MemberGetInfoView,
        MemberPayVipView,
        PayVipAgreementBreakView,
        PayVipAgreementView {

    public static final String START_PAY_VIP_DETAIL_2 = "2";
    /**
     * Notified from onDestroy only when isShowCloseView was set by the launching intent. Being
     * static, it is shared by every instance of this activity and outlives each one.
     */
    public static IMyVipDetailView myVipDetailView;
    private TextView tv_vip_type, tv_vip_time;
    private Button btn_open_vip;
    private CheckBox cb_vip_7;
    private CheckBox cb_agreement;
    private LinearLayout ll_ykhy_bg, ll_nkhy_bg, ll_pay_view, ll_alipay_type;
    private TextView tv_ykyh, tv_nkyh;
    private TextView tv_now_price;
    private TextView tv_type_4;
    private List<GetLinkBean.DataBean> getLinkBean;
    private TextView tv_id;
    private TextView tv_price_old_nkhy;
    private TextView tv_price_old_ykhy;
    private TextView tv_nkhy_now_price;
    /**
     * Starts at "5", the value the ykhy card's click sets; the nkhy card sets "3". btnOpenVip
     * branches on this value, and every payment presenter request sends it as the plan type.
     */
    private String priceType = "5";
    /**
     * True only when the launching intent carries isShowCloseView=true; neither newIntent overload
     * puts that extra.
     */
    private boolean isShowCloseView = false;
    /**
     * Last member info received from the server, kept as a field so the whole response stays
     * available after showMenberGetInfo returns.
     */
    private MenberGetInfoBean result;
    /**
     * Tags messages posted from the payment thread so mHandler can tell them apart from other
     * messages.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * 86,400,000 ms; multiplied by day counts from the server to build the renewal end date.
     */
    private long dayTime = 24 * 60 * 60 * 1000;//一天的毫秒时间戳

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ali_pay_vip_detail;
    }

    /**
     * Created on the main thread with the no-argument Handler constructor, so it is bound to the
     * main looper and its toasts run on the UI thread even though the pay result comes from a
     * worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the raw string returned by PayTask.pay into a result body
                    // and a status code.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        handler.sendEmptyMessage(9000);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付宝支付失败", Toast.LENGTH_SHORT).show();

                        }
                        // Reached for both the pending (8000) and the failed case; the second
                        // handler has no branch for 8000, so this message only lands in its
                        // default case and changes nothing.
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
     * Second hop of the payment flow: only what 9000 triggers the success path; every other code
     * is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    rechargeSucceed();
                    break;
                default:
                    break;
            }
        }
    };

    public static void newIntent(Activity activity) {
        // Plain launch with no extras, so afterCreate keeps the 7-day checkbox visible and
        // isShowCloseView false.
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        activity.startActivity(intent);
    }

    public static void newIntent(Activity activity, boolean isHisBtnVip7) {
        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        // When true, afterCreate hides the 7-day checkbox.
        intent.putExtra("isHisBtnVip7", isHisBtnVip7);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView6();
    }

    @Override
    protected void afterCreate() {
        // findUI must run first: requestData writes tv_id synchronously, and hisBtnVip7 needs
        // cb_vip_7 already looked up.
        findUI();
        requestData();
        if (getIntent().getBooleanExtra("isHisBtnVip7", false)) {
            hisBtnVip7();
        }


        if (getIntent().getBooleanExtra("isShowCloseView", false)) {
            isShowCloseView = true;
        }

    }

    //隐藏 7天会员
    private void hisBtnVip7() {
        // Guards against a layout without the 7-day checkbox; INVISIBLE keeps its space so the
        // surrounding layout does not shift.
        if (cb_vip_7 != null) {
            cb_vip_7.setVisibility(View.INVISIBLE);
        }
    }

    private void findUI() {
        btn_open_vip = (Button) findViewById(R.id.btn_open_vip);
        tv_vip_type = (TextView) findViewById(R.id.tv_vip_type);
        tv_vip_time = (TextView) findViewById(R.id.tv_vip_time);
        tv_now_price = (TextView) findViewById(R.id.tv_now_price);
        tv_type_4 = (TextView) findViewById(R.id.tv_type_4);
        tv_ykyh = (TextView) findViewById(R.id.tv_ykhy);
        tv_nkyh = (TextView) findViewById(R.id.tv_nkyh);
        tv_id = (TextView) findViewById(R.id.tv_id);
        tv_price_old_nkhy = (TextView) findViewById(R.id.tv_price_old_nkhy);
        tv_price_old_ykhy = (TextView) findViewById(R.id.tv_price_old_ykhy);
        tv_nkhy_now_price = (TextView) findViewById(R.id.tv_nkhy_now_price);
        cb_vip_7 = (CheckBox) findViewById(R.id.cb_vip_7);
        cb_agreement = (CheckBox) findViewById(R.id.cb_agreement);
        ll_ykhy_bg = (LinearLayout) findViewById(R.id.ll_ykhy_bg);
        ll_nkhy_bg = (LinearLayout) findViewById(R.id.ll_nkhy_bg);
        ll_pay_view = (LinearLayout) findViewById(R.id.ll_pay_view);
        ll_alipay_type = (LinearLayout) findViewById(R.id.ll_alipay_type);
        //设置价格中间划线
        tv_price_old_nkhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_price_old_ykhy.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        btn_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnOpenVip();
            }
        });
        cb_vip_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores today's time only when the box becomes checked; unchecking it does not
                // clear the stored value.
                if (cb_vip_7.isChecked()) {
                    PublicSp.setVip_7_no_show(PublicSp.getTodayTimeLogn());
                }
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ll_ykhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the ykhy card switches to plan "5", swaps the highlight drawables and
                // colours, and shows the auto-renewal notice unless AdUtil.getIsvipStart() returns
                // true.
                priceType = "5";
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_ykyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_nkyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(AdUtil.getIsvipStart() ? View.INVISIBLE : View.VISIBLE);
            }
        });

        ll_nkhy_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nkhy card selects plan "3", which goes through MemberPayVipPresenter, so the
                // auto-renewal notice is always hidden for it.
                priceType = "3";
                ll_nkhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_c));
                ll_ykhy_bg.setBackground(getResources().getDrawable(R.drawable.icon_vip_updata_n));
                tv_nkyh.setTextColor(getResources().getColor(R.color.main_vip_color));
                tv_ykyh.setTextColor(getResources().getColor(R.color.g_grey));
                tv_type_4.setVisibility(View.INVISIBLE);
            }
        });
        // Runs after cb_agreement is looked up, because it writes the clickable agreement text
        // into that checkbox.
        initAgreement();
    }

    private void btnOpenVip() {
        // Checks run in order: Alipay app present, then agreement accepted, then a request by plan
        // type. Each failed check returns before any loading dialog opens.
        if (!isAliPayInstalled(mContext)) {
            ToastUtils.showToast(mContext, "升级失败,您还未安装支付宝APP");

            return;
        }
        if (!cb_agreement.isChecked()) {
            // The dialog's confirm button ticks the box and calls this method again, so the second
            // pass gets past this check.
            showAgreementDialog();
            return;
        }
        // "4" asks PayVipAgreementPresenter for signing info, handled in
        // getPayVipAgreementViewSuccess. "5" goes through MemberPayVipAgreementPresenter. Any
        // other value requests a one-off order, answered by showMemberPayVip and then pay().
        if ("4".equals(priceType)) {
            showDialog();
            new PayVipAgreementPresenter(this).getPayVipAgreement(
                    DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this),
                    priceType,
                    getPackageName(),//pack
                    getPackageName()//key
            );
        } else if ("5".equals(priceType)) {
            showDialog();
            new MemberPayVipAgreementPresenter(this).getPayVipAgreement1(
                    DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this),
                    priceType,
                    getPackageName(),//pack
                    getPackageName()//key
            );
        } else {
            showDialog();
            new MemberPayVipPresenter(this).getMemberPayVip(
                    DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this),
                    priceType,
                    getPackageName(),//pack
                    getPackageName()//key
            );
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        // Checks whether any installed activity handles the alipays scheme; resolveActivity
        // returns null when none does, which is read as the Alipay app being absent.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    private void requestData() {
        // One loading dialog covers both requests; it is dismissed by the member-info callbacks,
        // while the link callback leaves it alone.
        showDialog();
        getMemberGetInfo();
        new GetLinkPresenter(this).getLinkAliPay();

    }

    private void getMemberGetInfo() {

        String phoneState = DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this);

        // Shows only the last 8 characters of longer identifiers, e.g. "1234567890ab" (12 chars)
        // is shown as "id:567890ab"; shorter ones are shown whole.
        if (phoneState.length() > 8) {
            String s = phoneState.substring(phoneState.length() - 8);
            tv_id.setText("id:" + s);
        } else {
            tv_id.setText("id:" + phoneState);
        }

        // The package name is passed as both the pack and the key argument.
        new MemberGetInfoPresenter(this).getMemberGetInfo(
                phoneState,
                getPackageName(),//pack
                getPackageName()//key
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible again, for instance after returning
        // from the Alipay app, so membership status is re-queried each time.
        getMemberGetInfo();
    }

    @Override
    public void showGetLink(List<GetLinkBean.DataBean> getLinkBean) {
        // Stored for the agreement link spans; until it arrives, tapping a link triggers
        // requestData again instead of opening a page.
        this.getLinkBean = getLinkBean;
    }

    @Override
    public void showMenberGetInfo(MenberGetInfoBean result) {
        // The whole body is inside one try, so an exception (for example a null plan list) skips
        // everything after it, including the membership switch.
        dismissDialog();
        this.result = result;

        SimpleDateFormat paidExpirationTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Each plan entry is matched by type: 2 supplies the struck-through price of the ykhy
            // card, 5 the ykhy card's current price and renewal text, and 3 the nkhy card.
            // Duplicate types overwrite earlier entries.
            for (int i = 0; i < result.getPeizhi().size(); i++) {
               if (2 == result.getPeizhi().get(i).getType()){
                   try {
                       tv_price_old_ykhy.setText("  原价 ¥ " + result.getPeizhi().get(i).getPrice()+"  ");
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
                // Each of these blocks has its own try, so a bad number in one plan entry does not
                // stop the others or the status switch below.
                if (5 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_ykyh.setText(result.getPeizhi().get(i).getCycle_day() + "天畅享");

                        tv_now_price.setText(result.getPeizhi().get(i).getFirst_pay_price());
                        // The price string is parsed and reformatted with "#.##", which drops
                        // trailing zeros, e.g. "30.00" gives "30" and "25.50" gives "25.5".
                        double oldPrice = Double.valueOf(result.getPeizhi().get(i).getPrice());
                        DecimalFormat df = new DecimalFormat("#.##");
                        String format = df.format(oldPrice);

                        tv_type_4.setText("到期后自动续费" + getPriceType(result.getPeizhi().get(i).getCycle_day()) + "会员，原价" + format + "元，现价" + result.getPeizhi().get(i).getFirst_pay_price() + "元，可以随时取消");


                        String endTime = "";
                        // End date = now + cycle_day days, plus last_zengsong_day more days when
                        // max_pay_time is 2. For example, 30 and 7 give now + 37 days. dayTime is
                        // a long, so the product is computed in long arithmetic.
                        int dayInt = Integer.valueOf(result.getPeizhi().get(i).getCycle_day());
                        long dayLong = System.currentTimeMillis() + (dayInt * dayTime);
                        try {
                            // Bad or missing bonus fields are caught here, so the date falls back
                            // to now + cycle_day.
                            int max_pay_time = Integer.valueOf(result.getPeizhi().get(i).getMax_pay_time());
                            long refund_day = Long.valueOf(result.getPeizhi().get(i).getLast_zengsong_day());
                            if (max_pay_time == 2) {
                                dayLong += refund_day * dayTime;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // If formatting fails, endTime stays "" and the notice ends with an
                            // empty date.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
                            endTime = sdf.format(new Date(dayLong));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // This replaces the text set on tv_type_4 a few lines above, so the
                        // end-date wording is what the user sees.
                        tv_type_4.setText("到期后按照" + format + "元自动续费至" + endTime + ",可随时取消。");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (3 == result.getPeizhi().get(i).getType()) {
                    try {
                        tv_nkhy_now_price.setText(result.getPeizhi().get(i).getPrice() + "");

                        // The shown old price is three times the current price, raised to 39.99
                        // when that falls below 40. For example, 9.9 gives 29.7, which shows as
                        // 39.99, while 19.9 gives 59.7.
                        double oldPrice = Double.valueOf(result.getPeizhi().get(i).getPrice()) * 3;
                        if (oldPrice < 40) {
                            oldPrice = 39.99;
                        }
                        DecimalFormat df = new DecimalFormat("#.##");
                        String format = df.format(oldPrice);

                        tv_price_old_nkhy.setText("  原价 ¥ " + format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
            // Types 2, 3, 4 and 5 count as members: the expiry time is shown and the purchase
            // panel is hidden. Any other value shows "普通会员" and the purchase panel.
            switch (result.getM_type()) {
                case 2: {//月卡
                    tv_vip_type.setText("月卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(paidExpirationTime.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                }
                break;
                case 3: {
                    tv_vip_type.setText("年卡会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(paidExpirationTime.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                }
                break;
                case 4:
                case 5: {
                    tv_vip_type.setText("VIP会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip), null, null, null);
                    tv_vip_time.setText(paidExpirationTime.format(new Date(result.getM_end_time())));
                    ll_pay_view.setVisibility(View.GONE);
                    // The auto-renewal panel is shown only when sign_data is non-empty and is
                    // neither the literal "[]" nor "null".
                    if (TextUtils.isEmpty(result.getSign_data()) || "[]".equals(result.getSign_data()) || "null".equals(result.getSign_data())) {
                        ll_alipay_type.setVisibility(View.GONE);
                    } else {
                        ll_alipay_type.setVisibility(View.VISIBLE);
                    }

                }
                break;
                default:
                    tv_vip_type.setText("普通会员");
                    tv_vip_type.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_m_vip_n), null, null, null);
                    tv_vip_time.setText("");
                    ll_pay_view.setVisibility(View.VISIBLE);
                    break;
            }
            // Runs after every member-info refresh, so it overrides any visibility the card click
            // handlers set earlier.
            tv_type_4.setVisibility(AdUtil.getIsvipStart() ? View.INVISIBLE : View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a day count to a period word: "7" gives 周, "30" gives 月, "90" gives 季, "180" gives 半年,
     * and "45" gives "45天". Non-numeric input is caught and returns "".
     */
    private String  getPriceType(String day){
        String type = "";
        try {
            int dayint = Integer.parseInt(day);
            if (dayint == 7){
                type  = "周";
            }else if (dayint == 30){
                type  = "月";
            }else if (dayint == 90){
                type  = "季";
            }else if (dayint == 180){
                type  = "半年";
            }else{
                type = day+"天";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    private void initAgreement() {
        initAgreement(null);

    }

    /**
     * Builds "同意《会员服务协议》和《自动续费协议》" with two clickable spans on the checkbox. When a TextView is
     * given, the same span-bearing strings are also appended there with a "请先" prefix.
     */
    private void initAgreement(TextView mTextView) {

        cb_agreement.setText("");
        SpannableString sp1 = new SpannableString("同意");
        String name = Utils.getAppName(RxApp.application);
        SpannableString sp2 = new SpannableString("《会员服务协议》");
        SpannableString sp3 = new SpannableString("《自动续费协议》");
        ClickableSpan clickableSpan_1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了用户服务协议》");
                // Opens every link entry of type 1; if the links have not loaded yet, it re-runs
                // requestData, which also refreshes member info.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 1) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                } else {
                    requestData();
                }
            }

            /**
             * 重写updateDrawState这个方法后，你可以将改变后字样的属性在这里进行更改，里面有一个实现的对象，叫ds，你给它设置什么颜色、
             * 有无下划线等等，它默认的就是你上面所给的属性，当然你也可以不设置。
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan_2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                // Same as the first span, but opens the entries of type 2.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean dataBean : getLinkBean) {
                        if (dataBean.getType() == 2) {
                            WebActivity.newIntent(mContext, dataBean.getLink_url());
                        }
                    }
                } else {
                    requestData();
                }
            }

            /**
             * 重写updateDrawState这个方法后，你可以将改变后字样的属性在这里进行更改，里面有一个实现的对象，叫ds，你给它设置什么颜色、
             * 有无下划线等等，它默认的就是你上面所给的属性，当然你也可以不设置。
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        SpannableString sp5 = new SpannableString("和");
        cb_agreement.append(sp1);
        //onclick是关键代码，也就是点击监听效果
        sp2.setSpan(clickableSpan_1, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp3.setSpan(clickableSpan_2, 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        cb_agreement.append(sp2);
        cb_agreement.append(sp5);
        cb_agreement.append(sp3);


        // Without LinkMovementMethod the ClickableSpans receive no clicks, and tapping the text
        // would only toggle the checkbox.
        cb_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // The dialog text reuses the same SpannableString objects, so the links there open the
        // same pages.
        if (mTextView != null) {
            mTextView.setText("");
            sp1 = new SpannableString("请先" + "同意");
            mTextView.append(sp1);
            mTextView.append(sp2);
            mTextView.append(sp5);
            mTextView.append(sp3);


            mTextView.setMovementMethod(LinkMovementMethod.getInstance());


        }
    }

    private void showAgreementDialog() {
        // Shown when the open button is tapped before the agreement is accepted. Cancel only
        // closes the dialog; confirm accepts the agreement and retries the purchase.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.agreement_dialog);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        tv_title.setTextSize(16);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        initAgreement(tv_content);
        Button btn_text = dialog.findViewById(R.id.btn_text);
        btn_text.setText("同意并开通");
        dialog.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Must come before btnOpenVip, or the call would stop at the agreement check and
                // reopen this dialog.
                cb_agreement.setChecked(true);
                btnOpenVip();
            }
        });
        dialog.show();
    }

    private void startUri(String url) {
        // Empty or null URLs are ignored; any other value is opened with ACTION_VIEW, and
        // startActivity throws if nothing can handle it.
        if (!TextUtils.isEmpty(url)) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }
    }

    @Override
    public void showMemberPayVip(VipPayOrder vipPayOrder) {
        dismissDialog();
        // Order response for the one-off plan path; its pay_info string is handed unchanged to the
        // Alipay SDK.
        pay(vipPayOrder.getPay_info());
    }

    /**
     * Sends a cancel-agreement request for the current priceType. Its View parameter is not read.
     */
    public void getPayVipAgreementBreak(View view) {
        new PayVipAgreementBreakPresenter(this).getpayVipAgreementBreak(
                DrawUtilss.getPhoneState(AliPayVipDetailActivity2.this),
                priceType,
                getPackageName(),//pack
                getPackageName()//key
        );

    }

    @Override
    public void getPayVipAgreementBreakSuccess(String PayVipAgreementBreak) {
        // Success and failure both re-query member info, so the auto-renewal panel reflects the
        // server's current sign_data.
        getMemberGetInfo();

    }

    /**
     * 支付宝 支付
     */
    private void pay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread; the true
        // argument asks the SDK to show its loading UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayVipDetailActivity2.this);
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result string travels back to the main thread inside the message, and
                // mHandler parses it there.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Reached only through the 9000 status; re-querying member info is what switches the screen to
     * the member view.
     */
    private void rechargeSucceed() {
        ToastUtils.showToast(this, "升级成功");

        getMemberGetInfo();
    }

    public interface IMyVipDetailView {
        /**
         * Implemented by a caller that wants to be told when this screen is destroyed; see
         * myVipDetailView.
         */
        public void closeActivity();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both conditions are needed: the static listener must be set and this launch must have
        // requested it through the isShowCloseView extra.
        if (myVipDetailView != null && isShowCloseView) {
            myVipDetailView.closeActivity();
        }
    }

    @Override
    public void getPayVipAgreementBreakFailure() {
        getMemberGetInfo();
    }


    @Override
    public void getRandomInfoFailure() {

    }

    @Override
    public void getShowMemberPayVipFailure() {
        // The failure callbacks below close the loading dialog opened before each request so the
        // screen does not stay blocked.
        dismissDialog();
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
    public void getPayVipAgreementViewSuccess(PayVipAgreementBean payVipAgreementBean) {
        dismissDialog();
        // Turns the server's gateway URL into an Alipay app deep link: the gateway prefix is
        // stripped, leaving the query string, which is URL-encoded so it travels as the single
        // sign_params value.
        if (payVipAgreementBean != null && payVipAgreementBean.getPay_info() != null) {
            String info = payVipAgreementBean.getPay_info().replace("https://openapi.alipay.com/gateway.do?", "");
            try {
                // If UTF-8 encoding were to fail, info stays unencoded and is still used.
                info = URLEncoder.encode(info, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String url = "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + info;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The deep link is started only when some app can resolve it; otherwise nothing
            // happens and no message is shown.
            ComponentName topActivity = intent.resolveActivity(getPackageManager());
            if (topActivity != null) { //如果存在，跳转到支付宝app
                startActivity(intent);
            }
        }
    }
}
