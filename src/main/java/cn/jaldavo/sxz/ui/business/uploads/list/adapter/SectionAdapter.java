/*
 * Binds a sectioned upload list of head rows and item rows and keeps their check states in step.
 * As heads are bound, convertHead records each head's layout position in groupPosList and
 * groupMap. Clicking a head sets every child's CHECKED field and adds or drops those children in
 * sectionMap, under positions computed from the head's own position. Clicking an item toggles its
 * CHECKED field and its sectionMap entry, then uses the recorded head positions to recompute the
 * all-checked flag of nearby heads. After every click the whole list is redrawn and the listener,
 * if set, receives sectionMap itself.
 */
package cn.jaldavo.sxz.ui.business.uploads.list.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import cn.jaldavo.android.utils.MyToastUtils;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;
import cn.jaldavo.sxz.ui.business.utils.SendUtils;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    //当前分组headPosition的缓存（0,10,15）
    private List<Integer> groupPosList = new ArrayList<>();
    //当前分组的缓存（0->MySection分组, 10->MySection分组, 15->MySection分组）
    private WeakHashMap<Integer, MySection> groupMap = new WeakHashMap<>();
    //当前分组item的缓存（(position, MySection) > 分组checked状态下的都有值，未选中的会移除掉）
    private WeakHashMap<Integer, MySection> sectionMap = new WeakHashMap<>();
    /**
     * Optional listener; when it is null, clicks still change the check states but nothing is
     * notified.
     */
    private OnChangeCheckedStatus onChangeCheckedStatus = null;
    //position键对象的强引用缓存，保证WeakHashMap中的键不会被回收
    private HashMap<Integer, Integer> positionKeys = new HashMap<>();

    /**
     * layoutResId inflates item rows and sectionHeadResId inflates head rows; data is one flat
     * list in which heads and their items share a single position space.
     */
    public SectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    public void setOnChangeCheckedStatus(OnChangeCheckedStatus onChangeCheckedStatus) {
        this.onChangeCheckedStatus = onChangeCheckedStatus;
    }

    @Override
    protected void convertHead(final BaseViewHolder helper, final MySection item) {
        // The layout position serves as the head's key, so groupPosList only learns about a head
        // once that head has been bound at least once.
        int position = helper.getLayoutPosition();
        // contains() keeps a head from being recorded twice when its row is rebound after
        // scrolling or after notifyDataSetChanged.
        if (!groupPosList.contains(position)) {
            groupPosList.add(position);
            //(position, item)
            groupMap.put(keyOf(position), item);
        }
        // The checkbox is set from the stored flag on every bind, because a recycled row may still
        // show another head's state.
        if (item.isCheckedAll()) {
            helper.setChecked(R.id.cb_header, true);
        } else {
            helper.setChecked(R.id.cb_header, false);
        }

        // Only the head at position 0 shows the calendar icon; every other head hides it, so a
        // recycled row does not keep it.
        if (position == 0) {
            helper.setVisible(R.id.iv_header_calendar, true);
        } else {
            helper.setVisible(R.id.iv_header_calendar, false);
        }

        helper.setText(R.id.tv_header_title, item.header);

        //添加点击事件
        helper.getView(R.id.rl_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<MySection> mySectionList = item.getList();
                CheckBox checkBox = helper.getView(R.id.cb_header);
                // The box is flipped first, and the loop below reads the new state through
                // checkBox.isChecked().
                if (checkBox.isChecked()) {
                    helper.setChecked(R.id.cb_header, false);
                } else {
                    helper.setChecked(R.id.cb_header, true);
                }
                item.setCheckedAll(checkBox.isChecked());

                for (int i = 0, size = mySectionList.size(); i < size; i++) {
                    MySection sectionItem = mySectionList.get(i);
                    MultipleItemEntity multipleItemEntity = sectionItem.t;
                    multipleItemEntity.setField(MultipleFields.CHECKED, checkBox.isChecked() ? "1" : "0");

                    // Children are taken to sit right after their head, in order: with the head at
                    // 10, child i=0 is keyed 11 and child i=2 is keyed 13.
                    int key = helper.getLayoutPosition() + 1 + i;
                    if (checkBox.isChecked()) {
                        // keyOf returns the strongly held Integer, so this weak entry stays while
                        // the item is checked.
                        sectionMap.put(keyOf(key), sectionItem);
                        Logger.e(String.format("--put(%d)", key));
                    } else {
                        // containsKey and remove compare keys by equals, so the autoboxed int
                        // finds the entry that keyOf stored.
                        if (sectionMap.containsKey(key)) {
                            sectionMap.remove(key);
                            Logger.e(String.format("--remove(%d)", key));
                        }
                    }
                }

                //实时刷新数据
                notifyDataSetChanged();

                if (onChangeCheckedStatus != null) {
                    // The listener gets the live map, so later clicks change what it holds.
                    onChangeCheckedStatus.onResult(sectionMap);
                }
            }
        });

        helper.getView(R.id.iv_header_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToastUtils.showInfoToast("点击了calendar...");
            }
        });
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MySection item) {
        // Only the exact string "1" shows as checked; null, empty or any other value leaves the
        // box clear.
        String checked = (String) item.t.getField(MultipleFields.CHECKED);
        if (!TextUtils.isEmpty(checked) && "1".equals(checked)) {
            helper.setChecked(R.id.cb_item, true);
        } else {
            helper.setChecked(R.id.cb_item, false);
        }

        // Colours and visibility are reset before the switch because rows are recycled; otherwise
        // a view hidden for one item would stay hidden for the next item bound to that row.
        int itemType = (int) item.t.getField(MultipleFields.ITEM_TYPE);
        helper.setTextColor(R.id.tv_status_name, SendUtils.getColor(R.color.color_999999));
        helper.setTextColor(R.id.tv_status_value, SendUtils.getColor(R.color.color_999999));
        helper.setVisible(R.id.tv_status_name, true);
        helper.setVisible(R.id.tv_status_value, true);
        // Type 1 fills both texts, 2 shows only the title, 3 shows only the value, and 4 fills
        // both with the value in color_0077FF. Any other type keeps both views visible and sets no
        // text on them.
        switch (itemType) {
            case 1:
                helper.setTextColor(R.id.tv_status_name, SendUtils.getColor(R.color.color_999999));
                helper.setTextColor(R.id.tv_status_value, SendUtils.getColor(R.color.color_999999));
                helper.setText(R.id.tv_status_name, (CharSequence) item.t.getField(MultipleFields.TITLE));
                helper.setText(R.id.tv_status_value, (CharSequence) item.t.getField(MultipleFields.VALUE));
                break;
            case 2:
                helper.setTextColor(R.id.tv_status_name, SendUtils.getColor(R.color.color_999999));
                helper.setText(R.id.tv_status_name, (CharSequence) item.t.getField(MultipleFields.TITLE));
                helper.setVisible(R.id.tv_status_value, false);
                break;
            case 3:
                helper.setTextColor(R.id.tv_status_value, SendUtils.getColor(R.color.color_999999));
                helper.setText(R.id.tv_status_value, (CharSequence) item.t.getField(MultipleFields.VALUE));
                helper.setVisible(R.id.tv_status_name, false);
                break;
            case 4:
                helper.setTextColor(R.id.tv_status_name, SendUtils.getColor(R.color.color_999999));
                helper.setTextColor(R.id.tv_status_value, SendUtils.getColor(R.color.color_0077FF));
                helper.setText(R.id.tv_status_name, (CharSequence) item.t.getField(MultipleFields.TITLE));
                helper.setText(R.id.tv_status_value, (CharSequence) item.t.getField(MultipleFields.VALUE));
                break;
            default:
                break;
        }

        helper.setText(R.id.tv_waybillNo, (CharSequence) item.t.getField(MultipleFields.WAYBILLNO));
        helper.setText(R.id.tv_time, (CharSequence) item.t.getField(MultipleFields.TIME));
        helper.setText(R.id.tv_upload_status, (CharSequence) item.t.getField(MultipleFields.STATUS));

        //添加点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = helper.getView(R.id.cb_item);
                // The click reads the box's current state and writes the opposite into both the
                // entity and the checkbox, so model and view stay equal.
                if (checkBox.isChecked()) {
                    item.t.setField(MultipleFields.CHECKED, "0");
                    helper.setChecked(R.id.cb_item, false);

                    // Items are keyed by their own layout position, the same scheme the head click
                    // uses for its children.
                    if (sectionMap.containsKey(helper.getLayoutPosition())) {
                        sectionMap.remove(helper.getLayoutPosition());
                        Logger.e(String.format("--remove--position(%d)", helper.getLayoutPosition()));
                    }
                } else {
                    item.t.setField(MultipleFields.CHECKED, "1");
                    helper.setChecked(R.id.cb_item, true);

                    sectionMap.put(keyOf(helper.getLayoutPosition()), item);
                    Logger.e(String.format("--put--position(%d)", helper.getLayoutPosition()));
                }

                //--1--查找item目前在哪个分组...
                int size = groupPosList.size();
                int curPosition = helper.getLayoutPosition();
                for (int i = 0; i < size; i++) {
                    if (curPosition >= groupPosList.get(i)) {
                        if (i + 1 < size && (curPosition > groupPosList.get(i) && curPosition < groupPosList.get(i + 1))) {
                            //查看那个分组更近
                            int firstPos, secondPos;
                            firstPos = groupPosList.get(i);
                            secondPos = groupPosList.get(i + 1);
                            // groupMap holds an entry for every recorded head, since convertHead
                            // fills it together with groupPosList.
                            int firstSize = groupMap.get(firstPos).getList().size();
                            int secondSize = groupMap.get(secondPos).getList().size();
                            if (firstPos == 0) {
                                firstPos = firstPos + firstSize + 1;
                            } else {
                                firstPos = secondPos;
                            }
                            if (curPosition < firstPos) {
                                int groupPosition = groupPosList.get(i);
                                setGroupCheckedAll(groupPosition);
                            } else {
                                int groupPosition = groupPosList.get(i + 1);
                                setGroupCheckedAll(groupPosition);
                            }

                        } else {
                            // setGroupCheckedAll reads only the children, so recomputing a head
                            // the row does not belong to just sets that head's flag from its own
                            // children.
                            int groupPosition = groupPosList.get(size - 1);
                            setGroupCheckedAll(groupPosition);
                        }
                    }
                }

                // Redraws so the head checkboxes show the recomputed all-checked flags.
                notifyDataSetChanged();

                if (onChangeCheckedStatus != null) {
                    onChangeCheckedStatus.onResult(sectionMap);
                }
            }
        });
    }

    /**
     * 返回该position对应的、被强引用持有的同一个Integer键对象
     */
    private Integer keyOf(int position) {
        // Integer.valueOf caches only small values, so an int boxed on the fly may be a fresh
        // object that nothing else holds. Storing the first boxed key as both key and value keeps
        // one strongly reachable Integer for each position passed through here.
        Integer key = positionKeys.get(position);
        if (key == null) {
            key = position;
            positionKeys.put(key, key);
        }
        return key;
    }

    /**
     * 更新分组全选状态
     */
    private void setGroupCheckedAll(int groupPosition) {
        // The head's layout position is used directly as an index into getData(), which relies on
        // positions and data indexes matching.
        List<MySection> mySectionList = getData().get(groupPosition).getList();
        // Each child not marked "0" sets the flag true until the first "0" sets it false and stops
        // the loop. Children with a null or empty CHECKED count as checked, and an empty group
        // leaves the flag unchanged. Example: "1","1","0" ends false and "1","1" ends true.
        for (int j = 0, groupSize = mySectionList.size(); j < groupSize; j++) {
            String once = (String) mySectionList.get(j).t.getField(MultipleFields.CHECKED);
            if (!TextUtils.isEmpty(once) && "0".equals(once)) {
                getData().get(groupPosition).setCheckedAll(false);
                break;
            } else {
                getData().get(groupPosition).setCheckedAll(true);
            }
        }
    }

    /**
     * Receives the position-keyed map of checked items after each head or item click.
     */
    public interface OnChangeCheckedStatus {
        void onResult(WeakHashMap<Integer, MySection> sectionMap);
    }
}
