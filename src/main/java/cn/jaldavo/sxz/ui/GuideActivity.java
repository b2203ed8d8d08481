/*
 * Shows three onboarding images in a ViewPager and then sends the user on to login or
 * MainActivity. Every page but the last offers next and skip buttons; the last offers only a
 * single button. Skip and that last button both call toNextGui, which chooses the destination by
 * whether LoginUserManager holds a user, then closes the guide.
 */
package cn.jaldavo.sxz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jaldavo.appbase.BaseActivity;
import cn.jaldavo.appbase.data.LoginUserManager;
import cn.jaldavo.db.table.User;
import cn.jaldavo.sxz.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class GuideActivity extends BaseActivity {

    /**
     * Page drawables in display order; its length sets the page count, the offscreen limit and
     * which page counts as last.
     */
    private final int[] guides = new int[]{R.mipmap.guide_page_13x, R.mipmap.guide_page_23x, R.mipmap.guide_page_33x};

    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        vp.setAdapter(new GuideAdapter());
        // A limit equal to the page count keeps every page alive, so pages are not rebuilt while
        // swiping.
        vp.setOffscreenPageLimit(guides.length);
    }

    @Override
    public void setListener() {

    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guides.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            TextView tv_next, tv_jump, tv_feel;
            // Inflated without a parent; the view is attached to the container below and removed
            // again in destroyItem.
            final View view = View.inflate(getContext(), R.layout.item_guide, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            iv.setBackgroundResource(guides[position]);
            tv_next = (TextView) view.findViewById(R.id.tv_next);
            tv_jump = (TextView) view.findViewById(R.id.tv_jump);
            tv_feel = (TextView) view.findViewById(R.id.tv_feel);

            // With three guides this is position 2, the only page that shows the finishing button.
            if (position == guides.length - 1) {
                tv_next.setVisibility(View.GONE);
                tv_jump.setVisibility(View.GONE);
                tv_feel.setVisibility(View.VISIBLE);
                tv_feel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toNextGui();
                    }
                });
            } else {
                tv_next.setVisibility(View.VISIBLE);
                tv_jump.setVisibility(View.VISIBLE);
                tv_feel.setVisibility(View.GONE);
                tv_jump.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toNextGui();
                    }
                });
                tv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The next button exists only on non-last pages, so position + 1 is always
                        // a valid page.
                        vp.setCurrentItem(position + 1);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so identity
            // comparison matches them.
            return view == object;
        }
    }


    /**
     * Routes to the login screen when no user is stored, otherwise to MainActivity, and finishes
     * in both cases so back does not return to the guide.
     */
    private void toNextGui() {
        User user = LoginUserManager.getInstance().getUser();
        if (user == null) {
            ARouter.getInstance().build("/user/Login").navigation();
        } else {
            startActivity(new Intent(getContext(), MainActivity.class));
        }
        finish();
    }
}
