package cn.jaldavo.sxz.ui.business.uploads.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedHashMap;

/**
 * Row whose values are kept by MultipleFields key; the item type is kept under ITEM_TYPE.
 */
public class MultipleItemEntity implements MultiItemEntity {

    private final LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();

    MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        this.fields.putAll(fields);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getItemType() {
        Object type = fields.get(MultipleFields.ITEM_TYPE);
        return type instanceof Integer ? (Integer) type : 0;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getField(Object key) {
        return (T) fields.get(key);
    }

    public final MultipleItemEntity setField(Object key, Object value) {
        fields.put(key, value);
        return this;
    }

    public static final class Builder {

        private final LinkedHashMap<Object, Object> fields = new LinkedHashMap<>();

        public Builder setItemType(int itemType) {
            fields.put(MultipleFields.ITEM_TYPE, itemType);
            return this;
        }

        public Builder setField(Object key, Object value) {
            fields.put(key, value);
            return this;
        }

        public MultipleItemEntity build() {
            return new MultipleItemEntity(fields);
        }
    }
}
