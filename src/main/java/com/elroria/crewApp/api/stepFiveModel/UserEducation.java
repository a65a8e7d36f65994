package com.elroria.crewApp.api.stepFiveModel;

/**
 * One entry of crew_user_data.user_education. The app reads education entries through the
 * education calls instead, so no field of this list is mapped.
 */
public class UserEducation {

}
