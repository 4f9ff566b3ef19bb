/*
 * Checks the base fragment's lifecycle handling with a small subclass that counts onFirstResume
 * calls and the posts it receives through its EventBus subscriber tagged page_event.
 */
package com.dalsalor.yiyuan.base;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class BTBaseFragmentTest {

    public static class Page extends BTBaseFragment {
        int firstResumes;
        int events;

        @Override
        protected void onFirstResume() {
            firstResumes++;
        }

        @Subscriber(tag = "page_event")
        public void onPageEvent(String value) {
            events++;
        }
    }

    @Test
    public void registeredWhileAliveAndFirstResumeOncePerView() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        // commitNow adds the fragment at once, so it is resumed before the first post is sent.
        controller.get().getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        EventBus.getDefault().post("x", "page_event");
        // A pause and a second resume must not call onFirstResume again, which the count of 1
        // shows.
        controller.pause().resume();
        assertEquals(1, page.firstResumes);
        assertEquals(1, page.events);

        // After destroy, a second post must leave the event count at 1.
        controller.pause().stop().destroy();
        EventBus.getDefault().post("x", "page_event");
        assertEquals(1, page.events);
    }
}
