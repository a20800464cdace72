/*
 * Decides, from a stored open flag and the current membership state, whether to show
 * paid-membership detail screens or a full-screen membership popup, and chains both with ad
 * callbacks. isShowAliPayVipActivity is the main entry. Members get the caller's feature at once.
 * Otherwise, depending on the alipayType string, it installs a closeActivity hook on one of two
 * detail activities and launches it, or falls back to the show_Jlsp ad before running the feature.
 * The static popupVip field holds the popup on screen, and each showFunPopupVip overload dismisses
 * it if showing before building a replacement. Button setters look up views in the layout inflated
 * by showPopup, so they work only on an instance built with a live activity.
 */
package com.belroVio.libs.base.ui.vip.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity;
import com.belroVio.libs.base.ui.vip.activity.AliPayVipDetailActivity2;
import com.belroVio.libs.base.ui.vip.activity.MyVipDetailActivity;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.base.ui.vip.view.IAdShowJlspTypeView;
import com.belroVio.libs.base.ui.vip.view.IAliPayView;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

/**
 * PopupWindow whose content is built entirely in showPopup from the constructors, so a new
 * instance can be customised with the setters below and then shown with showAtLocation.
 */
public class PopupVip extends PopupWindow {

    /**
     * Popup built by the static showFunPopupVip overloads; each call replaces it, and their button
     * listeners read this field at click time rather than a local copy.
     */
    private static PopupVip popupVip;
    /**
     * Set only when showPopup gets a live activity; the default open-button listener uses it as
     * the context for launching detail screens.
     */
    private Activity mContext;
    /**
     * Root of the inflated layout; stays null if showPopup returned early, a case setBtnOpenVip
     * checks for.
     */
    private View view;
    /**
     * 支付宝开通会员方式
     */
    public String alipayType = "1";

    /**
     * Passing null hides btn_show_jlsp, because showPopup shows that button only when an
     * IAdJlspView is given.
     */
    public PopupVip(Activity mContext) {
        showPopup(mContext, null);
    }

    /**
     * With a listener, btn_show_jlsp starts visible and closing through iv_dims reports showAdFail
     * to it.
     */
    public PopupVip(Activity mContext, IAdJlspView iAdJlspView) {
        showPopup(mContext, iAdJlspView);
    }


    /**
     * Same as the four-argument form with a null alipayType, which the checks below treat like
     * "1".
     */
    public static void isShowAliPayVipActivity(final Activity activity, final View clickView, final IAliPayView iAliPayView) {
        isShowAliPayVipActivity(activity, clickView, iAliPayView, null);
    }

