/*
 * Builds the view tree for a toolbar screen: a full-size FrameLayout that holds the given layout,
 * with the toolbar layout inflated on top. The content is offset down by the theme's action bar
 * height unless the theme overlays the action bar. The constructor's order matters: the container
 * must exist before anything is added to it, and the toolbar goes in after the content so it is
 * drawn above it.
 */
package com.eldabex.app.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldabex.app.R;

class ToolBarLayout {
    private LayoutInflater inflater;

    private FrameLayout container;
    private Toolbar toolbar;
    private Context context;

    /**
     * Read by index in addContent, where 0 is the overlay flag and 1 is the action bar size, so
     * the order must not change.
     */
    private static int[] attrs = new int[]{R.attr.windowActionBarOverlay,
            R.attr.actionBarSize};

    ToolBarLayout(Context context, int resId) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        createContainer();
        addContent(resId);
        findToolbar();
    }

    private void addContent(int resId) {
        // Inflated without a parent, so the root's XML layout params are dropped and the params
        // built below apply instead.
        View contentView = inflater.inflate(resId, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        boolean windowActionBarOverlay = ta.getBoolean(0, false);
        // The dimension comes back in pixels as a float and is truncated by the cast; the library
        // default height is used when the theme leaves the attribute unset.
        int actionBarHeight = (int) ta.getDimension(1, (int) context.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        ta.recycle();

        // With the overlay flag set, the content starts at the top, under the toolbar.
        params.topMargin = windowActionBarOverlay ? 0 : actionBarHeight;
        container.addView(contentView, params);
    }

    private void createContainer() {
        container = new FrameLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(params);
    }

    private void findToolbar() {
        // With the container passed as root, the toolbar layout is attached to it and the
        // container itself is returned, so the lookup searches the whole container.
        View rootView = inflater.inflate(R.layout.toolbar, container);
        toolbar = (Toolbar) rootView.findViewById(R.id.id_tool_bar);
    }

    FrameLayout getContainer() {
        return container;
    }

    Toolbar getToolbar() {
        return toolbar;
    }

}
