package cn.jaldavo.sxz.ui.business.helper.createorder;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.helper.LabelType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Goods type picker: a bottom sheet with one cell per type, opened at once. The given selection
 * is marked; a tap marks the tapped type, hands it to the listener and closes the sheet.
 */
public class GoodsTypeDialogHelper {

    private final BottomSheetDialog dialog;
    private final RecyclerView recyclerView;
    private OnMyItemClickListener listener;

    public GoodsTypeDialogHelper(Context context, final List<LabelType> types, LabelType selected) {
        for (LabelType type : types) {
            type.setSelect(selected != null && type.getTypeName() != null && type.getTypeName().equals(selected.getTypeName()));
        }
        View view = View.inflate(context, R.layout.goods_type_bottom, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        BaseQuickAdapter<LabelType, BaseViewHolder> adapter = new BaseQuickAdapter<LabelType, BaseViewHolder>(R.layout.item_goods_type_bottom, types) {
            @Override
            protected void convert(BaseViewHolder helper, LabelType item) {
                helper.setText(R.id.tv, item.getTypeName());
                helper.getView(R.id.tv).setSelected(item.isSelect());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                for (int i = 0; i < types.size(); i++) {
                    types.get(i).setSelect(i == position);
                }
                dialog.dismiss();
                if (listener != null) {
                    listener.Result(types.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
    }

    public void setGridLayoutManager(int spanCount, int space) {
        recyclerView.setLayoutManager(new GridLayoutManager(dialog.getContext(), spanCount));
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyItemClickListener {
        void Result(LabelType labelType);
    }
}
