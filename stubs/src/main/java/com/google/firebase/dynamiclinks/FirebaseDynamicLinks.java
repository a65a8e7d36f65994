// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), whose service
// can't be reached here; written from the app's calls.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Dynamic links: builds them (createDynamicLink) and reads the one that opened the app
 * (getDynamicLink).
 * <p>
 * A run or test opens the app with a link as Android would: the launch Intent's data is a link in
 * the long form the Builder writes, e.g.
 * {@code https://links.jobverse.example/?link=<encoded deep link>&apn=com.elroria.crewApp}, or the
 * getShortLink() of a built link. Its "link" parameter is the deep link handed to the app. An
 * Intent whose data is no such link gives a successful Task with null, as for an app opened
 * normally. No server resolves links here, so a link is recognised by its form, not its domain.
 */
public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || !data.isHierarchical()) {
            return Tasks.forResult(null);
        }
        String link = data.getQueryParameter("link");
        Uri deepLink = link == null ? null : Uri.parse(link);
        if (deepLink == null || deepLink.getScheme() == null || deepLink.getHost() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(deepLink));
    }
}
