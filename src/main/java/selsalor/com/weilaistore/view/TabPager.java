package selsalor.com.weilaistore.view;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import selsalor.com.weilaistore.R;

/**
 * Tab headers over a ViewPager of fragments: a tap on a header shows its page, and the header of the page on
 * show is lit. notifyDataSetChanged on the returned adapter builds the pages again, which reloads them.
 */
public final class TabPager {

    public interface Pages {
        Fragment page(int position);
    }

    private TabPager() {
    }

    public static PagerAdapter bind(FragmentManager manager, final ViewPager pager, final TextView[] tabs, final Pages pages) {
        PagerAdapter adapter = new FragmentStatePagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return pages.page(position);
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        for (int i = 0; i < tabs.length; i++) {
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position, false);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                light(tabs, position);
            }
        });
        light(tabs, 0);
        return adapter;
    }

    private static void light(TextView[] tabs, int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(tabs[i].getResources().getColor(i == position ? R.color.title_bg : R.color.text_black));
        }
    }
}
