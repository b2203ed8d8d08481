/*
 * Builds TextView tags from strings, places them in wrapped rows and can cut them down to a number
 * of rows. setTags styles each tag from the attributes read in the constructor and reports clicks
 * with the tag's index in the input list. onLayout records how many children each row received in
 * lineNumList. setMaxLine reads that list to decide how many leading children to keep, so it
 * defers itself until no layout is pending. When centring is on, each finished row is shifted
 * sideways after it has been placed.
 */
package cn.jaldavo.sxz.ui.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.jaldavo.android.utils.SizeUtils;
import cn.jaldavo.sxz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays children out left to right and wraps to a new row when the next child and its trailing
 * hSpace would pass the width; a child wider than that starts no empty row but fills one alone.
 * Rows can be centred, and the number of rows can be capped.
 */
public class FlowTagLayout extends ViewGroup{

    /**
     * Gap in pixels above the first row, between rows and below the last row; the default is 5.
     */
    private int vSpace;
    /**
     * Gap in pixels before the first child of each row and after every child; the default is 5.
     */
    private int hSpace;
    private int mBackground;
    private float mTagSize;
    private int mTagColor;

    /**
     * Row cap, where -1 means no cap; setTags schedules trimming only when the value differs from
     * -1.
     */
    private int maxLine = -1;
    private boolean isCenter ;
    /**
     * Children per row from the last onLayout, in row order, so entry i is the count for row i.
     */
    List<Integer> lineNumList = new ArrayList<>();


    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index, so each index must match that attribute's position in
        // R.styleable.FlowTagLayout.
        TypedArray ta =context.obtainStyledAttributes(attrs, R.styleable.FlowTagLayout);
        vSpace =ta.getDimensionPixelSize(6,5);
        hSpace =ta.getDimensionPixelSize(1,5);
        mBackground =ta.getResourceId(0,R.drawable.shape_radius2_solid_white);
        // Read as a plain integer, and later applied as an sp text size.
        mTagSize =ta.getInteger(5,12);
        mTagColor =ta.getColor(4,Color.BLACK);
        maxLine = ta.getInteger(3,-1);
        isCenter = ta.getBoolean(2,false);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size =0;
        int mode =0;
        int width =0;
        int height =0;
        int childWidth = 0;
        int childHeight =0;
        int lineWidth = hSpace;
        int lineHeight =vSpace;
        int maxHeight = 0;

        // The width is taken whole from the spec, whatever its mode.
        size =MeasureSpec.getSize(widthMeasureSpec);
        width =size;

        size =MeasureSpec.getSize(heightMeasureSpec);
        mode =MeasureSpec.getMode(heightMeasureSpec);
        // The spec's height is used only in EXACTLY mode; otherwise the height is summed from the
        // rows in the loop below.
        height =MeasureSpec.EXACTLY == mode?size:0;

        for (int i = 0; i < getChildCount(); i++) {
            View child =getChildAt(i);
            if (child.getVisibility() ==GONE) continue;
            childWidth =0;
            childHeight =0;
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            childWidth +=child.getMeasuredWidth();
            childHeight +=child.getMeasuredHeight();
            // Each child's share of the row includes the gap after it.
            childWidth +=hSpace;

            // A row wraps only once it holds a child, which is when lineWidth has grown past its
            // start of hSpace. Example: with width 300, hSpace 5 and children measured 140 wide,
            // the first child makes lineWidth 150. The second child needs 145+150=295, which fits.
            // A third would need 440, so it starts a new row.
            if (lineWidth>hSpace && childWidth+lineWidth>width){
                lineHeight +=vSpace+maxHeight;
                lineWidth=hSpace;
                maxHeight=0;
            }
            if (childHeight>maxHeight) maxHeight=childHeight;
            lineWidth +=childWidth;
        }
        // An unbounded height is the top gap, plus every closed row, plus the tallest child of the
        // last row, plus the bottom gap. An exact height gets vSpace added to the spec size.
        setMeasuredDimension(width,MeasureSpec.EXACTLY==mode?vSpace+height: (lineHeight+maxHeight+vSpace));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width =0;
        int childWidth = 0;
        int childHeight =0;
        int lineWidth = hSpace;
        int lineHeight =vSpace;
        // Row height starts at vSpace, so a row of children shorter than that still advances
        // lineHeight by twice vSpace.
        int maxHeight =vSpace;
        int left =0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int lineNum = 0;
        // Cleared on every layout so that setMaxLine sees the rows of the current children.
        lineNumList.clear();

        width = r - l;

