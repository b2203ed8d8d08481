package cn.jaldavo.scan.db;

/**
 * One feature item of a problem parcel, kept as JSON in the issue scan by IssueFeatureConverter.
 */
public class IssueFeatureBean {
}
