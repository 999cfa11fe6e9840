package com.velbeno.login.userlogin.activity;

import app.activity3.FragmentHostActivity;

/**
 * A login host whose fragments tell which page they show; that page is its page name.
 */
public abstract class PageNameHostActivity extends FragmentHostActivity {
    public String currentPage;

    public PageNameHostActivity(String firstPage) {
        this.currentPage = firstPage;
    }

    public void setCurrentPage(String page) {
        this.currentPage = page;
    }

    @Override
    public String getPageName() {
        return currentPage;
    }
}
