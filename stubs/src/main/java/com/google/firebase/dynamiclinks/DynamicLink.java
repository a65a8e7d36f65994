// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), whose service
// can't be reached here; written from the app's calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A dynamic link: a deep link under the app's link domain, with what Android, iOS and social
 * previews need. The Builder writes it in the long form, the domain URI prefix with the query
 * parameters link (the deep link), apn and amv (Android package and minimum version), ibi and isi
 * (iOS bundle id and App Store id), st, sd and si (preview title, description and image).
 */
public final class DynamicLink {

    private DynamicLink() {
    }

    public static final class Builder {

        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            this.iosParameters = iosParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        /**
         * Builds the link here (no shortening service): fails when the deep link or the domain
         * prefix is missing or not an absolute URL.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri domain = domainUriPrefix == null ? null : Uri.parse(domainUriPrefix);
            if (link == null || link.getScheme() == null || link.getHost() == null
                    || domain == null || domain.getScheme() == null || domain.getHost() == null) {
                return Tasks.forException(new IllegalArgumentException("A dynamic link needs an absolute link and domain URI prefix"));
            }
            Uri.Builder uri = domain.buildUpon();
            if (domain.getPath() == null || domain.getPath().isEmpty()) {
                uri.path("/");
            }
            uri.appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                uri.appendQueryParameter("apn", androidParameters.packageName);
                if (androidParameters.minimumVersion > 0) {
                    uri.appendQueryParameter("amv", String.valueOf(androidParameters.minimumVersion));
                }
            }
            if (iosParameters != null) {
                uri.appendQueryParameter("ibi", iosParameters.bundleId);
                appendIfSet(uri, "isi", iosParameters.appStoreId);
            }
            if (socialMetaTagParameters != null) {
                appendIfSet(uri, "st", socialMetaTagParameters.title);
                appendIfSet(uri, "sd", socialMetaTagParameters.description);
                appendIfSet(uri, "si", socialMetaTagParameters.imageUrl == null ? null : socialMetaTagParameters.imageUrl.toString());
            }
            Uri longLink = uri.build();
            // Unlike Firebase, which sends these parameters to its service and gets back a short
            // path under the domain, this method shortens nothing. It hands ShortDynamicLink the
            // long link as it stands, plus a copy with d=1 appended, which is the form of a
            // Firebase preview link. The Task comes from Tasks.forResult at once, with no network
            // call, so it fails only on the check above.
            return Tasks.forResult(new ShortDynamicLink(longLink, longLink.buildUpon().appendQueryParameter("d", "1").build()));
        }

        private static void appendIfSet(Uri.Builder uri, String name, String value) {
            if (value != null && !value.isEmpty()) {
                uri.appendQueryParameter(name, value);
            }
        }
    }

    public static final class AndroidParameters {

        final String packageName;
        final int minimumVersion;

        private AndroidParameters(String packageName, int minimumVersion) {
            this.packageName = packageName;
            this.minimumVersion = minimumVersion;
        }

        public static final class Builder {

            private final String packageName;
            private int minimumVersion;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int minimumVersion) {
                this.minimumVersion = minimumVersion;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName, minimumVersion);
            }
        }
    }

    public static final class IosParameters {

        final String bundleId;
        final String appStoreId;

        private IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {

            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setAppStoreId(String appStoreId) {
                this.appStoreId = appStoreId;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(bundleId, appStoreId);
            }
        }
    }

    public static final class SocialMetaTagParameters {

        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {

            private String title;
            private String description;
            private Uri imageUrl;

            public Builder() {
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
