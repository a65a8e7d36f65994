package com.elroria.crewApp.utils;

/**
 * Media controller type of the intro video screen. GlobalActivity only declares a field of this
 * type and never creates or uses one; the video itself runs with android.widget.MediaController.
 */
public class VideoControllerView {
}
