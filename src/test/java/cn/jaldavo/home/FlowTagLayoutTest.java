package cn.jaldavo.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.jaldavo.host.Host;
import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.FlowTagLayout;

import static org.junit.Assert.assertEquals;

/** The tag layout, centred, with a tag wider than the layout; with a row limit, set while hidden. */
@RunWith(RobolectricTestRunner.class)
public class FlowTagLayoutTest {

    @Test
    public void aTagWiderThanTheLayoutGetsARowOfItsOwn() {
        FlowTagLayout tags = new FlowTagLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.flowTagLayout02IsCenter, "true").build());
        tags.setTags(Arrays.asList("地址错误", "短"), 30, 4);
        tags.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tags.layout(0, 0, 40, tags.getMeasuredHeight());
        assertEquals(tags.getChildAt(0).getBottom() + 5, tags.getChildAt(1).getTop());
        assertEquals(tags.getChildAt(1).getBottom() + 5, tags.getMeasuredHeight());
    }

    @Test
    public void tagsSetWhileHiddenKeepTheirFirstRowOnceShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowTagLayout tags = new FlowTagLayout(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.flowTagLayout03MaxLine, "1").build());
        tags.setVisibility(View.GONE);
        activity.setContentView(tags, new ViewGroup.LayoutParams(40, ViewGroup.LayoutParams.WRAP_CONTENT));
        tags.setTags(Arrays.asList("地址错误", "电话错误", "其他"));
        Host.advance(200);
        tags.setVisibility(View.VISIBLE);
        Host.advance(200);
        assertEquals(1, tags.getChildCount());
    }
}
