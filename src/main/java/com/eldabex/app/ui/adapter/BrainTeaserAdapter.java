/*
 * Recycler adapter for brain-teaser items: the base adapter calls convert for each bound item, and
 * bindTeaser writes the question text into the action_daily view of item_brain_teaser.
 */
package com.eldabex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.eldabex.app.R;

import java.util.List;

public class BrainTeaserAdapter extends BaseItemDraggableAdapter<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean, BaseViewHolder> {

    public BrainTeaserAdapter(@Nullable List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> data) {
        super(R.layout.item_brain_teaser, data);
    }

    protected void bindTeaser(BaseViewHolder holder, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean teaser) {
        holder.setText(R.id.action_daily, teaser.getQuestion());
    }

    @Override
    protected void convert(BaseViewHolder helper, BeainTeasersBean.ShowapiResBodyBean.ContentlistBean item) {
        bindTeaser(helper, item);
    }
}