        for (int j = 0; j < getChildCount(); j++) {
            View child = getChildAt(j);
            if (child.getVisibility() ==GONE) continue;
            childWidth =0;
            childHeight =0;

            childWidth +=child.getMeasuredWidth();
            childHeight +=child.getMeasuredHeight();

            // This position assumes the child stays on the current row; it is recomputed below if
            // the child wraps.
            left=lineWidth;
            top=lineHeight;
            right=lineWidth+childWidth;
            bottom =lineHeight+childHeight;

            childWidth +=hSpace;
            //大于最大宽度-换行（本行已有子项时）
            if (lineNum>0 && lineWidth+childWidth>width){
                lineNumList.add(lineNum);
                lineHeight +=vSpace+maxHeight;
                lineWidth=hSpace;
                maxHeight=vSpace;
                lineNum = 0;

                // The wrapped child starts the new row at hSpace, directly under the row just
                // closed.
                left=lineWidth;
                top=lineHeight;
                right=lineWidth+ child.getMeasuredWidth();
                bottom =lineHeight + child.getMeasuredHeight();
            }

            child.layout(left, top, right, bottom);
            lineNum++;
            if (childHeight>maxHeight) maxHeight=childHeight;
            lineWidth+=childWidth;
        }
        // The last row is added after the loop, so the list always ends with one entry, which is 0
        // when no child is visible.
        lineNumList.add(lineNum);

        // Each row moves by half its free width less hSpace. Example: with width 300 and a row
        // spanning 5 to 145, empty is 160 and margin is 75, so the row then spans 80 to 220 with
        // 80 pixels free on each side.
        if (isCenter && getChildCount()>0){
            int start_index = 0;
            for (int j = 0; j < lineNumList.size(); j++) {
                int num = lineNumList.get(j);
                if(j==0){
                    start_index=0;
                }
                // Rows are located by running child index, with start_index advancing by each
                // row's count.
                View firstChild = getChildAt(start_index);
                int childLeft = firstChild.getLeft();
                int end_index = 0;
                if(j==0){
                    end_index = num-1;
                }else{
                    end_index = start_index+num-1;
                }
                View lastChild = getChildAt(end_index);
                int childRight = lastChild.getRight();
                int empty = width-(childRight-childLeft);
                int margin = empty/2-hSpace;
                for (int index = start_index; index <=end_index; index++) {
                    View view = getChildAt(index);
                    view.layout(view.getLeft()+margin,view.getTop(),view.getRight()+margin,view.getBottom());
                }
                start_index=start_index+num;
            }
        }
    }

    public void setTags(List<String> tags, int lr, int tb){
        // Null or empty input leaves the current tags as they are.
        if (tags==null||tags.size()==0) return;

        removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            // Empty strings are skipped, but position keeps the index into tags, so click
            // positions follow the input list rather than the child index.
            if (TextUtils.isEmpty(tags.get(i))) continue;

            final int position =i;
            final TextView tagView = new TextView(getContext());


            // lr and tb are in dp and are converted to pixels for the horizontal and vertical
            // padding.
            tagView.setPadding(
                    SizeUtils.dip2px(getContext() , lr),
                    SizeUtils.dip2px( getContext() ,tb),
                    SizeUtils.dip2px( getContext() ,lr),
                    SizeUtils.dip2px( getContext() ,tb)
            );
            tagView.setBackgroundResource(mBackground);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP ,mTagSize);
            tagView.setTextColor(mTagColor);
            tagView.setText(tags.get(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener!=null){
                        onTagClickListener.onTagClick(tagView,position);
                    }
                }
            });
            addView(tagView);
        }

        // Trimming waits 100 ms, and setMaxLine waits on for a layout that is still pending, so
        // lineNumList holds the rows of these tags.
        if (maxLine!=-1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMaxLine(maxLine);
                }
            },100);
        }
    }


    /**
     * Keeps only the children in the first maxLine rows, using the row counts from the last
     * layout. A limit above the row count keeps every row. While a layout is pending the counts
     * may be empty or belong to other children, so trimming waits for that layout.
     */
    public void setMaxLine(int maxLine){
        this.maxLine = maxLine;
        // The one-shot global layout listener calls back here after the pending layout.
        if (isLayoutRequested()) {
            getViewTreeObserver().addOnGlobalLayoutListener(listener);
            return;
        }
        int childNum = 0;
        if(maxLine>lineNumList.size()){
            maxLine = lineNumList.size();
        }
        for (int i = 0; i < maxLine; i++) {
            childNum+=lineNumList.get(i);
        }

        // Children are collected before removeAllViews detaches them; re-adding them in order
        // keeps the first childNum tags with their click listeners.
        List<View> viewList = new ArrayList<>();
        for (int j = 0; j < childNum; j++) {
            viewList.add(getChildAt(j));
        }
        this.removeAllViews();
        for(View v:viewList){
            addView(v);
        }
    }

    public void setTags(List<String> tags){
        // The defaults are 10 dp of horizontal padding and 3 dp of vertical padding.
        setTags(tags ,10,3);
    }


    private OnTagClickListener onTagClickListener;
    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }
    public interface OnTagClickListener{
        void onTagClick(View view , int position);
    }

    /**
     * Runs after the pending layout, retries setMaxLine 50 ms later with the stored cap, and
     * unregisters itself so it fires once per registration.
     */
    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMaxLine(maxLine);
                }
            },50);
            getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        }
    };

    //计算view宽高
    public void measureView(View child){
        if (child == null) {
            return;
        }
        // UNSPECIFIED specs of size 0 let the child report the width and height its content asks
        // for.
        int w = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        child.measure(w, h);
    }



}
