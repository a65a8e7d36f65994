package com.elroria.crewApp.utils;

/**
 * Called when the "Read More" link of a ReadMoreTextView_click is tapped.
 */
public interface ReadmoreClickListner {
    void onReadMoreClicked();
}
