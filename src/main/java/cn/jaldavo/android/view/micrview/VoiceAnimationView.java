/*
 * Draws ten vertical bars centred on the view's mid-height, whose half-heights in pixels come from
 * fixed rows and follow a level fed in through setCurrentDBLevelMeter. Two Runnables posted to the
 * view drive it: one requests a redraw and reposts itself immediately, the other, while recording,
 * turns the stored level into a row index every 50 ms and takes that row from a randomly chosen
 * group. Each draw interpolates linearly from the previous row to the new one over those 50 ms.
 * The start, reset and removeCall methods cancel both Runnables before posting again, so at most
 * one copy of each is queued.
 */
package cn.jaldavo.android.view.micrview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import cn.jaldavo.android.utils.SizeUtils;

public class VoiceAnimationView extends View {
    public static final int NO_ANIMATION_STATE = 0;
    public static final int PREPARING_ANIMATION_STATE = 1;
    public static final int RECORDING_ANIMATION_STATE = 2;
    public static final int INITIALIZING_ANIMATION_STATE = 4;
    private static final int[] GROUP1_VOLUME_ARRAY1 = {3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
    private static final int[] GROUP1_VOLUME_ARRAY2 = {4, 4, 5, 5, 6, 6, 7, 7, 8, 8};
    private static final int[] GROUP1_VOLUME_ARRAY3 = {8, 8, 9, 9, 7, 7, 8, 8, 10, 10};
    private static final int[] GROUP1_VOLUME_ARRAY4 = {9, 9, 9, 10, 10, 11, 11, 12, 12, 12};
    private static final int[] GROUP1_VOLUME_ARRAY5 = {11, 11, 11, 12, 12, 13, 13, 14, 14, 14};
    private static final int[] GROUP1_VOLUME_ARRAY6 = {13, 13, 14, 14, 15, 15, 16, 16, 16, 22};
    private static final int[] GROUP1_VOLUME_ARRAY7 = {15, 15, 16, 16, 18, 17, 19, 19, 18, 20};

    private static final int[] GROUP2_VOLUME_ARRAY1 = {3, 3, 3, 3, 4, 4, 4, 3, 3, 3};
    private static final int[] GROUP2_VOLUME_ARRAY2 = {5, 5, 4, 4, 4, 5, 5, 5, 6, 6};
    private static final int[] GROUP2_VOLUME_ARRAY3 = {5, 5, 5, 6, 6, 6, 7, 7, 8, 8};
    private static final int[] GROUP2_VOLUME_ARRAY4 = {9, 9, 8, 8, 10, 10, 14, 14, 12, 12};
    private static final int[] GROUP2_VOLUME_ARRAY5 = {15, 15, 16, 16, 18, 18, 19, 19, 13, 13};
    private static final int[] GROUP2_VOLUME_ARRAY6 = {17, 17, 18, 18, 18, 19, 19, 22, 22, 26};
    private static final int[] GROUP2_VOLUME_ARRAY7 = {17, 17, 15, 15, 25, 25, 17, 22, 20, 22};

    private static final int[] GROUP3_VOLUME_ARRAY1 = {3, 3, 3, 4, 4, 4, 5, 5, 3, 3};
    private static final int[] GROUP3_VOLUME_ARRAY2 = {3, 3, 3, 3, 4, 4, 4, 5, 5, 5};
    private static final int[] GROUP3_VOLUME_ARRAY3 = {5, 5, 4, 4, 4, 5, 5, 5, 6, 6};
    private static final int[] GROUP3_VOLUME_ARRAY4 = {6, 6, 6, 7, 7, 8, 9, 9, 10, 10};
    private static final int[] GROUP3_VOLUME_ARRAY5 = {8, 8, 8, 9, 9, 10, 10, 11, 11, 12};
    private static final int[] GROUP3_VOLUME_ARRAY6 = {11, 11, 16, 16, 19, 19, 22, 22, 25, 25};
    private static final int[] GROUP3_VOLUME_ARRAY7 = {14, 14, 16, 16, 15, 15, 16, 17, 17, 18};
    /**
     * drawVoiceLine indexes every row with 0 to RECT_COUNT-1, so rows must hold at least this many
     * values.
     */
    private static final int RECT_COUNT = 10;
    /**
     * Serves as both the interpolation window in ms and the recording task's repost delay, so each
     * interpolation completes just as the next level arrives.
     */
    public static final int SAMPE_RATE_VOLUME = 50;
    //音柱掉落的速度
    private static final int BAR_DROPOFF_STEP = 1;
    /**
     * Each group has seven rows, one per level 0 to 6, and setVolumeLevel uses the level directly
     * as the row index.
     */
    private static int[][] VOLUMES_GROUP1 = new int[][]{GROUP1_VOLUME_ARRAY1, GROUP1_VOLUME_ARRAY2, GROUP1_VOLUME_ARRAY3, GROUP1_VOLUME_ARRAY4, GROUP1_VOLUME_ARRAY5, GROUP1_VOLUME_ARRAY6, GROUP1_VOLUME_ARRAY7};
    private static int[][] VOLUMES_GROUP2 = new int[][]{GROUP2_VOLUME_ARRAY1, GROUP2_VOLUME_ARRAY2, GROUP2_VOLUME_ARRAY3, GROUP2_VOLUME_ARRAY4, GROUP2_VOLUME_ARRAY5, GROUP2_VOLUME_ARRAY6, GROUP2_VOLUME_ARRAY7};
    private static int[][] VOLUMES_GROUP3 = new int[][]{GROUP3_VOLUME_ARRAY1, GROUP3_VOLUME_ARRAY2, GROUP3_VOLUME_ARRAY3, GROUP3_VOLUME_ARRAY4, GROUP3_VOLUME_ARRAY5, GROUP3_VOLUME_ARRAY6, GROUP3_VOLUME_ARRAY7};
    /**
     * Start and end rows of the current interpolation; they point at the static tables, and
     * nothing here writes into them.
     */
    private int[] currentVolumeArray = new int[10];
    private int[] targetVolumeArray = new int[10];
    /**
     * Starts as INITIALIZING_ANIMATION_STATE (4).
     */
    private int mAnimationState = 4;
    /**
     * Smoothed level carried between recording ticks, capped at 6.
     */
    private int mCurrentBar;
    private int mWidth;
    private int mHeight;
    /**
     * Time at which the current interpolation began.
     */
    private long mRecordingInterpolationTime;//内插时间
    private long mRecordingCurrentTime;
    /**
     * Holds 12 raw pixels until the first measure replaces it with dp2px(3).
     */
    private int sampleSlideWidth = 12;//即矩形宽度
    private int slideSpan = 5;//即矩形之间的间距
    private Paint micrPaint;
    private int voiceColor = Color.parseColor("#0077FF");
    private float mCurrentDBLevelMeter;

    private int[][] volumes;

    public VoiceAnimationView(Context context) {
        super(context);
        init();
    }

    public VoiceAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VoiceAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is taken on every measure so bars stay centred; width and bar width are set only
        // while mWidth is still 0.
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mWidth == 0) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
            sampleSlideWidth = SizeUtils.dp2px(3);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    private void init() {
        micrPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        micrPaint.setColor(voiceColor);
        volumes = VOLUMES_GROUP1;
        // Both arrays on row 0 means the first draw shows flat bars whatever the timestamps are.
        currentVolumeArray = volumes[0];
        targetVolumeArray = volumes[0];
    }

