package cn.jaldavo.home;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.home.view.FlowTagLayout;

import static org.junit.Assert.assertEquals;

/** The tag layout, centred, with a tag wider than the layout. */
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
}
