/*
 * Section entry for the sectioned adapters: either a header built from a boolean and a string,
 * read as header, or a row wrapping a MultipleItemEntity, read as t. It also carries a select-all
 * flag and an optional nested list of sections.
 */
package cn.jaldavo.sxz.ui.business.uploads.list;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class MySection extends SectionEntity<MultipleItemEntity> {

    //是否全选
   private boolean isCheckedAll=false;
   private List<MySection> list=null;

    public MySection(MultipleItemEntity multipleItemEntity) {
        super(multipleItemEntity);
    }

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isCheckedAll() {
        return isCheckedAll;
    }

    public void setCheckedAll(boolean checkedAll) {
        isCheckedAll = checkedAll;
    }

    public List<MySection> getList() {
        return list;
    }

    public void setList(List<MySection> list) {
        this.list = list;
    }
}
