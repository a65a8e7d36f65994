package com.elroria.crewApp.api.autocompleteModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the name look-ups of the education and work-experience forms (school, degree,
 * company, designation, location): the matching entries, each with its id and name.
 */
public class AutocompleteModel {

    /**
     * Integer rather than int, so a reply without a code stays null.
     */
    @SerializedName("code")
    private Integer code;

    @SerializedName("payload")
    private List<AutocompletePayload> payload;

    public Integer getCode() {
        return code;
    }

    public List<AutocompletePayload> getPayload() {
        return payload;
    }

    public static class AutocompletePayload {

        @SerializedName("id")
        private Long id;

        @SerializedName("name")
        private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
