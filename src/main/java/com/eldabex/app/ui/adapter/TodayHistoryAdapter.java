/*
 * Recycler adapter for "today in history" items: each shows the year, month and day joined by
 * dashes, the title and the content of one list entry.
 */
package com.eldabex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belroVio.libs.bean.TodayHistoryBean;
import com.eldabex.app.R;

import java.util.List;

public class TodayHistoryAdapter extends BaseItemDraggableAdapter<TodayHistoryBean.ShowapiResBodyBean.ListBean, BaseViewHolder> {

    public TodayHistoryAdapter(@Nullable List<TodayHistoryBean.ShowapiResBodyBean.ListBean> data) {
        super(R.layout.item_today_history, data);
    }

    protected void bindHistoryItem(BaseViewHolder holder, TodayHistoryBean.ShowapiResBodyBean.ListBean listBean) {
        // The parts are concatenated without zero padding, so month 3 and day 7 end in "-3-7".
        holder.setText(R.id.tvTime, listBean.getYear() + "-" + listBean.getMonth() + "-" + listBean.getDay());
        holder.setText(R.id.tvTitle, listBean.getTitle());
        holder.setText(R.id.tvContent, listBean.getContent());
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayHistoryBean.ShowapiResBodyBean.ListBean item) {
        bindHistoryItem(helper, item);
    }
}