    /**
     * Example: a non-member with open_vip "1", a null type and a live clickView gets the
     * closeActivity hook installed and then AliPayVipDetailActivity launched. With type "3"
     * neither hook nor screen applies, so control falls through to showJlspToAliPayVip.
     */
    public static void isShowAliPayVipActivity(final Activity activity, final View clickView, final IAliPayView iAliPayView, final String alipayType) {
        if (AdUtil.getIsvipStart()) {
            // The feature callback is optional at every exit; null just means nothing runs after
            // the checks.
            if (iAliPayView != null) {
                iAliPayView.showFun();
            }
            return;
        }

        if (TextUtils.isEmpty(alipayType) || TextUtils.equals(alipayType, "1")) {
            // The hook is stored on the detail activity's static field before any launch, so it is
            // already in place when that screen calls closeActivity. It is installed even when the
            // launch below is skipped.
            AliPayVipDetailActivity.myVipDetailView = new AliPayVipDetailActivity.IMyVipDetailView() {
                @Override
                public void closeActivity() {
                    // closeActivity can arrive after the caller's activity has started finishing,
                    // so it stops rather than attach a popup to a finishing window.
                    if (activity.isFinishing()) {
                        return;
                    }

                    if (clickView != null) {
                        //真的要显示支付宝付费吗？
                        PopupVip.showFunPopupVip(activity, clickView, true, alipayType, new IAdShowJlspTypeView() {
                            @Override
                            public void loadAdFail() {
                                // Either failure path offers a second popup with both buttons
                                // visible, whose ad outcome then runs the feature.
                                isShowAliPayVipActivityShowFunPopupVip(activity, clickView, iAliPayView, alipayType);
                            }

                            @Override
                            public void showSplashAdFail() {
                                isShowAliPayVipActivityShowFunPopupVip(activity, clickView, iAliPayView, alipayType);
                            }

                            @Override
                            public void showSplashAdSuccess() {
                                // Checked again because the ad result can arrive well after the
                                // popup was shown.
                                if (activity.isFinishing()) {
                                    return;
                                }

                                if (iAliPayView != null) {
                                    iAliPayView.showFun();
                                }
                            }
                        });
                        return;
                    }
                }
            };
        }
        // Launches only when isVipStart finds a live activity, a view, the open flag set and no
        // membership. Otherwise control falls through, so type "1" with a null clickView still
        // reaches the showFun branch below.
        if ((TextUtils.isEmpty(alipayType) || TextUtils.equals(alipayType, "1")) &&
                !isVipStart(activity, clickView)) {
            showAliPayVipDetailActivity(activity, clickView);
            return;
        }

        if (TextUtils.equals(alipayType, "2")) {
            // Mirror of the type "1" hook, installed on the second detail activity.
            AliPayVipDetailActivity2.myVipDetailView = new AliPayVipDetailActivity2.IMyVipDetailView() {
                @Override
                public void closeActivity() {
                    if (activity.isFinishing()) {
                        return;
                    }

                    if (clickView != null) {
                        //真的要显示支付宝付费吗？
                        PopupVip.showFunPopupVip(activity, clickView, true, alipayType, new IAdShowJlspTypeView() {
                            @Override
                            public void loadAdFail() {
                                isShowAliPayVipActivityShowFunPopupVip(activity, clickView, iAliPayView, alipayType);
                            }

                            @Override
                            public void showSplashAdFail() {
                                isShowAliPayVipActivityShowFunPopupVip(activity, clickView, iAliPayView, alipayType);
                            }

                            @Override
                            public void showSplashAdSuccess() {
                                if (activity.isFinishing()) {
                                    return;
                                }

                                if (iAliPayView != null) {
                                    iAliPayView.showFun();
                                }
                            }
                        });
                        return;
                    }
                }
            };
        }

        // Type "2" launches the second detail screen under the same gate that type "1" uses.
        if (!isVipStart(activity, clickView) && TextUtils.equals(alipayType, "2")) {
            showAliPayVipDetailActivity2(activity, clickView);
            return;
        }

        // Reached for any other type, or when the gate refused. Without a view there is no id for
        // the ad call, so the feature runs directly.
        if (clickView == null) {
            if (iAliPayView != null) {
                iAliPayView.showFun();
            }
            return;
        }

        // Remaining case: a live clickView with some other type, or a gate that refused for a
        // reason other than a null view.
        showJlspToAliPayVip(activity, clickView, iAliPayView);
    }

    /**
     * Passes a null type, which the four-argument form maps to "1".
     */
    private static void isShowAliPayVipActivityShowFunPopupVip(Activity activity, View clickView, IAliPayView aliPayView) {
        isShowAliPayVipActivityShowFunPopupVip(activity, clickView, aliPayView, null);
    }

    /**
     * Shows the popup with neither button hidden. Each of the three ad outcomes runs the feature,
     * so once the ad path reports back the caller's action proceeds.
     */
    private static void isShowAliPayVipActivityShowFunPopupVip(Activity activity, View clickView, IAliPayView iAliPayView, String alipayType) {
        // An empty type becomes "1" so setAlipayType receives a concrete value.
        PopupVip.showFunPopupVip(activity, clickView, false, false, TextUtils.isEmpty(alipayType) ? "1" : alipayType, new IAdShowJlspTypeView() {
            @Override
            public void loadAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdSuccess() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

        });
    }

    /**
     * 是否无需显示支付宝开通会员
     */
    public static boolean isVipStart(Activity activity, View view) {
        // Each refusal returns true, meaning the membership screen is skipped. false comes back
        // only when every check passes.
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        // The stored flag must be exactly "1"; null or any other value counts as closed.
        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        return false;
    }

    /**
     * 显示支付宝开通会员
     */
    public static boolean showAliPayVipDetailActivity(Activity activity, View view) {
        // Returns true when nothing was launched and false after launching, using the same checks
        // as isVipStart.
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        // Asks the detail screen for its close view through the isShowCloseView extra.
        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        intent.putExtra("isShowCloseView", true);
        activity.startActivity(intent);
        return false;
    }

