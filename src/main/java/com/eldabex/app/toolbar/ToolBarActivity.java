/*
 * Wraps each subclass screen's layout under a toolbar that extends behind the status bar and gives
 * the toolbar a title, an OK button and a delete button. setContentView(int) builds a
 * ToolBarLayout from the layout id, grows the toolbar by the status bar height, pads its top by
 * the same amount and colors it. It then installs the wrapper with the toolbar as support action
 * bar, inflates the buttons into the toolbar and looks them up. Clicks on OK and delete reach the
 * empty hooks onOkClick and onDeleteClick through onClick. The title and button setters do nothing
 * until setContentView(int) has found those views.
 */
package com.eldabex.app.toolbar;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.eldabex.app.R;
import com.eldabex.app.monthui.CalendarColors;
import com.eldabex.app.util.StatusBarUtils;

public abstract class ToolBarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned only in setContentView(int), so setToolbarColor throws NullPointerException if it
     * is called before that.
     */
    public Toolbar toolbar;

    private TextView titleView;
    private ImageView okButton;
    private ImageView deleteButton;
    private FrameLayout bannerContainer;
    private TextView closeBannerText;
    private ImageView closeBannerIcon;

    public void setToolbarColor(final int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * Zeroes the toolbar's relative start and end insets so the custom views reach its edges, then
     * inflates the button layout as the toolbar's children; the title and button lookups in
     * setContentView(int) run after this call and depend on it.
     */
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.toolbar_button, toolbar);
    }

    protected void setOkButtonVisible(boolean visible) {
        if (okButton != null) {
            okButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected abstract void afterCreate();

    public void onOkClick() {
    }

    public void onDeleteClick() {
    }

    protected void setOkButtonIcon(int id) {
        if (okButton != null) {
            okButton.setImageResource(id);
        }
    }

    protected void setDeleteButtonVisible(boolean visible) {
        if (deleteButton != null) {
            deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Every finish, including the one for the home item in onOptionsItemSelected, plays the slide
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected abstract int getLayoutId();

    /**
     * Only the OK and delete buttons register this listener here; any other id falls through and
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_ok_btn:
                onOkClick();
                break;
            case R.id.toolbar_delete_btn:
                onDeleteClick();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets the layout (through setContentView below, which wraps it
        // under the toolbar) and runs afterCreate.
        super.onCreate(savedInstanceState);
        // Lets content draw behind the status bar, which is why setContentView(int) adds the
        // status bar height to the toolbar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Subclass setup ran before the banner views are looked up, so those fields are still
        // null inside afterCreate.
        bannerContainer = (FrameLayout) findViewById(R.id.bannerContainer);
        closeBannerText = (TextView) findViewById(R.id.tv_closeBanner);
        closeBannerIcon = (ImageView) findViewById(R.id.iv_closeBanner);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        int statusBarSize = StatusBarUtils.getStatusBarHeight(this);
        ToolBarLayout toolBarCase = new ToolBarLayout(this, layoutResID);
        toolbar = toolBarCase.getToolbar();
        // update height to fit status bar
        toolbar.getLayoutParams().height += statusBarSize;
        // update padding to put the title down
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarSize, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        setToolbarColor(CalendarColors.primaryColor);
        // This is the View overload, so it does not re-enter this method.
        setContentView(toolBarCase.getContainer());
        setSupportActionBar(toolbar);
        setupToolbar(toolbar);

        titleView = ((TextView) findViewById(R.id.toolbar_title));
        okButton = ((ImageView) findViewById(R.id.toolbar_ok_btn));
        if (okButton != null) {
            // The height becomes a third of the width from the layout params, so a width of 90 px
            // gives a height of 30 px.
            okButton.getLayoutParams().height = okButton.getLayoutParams().width / 3;
            okButton.setOnClickListener(this);
        }
        deleteButton = ((ImageView) findViewById(R.id.toolbar_delete_btn));
        if (deleteButton != null) {
            deleteButton.getLayoutParams().height = deleteButton.getLayoutParams().width / 3;
            deleteButton.setOnClickListener(this);
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        // Writes only the custom title view and does not call super; before setContentView(int)
        // has run, the text is dropped.
        if (titleView != null) {
            titleView.setText(text);
        }
    }

}
