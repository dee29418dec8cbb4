// Stand-in for OnBannerListener of com.youth.banner (not served by any registry): the page-tap callback.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the 0-based index in the list given to Banner.setImages. */
    void OnBannerClick(int position);
}
