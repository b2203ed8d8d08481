/*
 * Holds a test record made only of String fields and makes it a Parcelable so it can cross Android
 * component boundaries. Values are set and read through plain getters and setters, with no checks
 * or conversion. writeToParcel writes the eleven fields in declaration order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * always change together.
 */
package cn.jaldavo.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerBean implements Parcelable {

    private String testNo;
    private String testTitle;
    private String testDescribe;
    /**
     * Counts, times, the status and the rate below are all stored as text; nothing in this class
     * parses or validates them.
     */
    private String questionCount;
    private String executeTime;
    private String createTime;
    private String answerCount;
    private String status;
    private String isForce;
    private String questions;
    private String retestRate;

    public String getTestNo() {
        return testNo;
    }

    public void setTestNo(String testNo) {
        this.testNo = testNo;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public void setTestTitle(String testTitle) {
        this.testTitle = testTitle;
    }

    public String getTestDescribe() {
        return testDescribe;
    }

    public void setTestDescribe(String testDescribe) {
        this.testDescribe = testDescribe;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(String questionCount) {
        this.questionCount = questionCount;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public String getRetestRate() {
        return retestRate;
    }

    public void setRetestRate(String retestRate) {
        this.retestRate = retestRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format shared with the Parcel constructor, and any change
        // here must be mirrored there field for field.
        dest.writeString(this.testNo);
        dest.writeString(this.testTitle);
        dest.writeString(this.testDescribe);
        dest.writeString(this.questionCount);
        dest.writeString(this.executeTime);
        dest.writeString(this.createTime);
        dest.writeString(this.answerCount);
        dest.writeString(this.status);
        dest.writeString(this.isForce);
        dest.writeString(this.questions);
        dest.writeString(this.retestRate);
    }

    /**
     * Leaves every field null until a setter is called.
     */
    public AnswerBean() {
    }

    protected AnswerBean(Parcel in) {
        // A null string written by writeString comes back as null from readString, so unset fields
        // stay unset after a round trip.
        this.testNo = in.readString();
        this.testTitle = in.readString();
        this.testDescribe = in.readString();
        this.questionCount = in.readString();
        this.executeTime = in.readString();
        this.createTime = in.readString();
        this.answerCount = in.readString();
        this.status = in.readString();
        this.isForce = in.readString();
        this.questions = in.readString();
        this.retestRate = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls.
     */
    public static final Creator<AnswerBean> CREATOR = new Creator<AnswerBean>() {
        @Override
        public AnswerBean createFromParcel(Parcel source) {
            return new AnswerBean(source);
        }

        @Override
        public AnswerBean[] newArray(int size) {
            return new AnswerBean[size];
        }
    };
}
