package cn.jaldavo.android.scan;

/**
 * 扫描框在预览（已转为竖屏）中的位置，单位像素
 */
public interface IScanArea {

    int getCurrentLeft();

    int getCurrentTop();

    int getCurrentRight();

    int getCurrentBottom();
}
