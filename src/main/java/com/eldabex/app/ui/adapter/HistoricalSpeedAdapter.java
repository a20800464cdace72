/*
 * Recycler adapter for past network speed tests: each row shows the average speed, maximum speed,
 * latency and the test time from a HistoricalRecordBean. SpeedViewHolder reads records and
 * formatTime directly from the enclosing adapter.
 */
package com.eldabex.app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldabex.app.R;
import com.eldabex.app.net.net.NetSpeedConfig.bean.HistoricalRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class HistoricalSpeedAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HistoricalRecordBean> records;

    public HistoricalSpeedAdapter(Context context, List<HistoricalRecordBean> recordList) {
        this.context = context;
        this.records = recordList;
    }

    /**
     * A new formatter is built on each call, using the default locale and time zone; time is taken
     * as epoch milliseconds and rendered as month-day hour:minute.
     */
    private String formatTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(time);
    }


    /**
     * 获取条目数
     */
    @Override
    public int getItemCount() {
        // Unlike the list adapters in this package, a null list is not allowed here.
        return records.size();
    }

    @Override
    public long getItemId(int position) {
        // All items report 0 as their id.
        return 0;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates SpeedViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SpeedViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeedViewHolder(LayoutInflater.from(context).inflate(R.layout.item_speed_score_layout_adapter, parent, false));
    }

    /**
     * A non-static inner class, so bind can reach the adapter's records list and formatTime.
     */
    protected class SpeedViewHolder extends RecyclerView.ViewHolder {

        TextView aveSpeedText;
        TextView maxSpeedText;
        TextView latencyText;
        TextView timeText;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            aveSpeedText = (TextView) itemView.findViewById(R.id.tv_aveSpeed);
            maxSpeedText = (TextView) itemView.findViewById(R.id.tv_maxSpeed);
            latencyText = (TextView) itemView.findViewById(R.id.tv_networkLatency);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
        }

        public void bind(int position) {

            HistoricalRecordBean record = records.get(position);

            aveSpeedText.setText(record.getAveSpeed());

            maxSpeedText.setText(record.getMaxSpeed());

            latencyText.setText(record.getNetworkLatency());

            timeText.setText(formatTime(record.getTime()));
        }
    }
}