    public void startInitializingAnimation() {
        mAnimationState = INITIALIZING_ANIMATION_STATE;

        // Cancelling first stops repeated calls from queuing a second self-reposting loop.
        removeCallbacks(mInvalidateTask);
        removeCallbacks(mRecordingUpdateTask);

        post(mInvalidateTask);
    }

    public void startPreparingAnimation() {
        mAnimationState = PREPARING_ANIMATION_STATE;

        removeCallbacks(mInvalidateTask);
        removeCallbacks(mRecordingUpdateTask);

        // Unlike recording, this posts no level updates, so the bars stay flat.
        post(mInvalidateTask);
    }

    public void startRecordingAnimation() {
        mAnimationState = RECORDING_ANIMATION_STATE;

        removeCallbacks(mInvalidateTask);
        removeCallbacks(mRecordingUpdateTask);

        post(mInvalidateTask);
        // The only state that starts the level-update loop.
        post(mRecordingUpdateTask);
    }

    public void resetAnimation() {
        removeCallbacks(mInvalidateTask);
        removeCallbacks(mRecordingUpdateTask);

        // With both times at 0 the interval is 0, so drawVoiceLine shows currentVolumeArray
        // unchanged.
        mRecordingInterpolationTime = 0;
        mRecordingCurrentTime = 0;

        volumes = VOLUMES_GROUP1;
        currentVolumeArray = volumes[0];
        targetVolumeArray = volumes[0];

        mAnimationState = NO_ANIMATION_STATE;

        // The redraw loop keeps running after reset until removeCall cancels it.
        post(mInvalidateTask);
    }

