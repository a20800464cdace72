/*
 * Custom dislike dialog for a template ad. onCreate lists the names of the DislikeInfo filter
 * words and, when a personalization prompt is present, wires a row for it. Each tap dismisses the
 * dialog first and then passes the chosen FilterWord or PersonalizationPrompt to the listener set
 * through the two setters. Those listeners are read only at click time, so they may be set before
 * or after show.
 */
package com.belroVio.libs.base.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.lib.cooby.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲模板广告自定义的“不感兴趣”弹框：列出屏蔽理由，以及“为什么看到此广告”
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Must not be null, because onCreate reads it without a check.
     */
    private final DislikeInfo mDislikeInfo;
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Activity context, DislikeInfo dislikeInfo) {
        super(context);
        mDislikeInfo = dislikeInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dislike);

        // Names are added in the same order as filterWords, so a list position maps straight back
        // to its FilterWord; the row at position 2 reports filterWords.get(2).
        final List<FilterWord> filterWords = mDislikeInfo.getFilterWords();
        List<String> names = new ArrayList<>();
        for (FilterWord filterWord : filterWords) {
            names.add(filterWord.getName());
        }
        ListView lvDislike = (ListView) findViewById(R.id.lv_dislike);
        lvDislike.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        lvDislike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on every tap, even when no listener is set.
                dismiss();
                if (mOnDislikeItemClick != null) {
                    mOnDislikeItemClick.onItemClick(filterWords.get(position));
                }
            }
        });

        // 没有“为什么看到此广告”时不显示这一项
        final PersonalizationPrompt personalizationPrompt = mDislikeInfo.getPersonalizationPrompt();
        TextView tvPrompt = (TextView) findViewById(R.id.tv_personalization_prompt);
        if (personalizationPrompt == null) {
            tvPrompt.setVisibility(View.GONE);
            // Returning here leaves the prompt row hidden and without a click listener.
            return;
        }
        tvPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPersonalizationPromptClick != null) {
                    mOnPersonalizationPromptClick.onClick(personalizationPrompt);
                }
            }
        });
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
