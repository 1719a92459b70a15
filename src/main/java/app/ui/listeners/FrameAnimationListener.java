/*
 * Chains frame animations. When one frame's animation ends, it asks UIActivity.animateFrames to
 * play the next frame of the same array on the same view. After the last frame it restarts from
 * index 0 when repeat is set, and otherwise stops.
 */
package app.ui.listeners;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.redvpn.activities.UIActivity;

/**
 * Logic started when the animation for a frame ended.
 */
public class FrameAnimationListener implements Animation.AnimationListener{
    public final int[] frames;
    public final int frameIndex;
    public final ImageView imageView;
    public final UIActivity activity;
    public final boolean repeat;

    public FrameAnimationListener(UIActivity activity, int[] frames, int frameIndex, ImageView imageView, boolean repeat){
        this.activity=activity;
        this.frames=frames;
        this.frameIndex=frameIndex;
        this.imageView=imageView;
        this.repeat=repeat;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With three frames, index 0 moves to 1 and index 1 moves to 2. Index 2 fails this test,
        // so it restarts only if repeat is true.
        if (frames.length - 1 > frameIndex) {
            UIActivity.animateFrames(activity,imageView, frames, frameIndex+1, repeat);
        } else if (repeat){   // This will check if we have to repeat it.
            UIActivity.animateFrames(activity,imageView, frames, 0, repeat);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