    private void setVolumeLevel(int level) {
        // Out-of-range levels, such as a negative mCurrentBar, change nothing; all three groups
        // have length 7.
        if (volumes != null && level >= 0 && level < volumes.length) {
            // The old target becomes the new start; since ticks are 50 ms apart, the previous
            // interpolation has usually reached it, so the bars move without a jump.
            currentVolumeArray = targetVolumeArray;
            mRecordingInterpolationTime = System.currentTimeMillis();
            // Math.random() is in [0,1), so the cast yields 0, 1 or 2.
            int randomGroup = (int) (3 * Math.random());
            switch (randomGroup) {
                case 0:
                    volumes = VOLUMES_GROUP1;
                    break;
                case 1:
                    volumes = VOLUMES_GROUP2;
                    break;
                case 2:
                    volumes = VOLUMES_GROUP3;
                    break;
                default:
                    volumes = VOLUMES_GROUP1;
                    break;
            }
            targetVolumeArray = volumes[level];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        realOnDraw(canvas);
    }

    protected void realOnDraw(Canvas canvas) {
        canvas.drawColor(0x00ffffff);
        switch (mAnimationState) {
            // Both states pin the bars to the first row of group 1, overriding any rows left over
            // from recording.
            case PREPARING_ANIMATION_STATE:
            case INITIALIZING_ANIMATION_STATE:
                currentVolumeArray = GROUP1_VOLUME_ARRAY1;
                targetVolumeArray = GROUP1_VOLUME_ARRAY1;
                break;
            case RECORDING_ANIMATION_STATE:
                // Only recording refreshes this clock, so in other states the interpolation stays
                // where it last was.
                mRecordingCurrentTime = System.currentTimeMillis();
                break;
        }
        drawVoiceLine(canvas);
    }

    private void drawVoiceLine(Canvas canvas) {
        int intervalTime = 0;
        for (int i = 0; i < RECT_COUNT; i++) {
            // Example: current 3, target 8, 25 ms elapsed gives 3 + 5*25/50 = 5.5, truncated to 5;
            // after 50 ms the cap holds it at 8.
            intervalTime = (int) (mRecordingCurrentTime - mRecordingInterpolationTime);
            if (intervalTime > SAMPE_RATE_VOLUME) {
                intervalTime = SAMPE_RATE_VOLUME;
            }
            int volumeH = (int) (((double) currentVolumeArray[i])
                    + (((double) (targetVolumeArray[i] - currentVolumeArray[i])) * (intervalTime) / SAMPE_RATE_VOLUME));
            canvas.save();
            // Bar i's left edge sits at dp2px(16) + i*(slideSpan + sampleSlideWidth), and the
            // origin is at mid-height, so the rect spans -volumeH to +volumeH.
            canvas.translate(SizeUtils.dp2px(16) + slideSpan * i + sampleSlideWidth * i, mHeight / 2);
            canvas.drawRect(0, -volumeH, sampleSlideWidth, volumeH, micrPaint);
            canvas.restore();
        }
    }

    private Runnable mRecordingUpdateTask = new Runnable() {

        @Override
        public void run() {
            // Scales the level by 6/100 and truncates: 55 gives 3.3, so 3; 100 gives 6.
            int db = (int) (6 * getCurrentDBLevelMeter() / 100);
            // A rise applies at once; a fall drops one step per tick but not below the new value,
            // so bar 5 with db 2 becomes 4.
            if (db > mCurrentBar) {
                mCurrentBar = db;
            } else {
                mCurrentBar = Math.max(db, mCurrentBar - BAR_DROPOFF_STEP);
            }
            mCurrentBar = Math.min(6, mCurrentBar);

            // At level 0, on average one tick in four shows level 1 instead.
            if (mCurrentBar == 0 && (int) (Math.random() * 4) == 0) {
                mCurrentBar = 1;
            }
            setVolumeLevel(mCurrentBar);

            // Removing first leaves a single pending copy before rescheduling 50 ms later.
            removeCallbacks(mRecordingUpdateTask);
            postDelayed(mRecordingUpdateTask, SAMPE_RATE_VOLUME);
        }


    };

    private Runnable mInvalidateTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
            // Reposting straight away keeps invalidating until removeCallbacks cancels it.
            post(this);
        }
    };

    private float getCurrentDBLevelMeter() {
        return mCurrentDBLevelMeter;
    }

    /**
     * The recording task reads this on its next tick; setting it triggers no redraw by itself.
     */
    public void setCurrentDBLevelMeter(float rmsDb) {
        mCurrentDBLevelMeter = rmsDb;
    }

    /**
     * Stops both loops but keeps the state and arrays, so the last drawn bars remain.
     */
    public void removeCall() {
        removeCallbacks(mInvalidateTask);
        removeCallbacks(mRecordingUpdateTask);
    }
}
