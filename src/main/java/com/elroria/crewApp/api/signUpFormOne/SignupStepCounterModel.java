package com.elroria.crewApp.api.signUpFormOne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to getIncreaseStepCounter: the profile step the user has reached after the increase.
 */
public class SignupStepCounterModel {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private SignupStepCounterPayload payload;

    public String getMessage() {
        return message;
    }

    public SignupStepCounterPayload getPayload() {
        return payload;
    }
}
