package com.milavan.sdk.user.profile.multitype;

/**
 * The person center's header row: the courier, the rating and the penalty state.
 */
public class PersonCenterHeader {
    public String name;
    public String avatarUrl;
    public String starRating;
    public String punishScore;
    public String userStatusDesc;
    public int userStatusCode;
    public Integer servicePoints;
    public String freezeEndDate;

    @Override
    public String toString() {
        return "PersonCenterHeader{name=" + name + ", avatarUrl=" + avatarUrl + ", starRating=" + starRating
                + ", punishScore=" + punishScore + ", userStatusDesc=" + userStatusDesc
                + ", userStatusCode=" + userStatusCode + ", servicePoints=" + servicePoints
                + ", freezeEndDate=" + freezeEndDate + "}";
    }
}
