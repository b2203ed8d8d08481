/*
 * One group of collection points that share a type, as returned by the stage query: the type code,
 * the type name and the list of points. StagePointActivity shows the name as a group header and
 * the points as its rows. The list may be null, which both activities treat as an empty group.
 */
package cn.jaldavo.sxz.ui.business.scan.handover;

import java.util.List;

public class StageResult {
	private String agentStationType;//代收点类型编码
	private String agentStationTypeName;//代收点类型名称
	private List<StagePoint> agentStationList;//代收点list列表

	public StageResult() {
	}

	public String getAgentStationTypeName() {
		return agentStationTypeName;
	}

	public void setAgentStationTypeName(String agentStationTypeName) {
		this.agentStationTypeName = agentStationTypeName;
	}

	public String getAgentStationType() {
		return agentStationType;
	}

	public void setAgentStationType(String agentStationType) {
		this.agentStationType = agentStationType;
	}

	public List<StagePoint> getAgentStationList() {
		return agentStationList;
	}

	public void setAgentStationList(List<StagePoint> agentStationList) {
		this.agentStationList = agentStationList;
	}
}
