/*
 * Ad event listener for the main screen; all five callbacks have empty bodies, so loading, errors,
 * clicks and other ad events cause no action here.
 */
package applock.ramcleaner;

import com.facebook.ads.q;

class MainAdListener implements q {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.b error) {
    }

    @Override
    public void b(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void c(com.facebook.ads.a_2 ad) {
    }

    @Override
    public void d(com.facebook.ads.a_2 ad) {
    }
}
