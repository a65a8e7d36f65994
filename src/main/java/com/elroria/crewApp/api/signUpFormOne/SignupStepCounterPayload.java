package com.elroria.crewApp.api.signUpFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of the step-counter reply. A JSON number arrives as its text, e.g. 4 becomes "4".
 */
public class SignupStepCounterPayload {

    @SerializedName("current_step")
    @Expose
    private String currentStep;

    public String getCurrentStep() {
        return currentStep;
    }
}