    /**
     * 显示支付宝开通会员
     */
    public static boolean showAliPayVipDetailActivity2(Activity activity, View view) {
        // Same guards and return meaning as showAliPayVipDetailActivity, but the target is the
        // second detail activity.
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        Intent intent = new Intent(activity, AliPayVipDetailActivity2.class);
        intent.putExtra("isShowCloseView", true);
        activity.startActivity(intent);
        return false;
    }

    /**
     * 显示CSJ、GDT聚合广告
     */
    public static void showCsjGdtSplashAd(final Activity activity, final View clickView, final IAliPayView iAliPayView, final String alipayType) {
        // Runs the ad first. When AdUtil calls back showFun, it re-enters isShowAliPayVipActivity
        // with the same arguments, so the membership routing happens after the ad.
        AdUtil.showCsjGdtSplashAd(activity, new IAliPayView() {
            @Override
            public void showFun() {
                //是否显示付宝开通会员
                PopupVip.isShowAliPayVipActivity(activity, clickView, iAliPayView, alipayType);
            }
        });
    }


    /**
     * 显示支付宝开通会员
     */
    public static boolean showFunMyVipDetail(Activity activity, View view) {
        // Same checks, target and extra as showAliPayVipDetailActivity.
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        Intent intent = new Intent(activity, AliPayVipDetailActivity.class);
        intent.putExtra("isShowCloseView", true);
        activity.startActivity(intent);
        return false;
    }

