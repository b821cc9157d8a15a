// Stand-in for BGABanner: a ViewPager of local drawable images; a tap on a page goes to the Delegate with its position.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ViewPager directly, unlike BGABanner, which is a RelativeLayout holding its own
 * ViewPager and indicator.
 */
public class BGABanner extends ViewPager {
    private final List<ImageView> pages = new ArrayList<>();
    private Delegate delegate;

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Pages never turn by themselves and the pager does not loop past its last page, unlike
     * BGABanner, which auto-plays and loops by default.
     */
    public void setData(BGALocalImageSize size, ImageView.ScaleType scaleType, @DrawableRes int... resIds) {
        pages.clear();
        for (int i = 0; i < resIds.length; i++) {
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(scaleType);
            Bitmap bitmap = decode(resIds[i], size);
            // Drawables that are not bitmaps (XML, vectors) are set as they are.
            if (bitmap != null) page.setImageBitmap(bitmap);
            else page.setImageResource(resIds[i]);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, v, null, position);
                }
            });
            pages.add(page);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= size.maxWidth && options.outHeight / (sample * 2) >= size.maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }
}
