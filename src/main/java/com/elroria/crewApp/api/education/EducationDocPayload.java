package com.elroria.crewApp.api.education;

import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployer;
import com.elroria.crewApp.api.updateProfileFormOne.UserExpEmployerDoc;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Education entries and their certificates. Despite the key names, these lists carry education
 * (school, degree, location) when they come from the education calls.
 */
public class EducationDocPayload {

    @SerializedName("user_exp_employer")
    private List<UserExpEmployer> userExpEmployer;

    @SerializedName("user_exp_employer_doc")
    private List<UserExpEmployerDoc> userExpEmployerDoc;

    public List<UserExpEmployer> getUserExpEmployer() {
        return userExpEmployer;
    }

    public List<UserExpEmployerDoc> getUserExpEmployerDoc() {
        return userExpEmployerDoc;
    }
}