    /**
     * 显示支付宝开通会员
     */
    public static boolean showFunPopupVip(Activity activity, View view) {
        // Simplest popup: the jlsp button is hidden, alipayType keeps its default "1", and ad
        // outcomes are ignored.
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        // Dismisses the previous popup so only one is on screen; the field is then overwritten.
        if (popupVip != null && popupVip.isShowing()) {
            popupVip.dismiss();
        }

        if ("1".equals(PublicSp.getOpen_vip())) {
            // The empty IAdJlspView makes showPopup show btn_show_jlsp, but hisShowJlspBtn hides
            // it again right after, and iv_dims reports to empty methods.
            popupVip = new PopupVip(activity, new IAdJlspView() {
                @Override
                public void showAdFail() {

                }

                @Override
                public void showAdSuccess() {

                }
            });

            popupVip.hisShowJlspBtn();
            popupVip.setJlspOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before starting the ad so the popup is gone when the ad appears;
                    // the ad result is ignored here.
                    if (popupVip != null && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }
                    AdUtil.show_Jlsp(activity, "", new IAdShowJlspTypeView() {
                        @Override
                        public void loadAdFail() {

                        }

                        @Override
                        public void showSplashAdFail() {

                        }

                        @Override
                        public void showSplashAdSuccess() {

                        }
                    });
                }
            });

            popupVip.setBtnOpenVip(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Reads the static popup's type at click time. "1", "2" and "3" choose among
                    // the three screens, and anything else falls back to the first; the true
                    // argument is passed to newIntent.
                    if (TextUtils.equals(popupVip.alipayType, "1")) {
                        AliPayVipDetailActivity.newIntent(activity, true);
                    } else if (TextUtils.equals(popupVip.alipayType, "2")) {
                        AliPayVipDetailActivity2.newIntent(activity, true);
                    } else if (TextUtils.equals(popupVip.alipayType, "3")) {
                        MyVipDetailActivity.newIntent(activity, true);
                    } else {
                        AliPayVipDetailActivity.newIntent(activity, true);
                    }
                    if (popupVip != null && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }
                }
            });
            // Centred on the anchor view's window with zero offsets; the popup fills the parent.
            popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
            return false;
        }
        return false;
    }

    /**
     * Delegates with a null type, which setAlipayType ignores, so the default "1" stays.
     */
    public static boolean showFunPopupVip(Activity activity, View view, final boolean hisShowJlspBtn, IAdShowJlspTypeView iAdShowJlspTypeView) {
        return showFunPopupVip(activity, view, hisShowJlspBtn, null, iAdShowJlspTypeView);
    }

    /**
     * Forwards ad outcomes: iv_dims closing and the IAdJlspView map to showSplashAdFail and
     * showSplashAdSuccess, and the jlsp button hands the caller's callback to show_Jlsp.
     */
    public static boolean showFunPopupVip(Activity activity, View view, final boolean hisShowJlspBtn, String alipayType, IAdShowJlspTypeView iAdShowJlspTypeView) {
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        if (popupVip != null && popupVip.isShowing()) {
            popupVip.dismiss();
        }

        if ("1".equals(PublicSp.getOpen_vip())) {
            popupVip = new PopupVip(activity, new IAdJlspView() {
                @Override
                public void showAdFail() {
                    iAdShowJlspTypeView.showSplashAdFail();
                }

                @Override
                public void showAdSuccess() {
                    iAdShowJlspTypeView.showSplashAdSuccess();
                }
            });

            if (hisShowJlspBtn) {
                popupVip.hisShowJlspBtn();
            }
            // A null or empty type keeps the current value.
            popupVip.setAlipayType(alipayType);
            popupVip.setJlspOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupVip != null && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }
                    AdUtil.show_Jlsp(activity, "", iAdShowJlspTypeView);
                }
            });

            popupVip.setBtnOpenVip(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Unlike the other two overloads, this one calls newIntent without the boolean
                    // argument.
                    if (TextUtils.equals(popupVip.alipayType, "1")) {
                        AliPayVipDetailActivity.newIntent(activity);
                    } else if (TextUtils.equals(popupVip.alipayType, "2")) {
                        AliPayVipDetailActivity2.newIntent(activity);
                    } else if (TextUtils.equals(popupVip.alipayType, "3")) {
                        MyVipDetailActivity.newIntent(activity);
                    } else {
                        AliPayVipDetailActivity.newIntent(activity);
                    }
                    if (popupVip != null && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }
                }
            });
            popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
            return false;
        }
        return false;
    }

    /**
     * Used by the fallback path. Either button can be hidden. The IAdJlspView here is empty, so
     * closing with iv_dims reports nothing, and outcomes reach the caller only through show_Jlsp.
     */
    public static boolean showFunPopupVip(final Activity activity, final View view, final boolean hisShowJlspBtn, final boolean hisBtnOpenVip, String alipayType, final IAdShowJlspTypeView iAdShowJlspTypeView) {
        if (activity == null) {
            return true;
        }

        if (activity.isFinishing()) {
            return true;
        }

        if (view == null) {
            return true;
        }

        if (!"1".equals(PublicSp.getOpen_vip())) {
            return true;
        }

        if (AdUtil.getIsvipStart()) {
            return true;
        }

        if (popupVip != null && popupVip.isShowing()) {
            popupVip.dismiss();
        }

        if ("1".equals(PublicSp.getOpen_vip())) {
            popupVip = new PopupVip(activity, new IAdJlspView() {
                @Override
                public void showAdFail() {

                }

                @Override
                public void showAdSuccess() {

                }
            });

            if (hisShowJlspBtn) {
                popupVip.hisShowJlspBtn();
            }
            if (hisBtnOpenVip) {
                // Hides btn_open_vip so only the ad button and close remain.
                popupVip.hisBtnOpenVip();
            }
            popupVip.setAlipayType(alipayType);
            popupVip.setJlspOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupVip != null && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }
                    AdUtil.show_Jlsp(activity, "", iAdShowJlspTypeView);
                }
            });

            popupVip.setBtnOpenVip(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    if (TextUtils.equals(popupVip.alipayType, "1")) {
                        AliPayVipDetailActivity.newIntent(activity, true);
                    } else if (TextUtils.equals(popupVip.alipayType, "2")) {
                        AliPayVipDetailActivity2.newIntent(activity, true);
                    } else if (TextUtils.equals(popupVip.alipayType, "3")) {
                        MyVipDetailActivity.newIntent(activity, true);
                    } else {
                        AliPayVipDetailActivity.newIntent(activity, true);
                    }
                    if (popupVip != null && popupVip.isShowing()) {
                        popupVip.dismiss();
                    }
                }
            });
            popupVip.showAtLocation(view, Gravity.CENTER, 0, 0);
            return false;
        }
        return false;
    }

    /**
     * Does nothing for a finishing activity or a null view, so callers that must run the feature
     * handle those cases first, as isShowAliPayVipActivity does with its null clickView branch.
     */
    public static void showJlspToAliPayVip(Activity activity, View clickView, IAliPayView iAliPayView) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (clickView == null) {
            return;
        }

        // The clicked view's integer id, as decimal text, is the second argument. All three
        // outcomes run the feature, so the ad never blocks it.
        AdUtil.show_Jlsp(activity, String.valueOf(clickView.getId()), new IAdShowJlspTypeView() {
            @Override
            public void loadAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdFail() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }

            @Override
            public void showSplashAdSuccess() {
                if (iAliPayView != null) {
                    iAliPayView.showFun();
                }
            }
        });
    }
    /**
     * 构造
     */
    private void showPopup(Activity mContext, IAdJlspView iAdJlspView) {
        // An early return leaves view and mContext null, so setBtnOpenVip later returns without
        // effect.
        if (mContext == null) {
            return;
        }

        if (mContext.isFinishing()) {
            return;
        }

        this.mContext = mContext;
        // Inflated without a parent; the size is set on the window below instead.
        view = LayoutInflater.from(this.mContext).inflate(
                R.layout.item_update_vip_popup, null);

        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: if pop_layout's top is 300 px, an ACTION_UP at y=120 lands in the
                // dimmed area and dismisses, while one at y=450 is only consumed. Touches not
                // claimed by a child reach this listener.
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch here, so nothing behind the root view
                // receives it.
                return true;
            }
        });
        // Default open-button action, replaced when setBtnOpenVip is called. It picks the screen
        // by alipayType at click time, with the same fallback to the first screen.
        view.findViewById(R.id.btn_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(alipayType, "1")) {
                    AliPayVipDetailActivity.newIntent(PopupVip.this.mContext);
                } else if (TextUtils.equals(alipayType, "2")) {
                    AliPayVipDetailActivity2.newIntent(PopupVip.this.mContext);
                } else if (TextUtils.equals(alipayType, "3")) {
                    MyVipDetailActivity.newIntent(PopupVip.this.mContext);
                } else {
                    AliPayVipDetailActivity.newIntent(PopupVip.this.mContext);
                }
                dismiss();
            }
        });

        // The close icon dismisses, then reports showAdFail when a listener was given.
        view.findViewById(R.id.iv_dims).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (iAdJlspView != null) {
                    iAdJlspView.showAdFail();
                }
            }
        });

        // The ad button's visibility depends only on whether a listener was passed.
        if (iAdJlspView != null) {
            view.findViewById(R.id.btn_show_jlsp).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.btn_show_jlsp).setVisibility(View.GONE);
        }

        // Placeholder listener; setJlspOnClickListener(listener) replaces it.
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Fills the parent so the dim background covers the whole window and taps above pop_layout
        // land on the root view.
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {

            public void onDismiss() {
                dismiss();
            }
        });
        setFocusable(true);
        // Alpha 0xb0 is 176 of 255, about 69 percent opaque black.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        setAnimationStyle(R.style.dialogAnim);
    }


    /**
     * Hides the open button; the int variant lets the caller choose VISIBLE, INVISIBLE or GONE.
     */
    public void hisBtnOpenVip() {
        view.findViewById(R.id.btn_open_vip).setVisibility(View.GONE);
    }

    public void hisBtnOpenVip(int visibility) {
        view.findViewById(R.id.btn_open_vip).setVisibility(visibility);
    }

    /**
     * Hides the ad button whatever visibility showPopup gave it.
     */
    public void hisShowJlspBtn() {
        view.findViewById(R.id.btn_show_jlsp).setVisibility(View.GONE);
    }

    /**
     * A null or empty value is ignored, so the field keeps its current value, initially "1".
     */
    public void setAlipayType(String alipayType) {
        if (!TextUtils.isEmpty(alipayType)) {
            this.alipayType = alipayType;
        }
    }

    /**
     * Returns quietly on a null listener, a null root, or a layout without btn_open_vip. Otherwise
     * it replaces the default set in showPopup.
     */
    public void setBtnOpenVip(View.OnClickListener listener) {
        if (listener == null) {
            return;
        }
        if (view == null) {
            return;
        }

        if (view.findViewById(R.id.btn_open_vip) == null) {
            return;
        }

        view.findViewById(R.id.btn_open_vip).setOnClickListener(listener);
        return;
    }

    /**
     * Installs an empty listener, so taps on the ad button do nothing.
     */
    public void setJlspOnClickListener() {
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Replaces the ad button's listener; the static overloads use it to dismiss the popup and then
     * start show_Jlsp.
     */
    public void setJlspOnClickListener(View.OnClickListener listener) {
        view.findViewById(R.id.btn_show_jlsp).setOnClickListener(listener);
    }
}
