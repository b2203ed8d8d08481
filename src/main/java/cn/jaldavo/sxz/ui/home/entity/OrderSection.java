/*
 * Wraps either a section header or an OrderRes item so that a sectioned list built on the
 * com.chad.library SectionEntity base can show both.
 */
package cn.jaldavo.sxz.ui.home.entity;

import cn.jaldavo.sxz.ui.home.entity.res.OrderRes;

import com.chad.library.adapter.base.entity.SectionEntity;

public class OrderSection extends SectionEntity<OrderRes> {


    /**
     * Set only by the item constructor, so it stays null on headers. count is set only by the
     * three-argument header constructor.
     */
    public OrderRes orderRes;
    public  String count;

    public OrderSection(boolean isHeader, String header) {
        super(isHeader,header);
    }

    public OrderSection(boolean isHeader, String header, String count) {
        super(isHeader,header);
        this.count = count;

    }


    public OrderSection(OrderRes orderRes) {
        super(orderRes);
        this.orderRes = orderRes;
    }
}
