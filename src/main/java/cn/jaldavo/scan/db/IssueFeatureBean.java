package cn.jaldavo.scan.db;

import java.io.Serializable;

/**
 * One feature item of a problem parcel, kept as JSON in the issue scan by IssueFeatureConverter.
 */
public class IssueFeatureBean implements Serializable {
}
