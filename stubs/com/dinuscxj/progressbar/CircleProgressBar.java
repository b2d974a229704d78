// Stand-in for the circle progress bar view, which no registry here serves: a determinate
// android.widget.ProgressBar holds and draws the progress.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar
{
    public CircleProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
