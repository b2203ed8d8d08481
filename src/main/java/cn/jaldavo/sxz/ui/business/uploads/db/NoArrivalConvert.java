/*
 * Builds a fixed, hard-coded list of upload-draft sections for display, with no database access.
 * The flat result holds a header section followed by its item sections, for two groups. A single
 * shared instance is reached through getInstance.
 */
package cn.jaldavo.sxz.ui.business.uploads.db;

import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：未到件转化类
 */
public final class NoArrivalConvert {


    /**
     * The private constructor means the only instance is the one created inside Holder.
     */
    private NoArrivalConvert() {
    }


    /**
     * Java's class-loading rules create INSTANCE only when getInstance first touches Holder, and
     * do so once even under concurrent callers.
     */
    private static class Holder {
        private static final NoArrivalConvert INSTANCE = new NoArrivalConvert();
    }

    public static NoArrivalConvert getInstance() {
        return NoArrivalConvert.Holder.INSTANCE;
    }

    /**
     * 分组下面有5条记录
     */
    public List<MySection> getNoArrivalList() {
        // The flat result list interleaves headers and items in display order: header 1, its 2
        // items, header 2, its 3 items, so 7 sections hold 5 records.
        List<MySection> data = new ArrayList<>();

        List<MySection> data1 = new ArrayList<>();
        // Each waybill string appends the loop index as a final digit to a fixed prefix, so this
        // group gets two numbers that differ only in the last character.
        for (int i = 0; i < 2; i++) {
            MultipleItemEntity tempMultipleItem = MultipleItemEntity.builder()
                    .setItemType(4)
                    .setField(MultipleFields.WAYBILLNO, String.format("运单号：%s", "3358101899127" + i))
                    .setField(MultipleFields.TIME, "08：30")
                    .setField(MultipleFields.TITLE, "最新状态：")
                    .setField(MultipleFields.VALUE, "已发件")
                    .setField(MultipleFields.STATUS, "上传成功")
                    .setField(MultipleFields.CHECKED, "0")

                    .build();
            MySection tempSection = new MySection(tempMultipleItem);
            data1.add(tempSection);
        }
        // The two-argument MySection constructor with true builds a header whose title is the
        // given text. The one-argument form wraps an item.
        MySection group1 = new MySection(true, "2018-06-16");
        group1.setList(data1);
        data.add(group1);
        // Every item goes both into the header's own list via setList and into the flat list, so
        // the same objects are shared by both.
        data.addAll(data1);


        List<MySection> data2 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MultipleItemEntity tempMultipleItem = MultipleItemEntity.builder()
                    .setItemType(4)
                    .setField(MultipleFields.WAYBILLNO, String.format("运单号：%s", "3358101899128" + i))
                    .setField(MultipleFields.TIME, "10：30")
                    .setField(MultipleFields.TITLE, "最新状态：")
                    .setField(MultipleFields.VALUE, "已发件")
                    .setField(MultipleFields.STATUS, "上传失败")
                    .setField(MultipleFields.CHECKED, "0")
                    .build();
            MySection tempSection = new MySection(tempMultipleItem);
            data2.add(tempSection);
        }
        // The second group follows the same pattern with three items, whose STATUS field carries
        // the failed-upload text instead of the success text.
        MySection group2 = new MySection(true, "2018-06-15");
        group2.setList(data2);
        data.add(group2);
        data.addAll(data2);
        return data;
    }

}
