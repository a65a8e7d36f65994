// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), whose service
// can't be reached here; written from the app's calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * A built link to share. Without the shortening service the "short" link is the long link itself
 * (domain + "?link=" + deep link + parameters), which getDynamicLink reads back.
 */
public class ShortDynamicLink {

    private final Uri shortLink;
    private final Uri previewLink;

    ShortDynamicLink(Uri shortLink, Uri previewLink) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }

    /** The link with d=1: its preview page instead of the redirect. */
    public Uri getPreviewLink() {
        return previewLink;
    }
}
