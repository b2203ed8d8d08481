// Stand-in for multitype's older ItemViewProvider (outside code; the served multitype 3.4.4 names it
// ItemViewBinder): a binder of one item type under the name the SDK's providers extend.
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;

public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}
