package cn.jaldavo.appbase.data.download;

/**
 * 基础数据更新
 */
public interface IBaseDataDown {

    /**
     * 下载数据
     */
    boolean download();
}
