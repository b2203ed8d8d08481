package cn.jaldavo.bean;

import java.util.List;

public class BottomSheetQuery {
    public boolean isFirstPage;
    public boolean hasNextPage;
    public int total;
    public List<BottomSheet> list;
}
