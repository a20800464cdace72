/*
 * Builds and shows a full-screen, dimmed popup that asks the user to accept the service agreement
 * and privacy terms before the app runs. The constructor inflates the layout and starts a link
 * request through GetLinkPresenter, whose results arrive in showGetLink and are kept for the link
 * taps. It also assembles the clickable agreement text. showPopupProtocol is the entry point: it
 * shows the popup only while the Constants.IS_FIRST_OPEN preference is empty, and it reuses the
 * static popupShowAd instance. Accepting stores "1" under two first-open keys, sends a broadcast
 * and calls runApp on the callback, while refusing finishes the host Activity.
 */
package com.belroVio.libs.base.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务协议提示弹窗
 */
public class PopupProtocol extends PopupWindow implements GetLinkView {
    /**
     * Inflated content view, kept in a field so the touch listener can look up pop_layout inside
     * it.
     */
    private View view;
    /**
     * Host Activity: finished on refusal, used to send the acceptance broadcast and passed to
     * WebActivity when opening pages.
     */
    private Activity mContext;
    /**
     * Holds the single instance shown by showPopupProtocol; any dismissal (a button, back or an
     * outside tap) resets it to null, so the next call builds a fresh popup.
     */
    public static PopupProtocol popupShowAd;
    /**
     * Links delivered by showGetLink. Until the request answers this is null, and a link tap then
     * sends the request again instead of opening a page.
     */
    private List<GetLinkBean.DataBean> getLinkBean;
    /**
     * The class-load time in milliseconds is appended, so the action string differs per process
     * and a receiver must read this constant at runtime rather than hard-code the text.
     */
    public static final String ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL="ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL" + System.currentTimeMillis();
    /**
     * Second preference key set to "1" on acceptance, next to Constants.IS_FIRST_OPEN, which is
     * the key showPopupProtocol checks.
     */
    public static final String IS_FIRST_OPEN = "IS_FIRST_OPEN";

    /**
     * Same as the three-argument constructor with empty extra text, so initPopup appends only
     * Constants.PERMISSIONS_POPUP_END.
     */
    public PopupProtocol(Activity context, IProtocolPopupView iProtocolPopupView) {
        initPopup(context, iProtocolPopupView, "");
    }

    public PopupProtocol(Activity context, IProtocolPopupView iProtocolPopupView, String other_permissions) {
        initPopup(context, iProtocolPopupView, other_permissions);
    }

