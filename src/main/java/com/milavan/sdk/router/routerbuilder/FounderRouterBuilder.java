/*
 * Builds weex script URLs as one of three hosts, followed by group, project, version and relative
 * path, one host per environment. The group and project are instance state, and the getters and
 * setters can change them after construction. Each URL is assembled when it is requested, so a
 * later setProjectName or setGroupName affects every URL built after it.
 */
package com.milavan.sdk.router.routerbuilder;

import com.milavan.phoenix.Target;
import com.milavan.sdk.router.config.BaseRouterBuider;

import java.util.Map;

public class FounderRouterBuilder extends BaseRouterBuider {
	public static final String WEEX_URL_ONLINE = "https://cdn.example/";
	public static final String WEEX_URL_PRE_ONLINE = "https://assets-pre.example/";
	public static final String WEEX_URL_DAILY = "https://assets-daily.example/";

	private String projectName;
	/**
	 * This default is kept only by the five-argument constructor. The six-argument constructor
	 * overwrites it, and a null value would appear as the text "null" in every URL.
	 */
	private String groupName = "courier-products";

	public FounderRouterBuilder(String groupName, String projectName, Map<String, Target> targetsMap, String version,String versionPre,String versionDaily) {
		super(targetsMap, version,versionPre,versionDaily);
		this.projectName = projectName;
		this.groupName = groupName;
	}

	public FounderRouterBuilder(String projectName, Map<String, Target> targetsMap, String version,String versionPre,String versionDaily) {
		super(targetsMap, version,versionPre,versionDaily);
		this.projectName = projectName;
	}
	
	public String getProjectName() {
		return projectName;
	}
	
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Override
	public String getWeexUrlOnline(String relateUrl, String version) {
		return WEEX_URL_ONLINE + groupName+"/" + projectName + "/" + version + "/" + relateUrl;
	}

	@Override
	public String getWeexUrlPre(String relateUrl, String version) {
		return WEEX_URL_PRE_ONLINE + groupName+"/" + projectName + "/" + version + "/" + relateUrl;
	}

	@Override
	public String getWeexUrlDaily(String relateUrl, String version) {
		return WEEX_URL_DAILY + groupName+"/" + projectName + "/" + version + "/" + relateUrl;
	}
}
