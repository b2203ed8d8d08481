package cn.jaldavo.sxz.ui.mine.entity;

public class IssueInfo {
}
