package com.elroria.crewApp.api.banner;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to getBannerAPI: the banner the dashboard shows between its start and end dates.
 */
public class DashboardBannerModel {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("payload")
    private DashboardBannerPayload payload;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DashboardBannerPayload getPayload() {
        return payload;
    }

    public static class DashboardBannerPayload {

        @SerializedName("id")
        private Long id;

        @SerializedName("banner_text")
        private String bannerText;

        /**
         * Kept as the text the server sends; MainActivity compares it with the current date.
         */
        @SerializedName("start_date")
        private String startDate;

        @SerializedName("end_date")
        private String endDate;

        @SerializedName("icon_path")
        private IconPath iconPath;

        public Long getId() {
            return id;
        }

        public String getBannerText() {
            return bannerText;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public IconPath getIconPath() {
            return iconPath;
        }
    }
}
