package com.ck.location.app.main;

/**
 * The main (tab) screen, as the tab-host binding knows it.
 */
public interface MainView {
}
