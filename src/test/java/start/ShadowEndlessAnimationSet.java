package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric plays an endlessly repeating view animation for one cycle only, but not a set whose
 * parts repeat endlessly: its idle() would run such a set's frames forever (the check-in dialog's
 * pulsing button). This plays such a set for one cycle too. Registered in robolectric.properties.
 */
@Implements(AnimationSet.class)
public class ShadowEndlessAnimationSet {
    @RealObject
    private AnimationSet realSet;

    @Implementation
    protected boolean getTransformation(long currentTime, Transformation t) {
        boolean more = reflector(SetReflector.class, realSet).getTransformation(currentTime, t);
        return more && !(endless() && currentTime - realSet.getStartTime() >= realSet.computeDurationHint());
    }

    private boolean endless() {
        for (Animation part : realSet.getAnimations()) {
            if (part.getRepeatCount() == Animation.INFINITE) {
                return true;
            }
        }
        return false;
    }

    @ForType(AnimationSet.class)
    interface SetReflector {
        @Direct
        boolean getTransformation(long currentTime, Transformation t);
    }
}
