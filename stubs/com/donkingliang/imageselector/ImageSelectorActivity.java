// Stand-in for the ImageSelector library (outside code, not served): the picker has no gallery; it returns the image paths a run has set with setSelection in "select_result", or cancels when none are set.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    private static ArrayList<String> selection = new ArrayList<>();

    public static synchronized void setSelection(List<String> paths) {
        selection = paths == null ? new ArrayList<String>() : new ArrayList<>(paths);
    }

    private static synchronized ArrayList<String> selection() {
        return new ArrayList<>(selection);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = selection();
        if (getIntent().getBooleanExtra("single", false) && images.size() > 1) {
            images = new ArrayList<>(images.subList(0, 1));
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, images));
        }
        finish();
    }
}
