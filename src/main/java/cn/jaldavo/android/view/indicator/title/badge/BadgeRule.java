package cn.jaldavo.android.view.indicator.title.badge;

/**
 * 角标相对标题的锚点与偏移
 */
public class BadgeRule {
    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
