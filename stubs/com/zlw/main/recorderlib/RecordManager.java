// Stand-in for the zlw recorder library (outside code, not served): records the microphone with android MediaRecorder into the record dir and hands the file over when stopped.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecordConfig config = new RecordConfig();
    private RecordResultListener resultListener;
    private Application context;
    private MediaRecorder recorder;
    private File current;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public RecordConfig getRecordConfig() {
        return config;
    }

    public void changeRecordConfig(RecordConfig recordConfig) {
        config = recordConfig;
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    public void start() {
        String dir = config.getRecordDir() != null ? config.getRecordDir()
                : context.getCacheDir().getAbsolutePath() + "/Record/";
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE)
                .format(new Date()) + config.getFormat().getExtension();
        current = new File(folder, name);
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioSamplingRate(config.getSampleRate());
            recorder.setOutputFile(current.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any audio arrived
            }
            recorder.release();
            recorder = null;
        }
        final File file = current;
        current = null;
        if (file == null) {
            return;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException ignored) {
            // the listener still gets the path
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) {
                    resultListener.onResult(file);
                }
            }
        });
    }
}
