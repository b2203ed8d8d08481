package cn.jaldavo.sxz.ui.home.mvp.base;

/**
 * Common parts of every MVP contract.
 */
public interface Contract {

    interface IModel {
    }

    interface IView {
        void onShowLoading();

        void onHideLoading();

        void showErro(int code, String msg);
    }
}
