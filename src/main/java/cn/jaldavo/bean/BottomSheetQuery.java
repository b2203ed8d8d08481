package cn.jaldavo.bean;

public class BottomSheetQuery {
}
