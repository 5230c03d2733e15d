package com.veldanix.screamhero;

import static org.junit.Assert.assertNotEquals;

import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        assertNotEquals(0, AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), R.anim.fade_out).getDuration());
    }
}
