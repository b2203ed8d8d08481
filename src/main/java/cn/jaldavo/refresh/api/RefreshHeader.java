package cn.jaldavo.refresh.api;

public interface RefreshHeader extends RefreshInternal {
}
