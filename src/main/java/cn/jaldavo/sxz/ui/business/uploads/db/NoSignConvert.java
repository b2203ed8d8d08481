/*
 * Builds the MySection rows that UploadRecordsFactroy.convertData returns for the "有派无签" title. As
 * with the other converters in this package, the Holder class creates the single instance on the
 * first getInstance call, and class initialisation keeps that to one creation. getNoSignList
 * builds two header-plus-rows groups from scratch on each call.
 */
package cn.jaldavo.sxz.ui.business.uploads.db;

import cn.jaldavo.sxz.ui.business.uploads.list.MultipleFields;
import cn.jaldavo.sxz.ui.business.uploads.list.MultipleItemEntity;
import cn.jaldavo.sxz.ui.business.uploads.list.MySection;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 有派无签
 */
public final class NoSignConvert {


    private static class Holder {
        private static final NoSignConvert INSTANCE = new NoSignConvert();
    }

    private NoSignConvert() {
    }

    public static NoSignConvert getInstance() {
        return Holder.INSTANCE;
    }

    public List<MySection> getNoSignList(){

        List<MySection> resultList = new ArrayList<>();
        List<MySection> list = new ArrayList<>();
        // Both groups use item type 4, the same as NoReceiverConvert. The first group is marked
        // upload success and the second upload failure, and CHECKED starts at "0" on every row.
        for (int i = 0; i < 2; i++) {
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(4)
                    .setField(MultipleFields.WAYBILLNO,String.format("运单号：%s","3358101899127" + i))
                    .setField(MultipleFields.TIME, "08：30")
                    .setField(MultipleFields.TITLE, "最新状态：")
                    .setField(MultipleFields.VALUE, "已发件")
                    .setField(MultipleFields.STATUS, "上传成功")
                    .setField(MultipleFields.CHECKED,"0")
                    .build();

            list.add(new MySection(entity));
        }
        // resultList receives each header followed by the same row objects that list holds and
        // that were handed to that header through setList. The final order is header, 2 rows,
        // header, 3 rows, which is 7 entries.
        MySection section1 = new MySection(true, "2018-06-16");
        section1.setList(list);
        resultList.add(section1);
        resultList.addAll(list);

        List<MySection> list2 = new ArrayList<>();
        for (int i = 0; i< 3; i++) {
            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(4)
                    .setField(MultipleFields.WAYBILLNO,String.format("运单号：%s","3358101899128" + i))
                    .setField(MultipleFields.TIME, "10：30")
                    .setField(MultipleFields.TITLE, "最新状态：")
                    .setField(MultipleFields.VALUE, "已发件")
                    .setField(MultipleFields.STATUS, "上传失败")
                    .setField(MultipleFields.CHECKED,"0")
                    .build();
            list2.add(new MySection(entity));
        }
        MySection section2 = new MySection(true, "2018-06-15");
        section2.setList(list2);
        resultList.add(section2);
        resultList.addAll(list2);

        return resultList;
    }

}
