package cn.jaldavo.refresh.api;

public interface RefreshFooter extends RefreshInternal {
}
