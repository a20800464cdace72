/*
 * Recycler adapter for life-index items: each shows the index name and status, plus an icon chosen
 * from the name by WeatherMjUtils.getImgIndex. Exceptions during binding are printed, not thrown.
 */
package com.eldabex.app.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldabex.app.R;
import com.eldabex.app.util.mjWeather.WeatherMjUtils;
import com.eldabex.app.util.mjWeather.bean.IndexListBean;

import java.util.List;

public class LifeIndexAdapter extends BaseItemDraggableAdapter<IndexListBean, BaseViewHolder> {

    public LifeIndexAdapter(@Nullable List<IndexListBean> data) {
        super(R.layout.item_index_layout, data);
    }

    protected void bindLifeIndex(BaseViewHolder holder, IndexListBean item) {
        try {
            holder.setText(R.id.tv_name, item.getName());
            holder.setText(R.id.tv_status, item.getStatus());
            holder.setImageResource(R.id.im_weather, WeatherMjUtils.getImgIndex(item.getName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexListBean item) {
        bindLifeIndex(helper, item);
    }

    /**
     * Only delegates to the base class, which in turn reaches convert.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

}
