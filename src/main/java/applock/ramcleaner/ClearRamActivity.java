/*
 * Screen that shows icons of apps with running services and offers a clean-up sequence. onCreate
 * binds the views and hides the progress ring and done controls. It copies CntService.usedMemory
 * into initialMemory, attaches the clean-button listener, fills the icon row and starts loading
 * the ad. The other non-private methods are not called from this class itself; they are available
 * to the listener objects created here. One Handler queues both icon loading and the staggered
 * dismiss runnables on the main thread.
 */
package applock.ramcleaner;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.a.u;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import applock.ramcleaner.ads.ParticleView;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClearRamActivity extends u
{
    LinearLayout linearLayout;
    TextView cleanButton;
    TextView descText;
    HorizontalScrollView scrollView;
    CircleProgressBar progressBar;
    ImageButton doneButton;
    LinearLayout doneLayout;
    /**
     * Used memory copied from CntService at creation, in the kB units that CntService computes.
     */
    float initialMemory;
    Handler handler = new Handler();
    com.facebook.ads.n nativeAd;
    ParticleView particleView;
    /**
     * Running offset in milliseconds for animateViews. Nothing in this class resets it, so a
     * second pass continues from the previous total.
     */
    int delay = 0;
    float lastMemory;

    void animateViews(View v)
    {
        // Walks the view tree depth first and gives a runnable only to leaf views. Each leaf fires
        // 400 ms after the previous one, so three leaves fire at 400, 800 and 1200 ms when delay
        // starts at 0.
        if (v instanceof ViewGroup)
        {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++)
            {
                animateViews(vg.getChildAt(i));
            }
        }
        else
        {
            delay += 400;
            handler.postDelayed(new DismissViewRunnable(this, v), delay);
        }
    }

    final void startProgressAnimation ()
    {
        // Counts from 0 to 100 over 4000 ms, passing each intermediate value to
        // ProgressUpdateListener.
        ValueAnimator va = ValueAnimator.ofInt(0, 100);
        va.addUpdateListener(new ProgressUpdateListener(this));
        va.setDuration(4000);
        va.start();
    }

    final void animateButtonToCenter()
    {
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Height of the screen area not covered by the root layout
        int heightDiff = (metrics.heightPixels - rootLayout.getMeasuredHeight());
        int[] location = new int[2];
        doneButton.getLocationOnScreen(location);
        // Position to go to
        int goX = (metrics.widthPixels / 2) - (doneButton.getMeasuredWidth() / 2);
        // Target top-left position that centres the button. On a 1080x1920 screen with an 1800 px
        // root, heightDiff is 120, so a 200x200 button at (100, 1500) gets goX 440 and goY 740 and
        // moves by (340, -760).
        int goY = (metrics.heightPixels / 2) - (doneButton.getMeasuredHeight() / 2) - heightDiff;
        // Animation
        TranslateAnimation moveData = new TranslateAnimation(0.0F, goX - location[0], 0.0F, goY - location[1]);
        moveData.setDuration(1000);
        // setFillAfter keeps the button at its end position after the 1000 ms move instead of
        // letting it snap back.
        moveData.setFillAfter(true);
        moveData.setAnimationListener(new MemoryFreedAnimationListener(this));
        doneButton.startAnimation(moveData);
    }

    final void killBackgroundApps()
    {
        // Flags 0 returns every installed app. killBackgroundProcesses is called for each one
        // except system apps and this package itself.
        List<ApplicationInfo> lstInfo = getPackageManager().getInstalledApplications(0);
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        String ourPackageName = getApplicationContext().getPackageName();

        for (ApplicationInfo info : lstInfo) {
            // System apps and this app's own package are skipped.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) continue;
            if (!info.packageName.equals(ourPackageName)) {
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
    }

    public static void scaleZoomOutView(View viewToZoom)
    {
        // Scales the view to 80% around its centre over 150 ms, then the single REVERSE repeat
        // scales it back, so a tap pulses for 300 ms and ends at full size.
        Animation zoomOutAnim = new ScaleAnimation(1,0.8f,1,0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomOutAnim.setFillAfter(true);
        zoomOutAnim.setDuration(150);
        zoomOutAnim.setRepeatCount(1);
        zoomOutAnim.setRepeatMode(Animation.REVERSE);
        viewToZoom.startAnimation(zoomOutAnim);
    }

    /**
     * Check if the application with this package name is installed
     *
     * @param packageName
     *            The package name of the required application
     * @return True if the app is installed, false otherwise
     */
    public boolean isPackageInstalled(String packageName)
    {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            // Only whether getPackageInfo throws matters; the returned info is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Load apps with running services and show their icons in the list
     */
    public void loadRunningApps() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Asks for at most 20 services, then shuffles the returned list in place so the icons
        // appear in random order.
        List<ActivityManager.RunningServiceInfo> lista = am.getRunningServices(20);
        Collections.shuffle(lista);
        List<String> shownApps = new ArrayList<>();
        for (int i = 0; i < lista.size(); i++) {
            ActivityManager.RunningServiceInfo info1 = lista.get(i);
            Log.i("Service", "Process " + info1.process + " with component " + info1.service.getClassName());
            // Service process names are looked up as package names, so a process that does not
            // resolve to an installed package is skipped. shownApps keeps at most one icon per
            // process name.
            if (isPackageInstalled(info1.process))
            {
                if (!shownApps.contains(info1.process)) {
                    shownApps.add(info1.process);
                    // Passing attachToRoot as false takes the layout params from linearLayout
                    // while the view itself is added explicitly below.
                    View view = LayoutInflater.from(ClearRamActivity.this).inflate(R.layout.item_app, linearLayout, false);
                    ImageView pic = (ImageView) view.findViewById(R.id.pic);
                    // Icon loading is posted to the handler, so it runs after this loop finishes,
                    // on the main thread.
                    handler.post(new AppIconLoader(this, info1, pic));
                    linearLayout.addView(view);
                }
            }
        }
    }

    /**
     * Hide the description, the app list and the clean button
     */
    public void hideViews()
    {
        descText.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        cleanButton.clearAnimation();
        // INVISIBLE keeps the button's layout slot while the description and the list collapse
        // with GONE. clearAnimation first stops any animation still running on the button.
        cleanButton.setVisibility(View.INVISIBLE);
    }

    public void loadNativeAd()
    {
        // Any exception while building or loading the ad is printed and swallowed, which can leave
        // nativeAd null. That is why onDestroy and releaseNativeAd check it before use.
        try {
            com.facebook.ads.d.a("YOUR_TEST_DEVICE_HASH");
            nativeAd = new com.facebook.ads.n(this, getString(R.string.fb_ad_native));
            nativeAd.a(new ClearRamAdListener(this));
            nativeAd.a();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseNativeAd() {
        try {
            if (nativeAd != null && nativeAd.c()) {
                nativeAd.d();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.activity_clearram);
        particleView = ParticleView.attachTo(this);

        cleanButton = (TextView) findViewById(R.id.cleanRam);
        descText = (TextView) findViewById(R.id.desc);
        linearLayout = (LinearLayout) findViewById(R.id.linearlayout);
        scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
        progressBar = (CircleProgressBar) findViewById(R.id.line_progress);
        // The progress ring and both done controls start hidden; nothing in this class makes them
        // visible again.
        progressBar.setVisibility(View.GONE);
        doneButton = (ImageButton) findViewById(R.id.done);
        doneButton.setVisibility(View.GONE);
        doneLayout = (LinearLayout) findViewById(R.id.doneLinearlayout);
        doneLayout.setVisibility(View.GONE);

        // Copies whatever CntService last stored, which is still 0 if updateMemoryUsage has not
        // run in this process.
        initialMemory = CntService.usedMemory;

        cleanButton.setOnClickListener(new ClearRamClickListener(this));
        loadRunningApps();
        loadNativeAd();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (nativeAd != null) nativeAd.b();
    }
}
