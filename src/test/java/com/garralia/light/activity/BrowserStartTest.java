/*
 * Opening the browser (job 3): MainActivity binds its views, sets up the engine with one normal
 * tab on the home page, and joins its views to their callbacks.
 */
package com.garralia.light.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.mozilla.gecko.GeckoAppShell;

@RunWith(RobolectricTestRunner.class)
public class BrowserStartTest {

    @Test
    public void opensWithItsViewsBoundAndOneTabOnTheHomePage() {
        // setup() drives the activity through create, start and resume, so every check below sees
        // the state after the first resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each of these view fields must be bound once start-up returns; a null here means a
        // binding step on the start path did not run.
        for (View view : new View[]{activity.mRlMainLayout, activity.mClContainer, activity.mLayoutToolbarTop,
                activity.mTopToolbar, activity.mHomePage, activity.mNestedGeckoView, activity.mMultiTabLayout,
                activity.mProgressBar, activity.mTopToolbarMultiTab, activity.mFlInfoContent,
                activity.mRvSuggestSearch, activity.mIvCoveredAnimation, activity.mDdlBottom}) {
            assertNotNull(view);
        }
        // Starting the activity must leave the engine's static application context set.
        assertNotNull(GeckoAppShell.sApplicationContext);
        assertEquals(1, activity.normalTabs.size());
        // The one tab must be the very session object shown in the nested view, not an equal copy.
        assertSame(activity.currentTab, activity.mNestedGeckoView.getSession());
        assertTrue(activity.mHomePage.isHomePageShown());
        // The toolbar reports back to the activity itself, and its tab counter shows the single
        // normal tab as the text "1".
        assertSame(activity, activity.mTopToolbar.callback);
        assertEquals("1", activity.mTopToolbar.mTvTabCount.getText().toString());
    }
}
