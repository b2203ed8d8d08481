// Stand-in for the Locus location SDK (outside code, not served): a tracked event.
package com.milavan.wireless.locus;

import java.util.Map;

public class TrackParams {
    private String eventId;
    private Map<String, String> eventParams;

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public Map<String, String> getEventParams() { return eventParams; }
    public void setEventParams(Map<String, String> eventParams) { this.eventParams = eventParams; }
}
