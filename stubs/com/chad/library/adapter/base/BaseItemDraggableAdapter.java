// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base, on JitPack only):
// BaseItemDraggableAdapter. The app's adapters only extend it; they never turn dragging or swiping on.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
