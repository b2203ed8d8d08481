// Stand-in for the Baidu OCR SDK (outside code, not served): recognised lines of general text.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult extends OcrResponseResult {
    private List<WordSimple> wordList = new ArrayList<>();

    public List<? extends WordSimple> getWordList() {
        return wordList;
    }

    public void setWordList(List<WordSimple> wordList) {
        this.wordList = wordList;
    }

    public int getWordsResultNumber() {
        return wordList.size();
    }
}
