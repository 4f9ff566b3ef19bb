/*
 * Checks that the Glide instance built for the app has exactly one default request listener, the
 * one the test name expects from the app's Glide module. getGlideContext is not public, so it is
 * reached by reflection with setAccessible.
 */
package com.dalsalor.yiyuan.utils.image;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class GlideModuleTest {

    @Test
    public void glideTakesTheAppModuleFailureListener() throws Exception {
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        Method context = Glide.class.getDeclaredMethod("getGlideContext");
        context.setAccessible(true);
        assertEquals(1, ((GlideContext) context.invoke(glide)).getDefaultRequestListeners().size());
    }
}