    /**
     * Turns the application's labelRes id into the display name through the resources; returns
     * null if any step throws, for example when the label has no resource id.
     */
    private String getAppName(Context context) {
        String x_app_name = null;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            //因为应用的名称是一个单独的int值所有获取之后需要使用上下文来换取一下。
            int labelRid = info.applicationInfo.labelRes;
            x_app_name = context.getResources().getString(labelRid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return x_app_name;
    }

    /**
     * @param context
     * @param iProtocolPopupView
     * @param other_permissions 额外服务协议内容
     */
    private void initPopup(final Activity context, final IProtocolPopupView iProtocolPopupView, String other_permissions) {
        // Appends the standard closing text unless the caller's text already contains the consent
        // sentence, so that sentence is shown once; with the default empty string it is always
        // appended.
        if (other_permissions.indexOf("如你同意以上协议内容")==-1){
            other_permissions=other_permissions+Constants.PERMISSIONS_POPUP_END;
        }
        this.mContext = context;
        // Inflated without a parent; the MATCH_PARENT width and height set on the popup below
        // decide its size.
        view = LayoutInflater.from(context).inflate(R.layout.item_protocol_layout, null);
        // Starts fetching the agreement links at construction so they are likely present by the
        // time the user taps one.
        requestData();
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing closes the host Activity as well as the popup; clearing popupShowAd
                // lets a later showPopupProtocol build a new instance.
                mContext.finish();
                dismiss();
                popupShowAd = null;
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Writing "1" makes the Constants.IS_FIRST_OPEN check in showPopupProtocol
                // non-empty, so the popup is not offered again.
                SharedPreferencesUtils.setSting(Constants.IS_FIRST_OPEN, "1");
                Intent intent = new Intent();
                intent.setAction(ACTION_BROADCAST_RECEIVER_POPUP_PROTOCOL);
                mContext.sendBroadcast(intent);
                SharedPreferencesUtils.setSting(IS_FIRST_OPEN, "1");
                // runApp runs after the preference writes and the broadcast, so whatever it starts
                // already sees consent recorded.
                iProtocolPopupView.runApp();
                popupShowAd = null;
            }
        });
        // getAppName is called three times; if it returns null, string concatenation inserts the
        // text "null".
        String welcomeText ="　 欢迎使用 " + getAppName(mContext) + " APP！在你使用时，需要连接数据网络或者WIFI网络，产生的流量费用请咨询当地运营商。"
                        + getAppName(mContext) + "APP非常重视您的隐私保护和个人信息保护。在你使用" + getAppName(mContext)
                        + "APP服务之前，请认真阅读";

        TextView textView = (TextView) view.findViewById(R.id.tv_protocol_name);
        SpannableString welcomeSpan = new SpannableString(welcomeText);

        // Each link is its own SpannableString with one ClickableSpan covering its full length;
        // appending it to the TextView keeps the span.
        SpannableString agreementLink = new SpannableString("《用户服务协议》");
        agreementLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {


                // Opens every entry of type 1, so several matching entries would each call
                // showWeb. With no data yet it only re-requests, and the user has to tap again
                // once the data has arrived.
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean link : getLinkBean) {
                        if (link.getType() == 1) {
                            iProtocolPopupView.showWeb(1, link.getLink_url(), link.getTitle());
                        }
                    }
                } else {
                    requestData();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Blue, non-underlined link style, repeated in each of the link spans.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, agreementLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyLink = new SpannableString("《隐私政策》");
        privacyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《隐私政策》");
                if (getLinkBean != null && getLinkBean.size() > 0) {
                    for (GetLinkBean.DataBean link : getLinkBean) {
                        // Type 2 selects the privacy policy entries, handled the same way as the
                        // agreement link.
                        if (link.getType() == 2) {
                            iProtocolPopupView.showWeb(1, link.getLink_url(), link.getTitle());
                        }
                    }
                } else {
                    requestData();
                }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, privacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString ylhPrivacyLink = new SpannableString("《优量汇SDK隐私保护声明》");
        ylhPrivacyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《优量汇SDK隐私保护声明》");
                // Opens a fixed address through WebActivity, independent of the fetched link data.
                WebActivity.newIntent("优量汇SDK隐私保护声明", "https://qzs.gdtimg.com/union/res/union_cdn/page/dev_rules/ylh_sdk_privacy_statement.html", mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, ylhPrivacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString umengPrivacyLink = new SpannableString("《友盟SDK隐私政策》");
        umengPrivacyLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e(EventBus.TAG, "点击了《UMENG》");
                WebActivity.newIntent(mContext, "https://www.umeng.com/page/policy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, 0, umengPrivacyLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString separator = new SpannableString("、");
        textView.append(welcomeSpan);

        textView.append(agreementLink);
        textView.append(separator);
        textView.append(privacyLink);

        textView.append("全部条款，你同意并接受全部条款再开始使用我们的服务。\n \u3000我们将按法律法规要求，采取相应安全保护措施。");
        textView.append(other_permissions);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the links are drawn but
        // do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        setOutsideTouchable(true);//设置外部可以触发消失事件
        // Returns true for every event, so touches on the content view are consumed there.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View popupView = view.findViewById(R.id.pop_layout);
                int height = popupView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                    }
                }
                return true;
            }
        });
        setContentView(view);
        // Full-screen size lets the 0xb0000000 background, a translucent black, dim the whole
        // screen behind the dialog.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Runs for every dismissal path, including back and outside touches, and clears the shared
        // instance.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
                popupShowAd = null;
            }
        });
        // Focusable so the back key reaches the popup and closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.dialogAnim);
    }

    /**
     * Each call creates a new GetLinkPresenter for this app's package name; the answer comes back
     * through showGetLink or getRandomInfoFailure.
     */
    private void requestData() {
        new GetLinkPresenter(this).getlink(Utils.getPackageName(RxApp.application));
    }

    /**
     * 显示popupWindow
     */
    public static void showPopupProtocol(Activity context, View parent, final IProtocolPopupView iProtocolPopupView) {
        // Shows the popup with no extra terms text.
        showPopupProtocol(context, parent, iProtocolPopupView, "");
    }

    /**
     * 显示popupWindow
     */
    public static void showPopupProtocol(Activity context, View parent, final IProtocolPopupView iProtocolPopupView, String other_permissions) {
        // An empty stored value means consent was never given; once it is stored, this method does
        // nothing.
        if(TextUtils.isEmpty(SharedPreferencesUtils.getSting(Constants.IS_FIRST_OPEN,""))){
            // Reuses a live instance, so the context, callback and other_permissions of a later
            // call are ignored until that instance is dismissed.
            if (popupShowAd == null) {
                popupShowAd = new PopupProtocol(context, iProtocolPopupView, other_permissions);
            }
            // Shows only when the popup is not already visible, so repeated calls don't stack
            // windows; it is centred in parent's window.
            if (!popupShowAd.isShowing()) {
                popupShowAd.dismiss();
                popupShowAd.showAtLocation(parent, Gravity.CENTER, 0, 0);

            }
        }

    }


    @Override
    public void showGetLink(List<GetLinkBean.DataBean> dataBean) {
        // Stores the list as delivered; the link taps read it later.
        getLinkBean = dataBean;
    }

    @Override
    public void getRandomInfoFailure() {

    }
}
