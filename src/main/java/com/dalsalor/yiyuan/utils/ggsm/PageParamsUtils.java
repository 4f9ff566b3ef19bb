package com.dalsalor.yiyuan.utils.ggsm;

import androidx.fragment.app.Fragment;

import app.analytics.EventReporter;

/** Page-level analytics variables of the app's pages. */
public class PageParamsUtils {

    public static final PageParamsUtils instance = new PageParamsUtils();

    public static PageParamsUtils getInstance() {
        return instance;
    }

    public void initFragmentPageParams(Fragment fragment) {
        EventReporter.setPageName(fragment, fragment.getClass().getSimpleName());
    }
}
