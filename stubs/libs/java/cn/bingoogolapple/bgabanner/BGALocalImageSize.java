// Stand-in for BGABanner's BGALocalImageSize: the size local banner images are decoded down to.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    final int maxWidth;
    final int maxHeight;

    /** The minimum sizes only matter for the library's own scaling, which the ImageView does here. */
    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
