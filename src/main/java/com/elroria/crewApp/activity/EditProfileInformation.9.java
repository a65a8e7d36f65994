package com.elroria.crewApp.activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.elroria.crewApp.adapter.UplodedDocumentsAdapter;
import com.elroria.crewApp.api.profileAutofill.AutoFillDataPayload;
import com.elroria.crewApp.api.updateProfileFormOne.PassportDocument;
import com.elroria.crewApp.utils.ConstantsDynamicText;
import com.elroria.crewApp.utils.DocumentClickListener;
import com.elroria.crewApp.utils.PermissionResultCallback;
import com.elroria.crewApp.utils.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile edit form filled from an AutoFillDataPayload. For most fields the crew user data wins,
 * the deployer user data is the fallback, and an empty string counts the same as a missing value.
 */
public class EditProfileInformation extends BaseActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, PermissionResultCallback
{
    /*OtherView*/
    private EditText et_firstnameEditInfo;
    private EditText et_lastnameEditInfo;
    private EditText et_nationalityEditInfo;
    private TextView et_countryCodeEditInfo;
    private EditText et_gender;
    private EditText et_dob;
    private EditText et_passportExpDate;
    private EditText et_currentAddress;
    private EditText et_country;
    private EditText et_city;
    private EditText et_postalCode;
    private EditText et_permanentAddress;
    private EditText et_permanentCountry;
    private EditText et_permanentCity;
    private EditText et_permanentPostalCode;
    private EditText et_totalExperienceEdit;
    private EditText et_subDisciplineProfExpeEdit;
    private EditText et_roleProfExpeEdit;
    private EditText et_subDisciplineTwoProfExpeEdit;
    private EditText et_roleTwoProfExpeEdit;
    private RecyclerView rv_uploadedPassport;
    private ConstraintLayout const_uploadPossportView;


    /**
     * Every autofill method dereferences this without a null check, so it must be set before any
     * of them runs.
     */
    private AutoFillDataPayload profileData;
    private String discOneId = "";
    private String subDiscOneId = "";
    private String discTwoId = "";
    private String subDiscTwoId = "";
    private String roleOneId = "";
    private String roleTwoId = "";
    /**
     * Stays "-1" unless the deployer user data carries a nationality id. Crew user data never sets
     * it, so "-1" and "" mean different things here.
     */
    private String selectedNationalityID = "-1";
    private String selectedPermenantCountryID = "";
    private UplodedDocumentsAdapter uplodedDocumentsAdapter;
    /**
     * The autofill prepends the saved value, so index 0 is the stored experience. Each autofill
     * call adds another entry.
     */
    private List<String> totalYears = new ArrayList<>();
    private List<String> totalMonth = new ArrayList<>();
    /**
     * These keep their previous value when the payload has no year or month. Before any autofill
     * that value is 0, which still shows as "0 <years>".
     */
    private int years = 0;
    private int month = 0;
    private List<PassportDocument> passportDocumentsList = new ArrayList<>();
    private DocumentClickListener passportDocumentsListener;
    /**
     * Holds the date string exactly as received. The field shows the converted form from
     * Utils.convertDateFormat, so keep this in step with it.
     */
    private String modifiedDob = "";
    private String modifiedPassExpDate = "";

    /**
     * Only the first profession experience entry is used. The role and sub-discipline ids are set
     * first, so they are in place even when the list is empty and the text fields are left alone.
     */
    private void setProfExpeAutofill()
    {
        setIdsOfRoleSubDiscipline();
        if (profileData.getDeployerUserData()!=null && profileData.getDeployerUserData().getProfessionExperience()!=null && profileData.getDeployerUserData().getProfessionExperience().size()>0)
        {
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpYear()!=null)
            {
                years = profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpYear();
                // Inserted at index 0 rather than appended, so the saved value comes before the
                // list's other entries.
                totalYears.add(0, years+" "+getLocalizeString(ConstantsDynamicText.k_years));
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpMonth()!=null)
            {
                month = profileData.getDeployerUserData().getProfessionExperience().get(0).getTotalExpMonth();
                totalMonth.add(0, month+" "+getLocalizeString(ConstantsDynamicText.k_month));
            }
            // Written even when one or both parts were null, using whatever years and month
            // already hold. For example, years = 3 and month = 4 give "3 <years> 4 <month>", with
            // each unit being the localized string.
            et_totalExperienceEdit.setText(years+" "+getLocalizeString(ConstantsDynamicText.k_years)+" "+month+" "+getLocalizeString(ConstantsDynamicText.k_month));
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1Name()!=null)
            {
                et_subDisciplineProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1Name().toString());
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1IdName()!=null)
            {
                et_roleProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1IdName());
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2Name()!=null)
            {
                et_subDisciplineTwoProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2Name().toString());
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2IdName()!=null)
            {
                et_roleTwoProfExpeEdit.setText(profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2IdName());
            }

        }
    }

    /**
     * Each id keeps its previous value, "" at first, when the payload's value is null. The ids are
     * converted with toString, so they are stored as text whatever type the payload uses.
     */
    private void setIdsOfRoleSubDiscipline()
    {
        if (profileData.getDeployerUserData()!=null && profileData.getDeployerUserData().getProfessionExperience()!=null && profileData.getDeployerUserData().getProfessionExperience().size()>0) {
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1Id()!=null) {
                roleOneId = profileData.getDeployerUserData().getProfessionExperience().get(0).getRole1Id().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline1()!=null) {
                discOneId = profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline1().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1()!=null) {
                subDiscOneId = profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline1().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2Id()!=null) {
                roleTwoId = profileData.getDeployerUserData().getProfessionExperience().get(0).getRole2Id().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline2()!=null) {
                discTwoId = profileData.getDeployerUserData().getProfessionExperience().get(0).getDispline2().toString();
            }
            if (profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2()!=null) {
                subDiscTwoId = profileData.getDeployerUserData().getProfessionExperience().get(0).getSubDispline2().toString();
            }
        }
       
    }


    /* Fills the form preferring crew user data, falling back to deployer user data */
    private void setBasicAutoFillData()
    {
        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getFirstName() != null && !profileData.getCrewUserData().getFirstName().isEmpty())
        {
            et_firstnameEditInfo.setText(profileData.getCrewUserData().getFirstName());
        }
        else
        {
            if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getFirstName() != null && !profileData.getDeployerUserData().getFirstName().isEmpty())
            {
                et_firstnameEditInfo.setText(profileData.getDeployerUserData().getFirstName());
            }
            else
            {
                et_firstnameEditInfo.setText("");
            }
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getLastName() != null && !profileData.getCrewUserData().getLastName().isEmpty())
        {
            et_lastnameEditInfo.setText(profileData.getCrewUserData().getLastName());
        } else
        {
            if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getLastName() != null && !profileData.getDeployerUserData().getLastName().isEmpty())
            {
                et_lastnameEditInfo.setText(profileData.getDeployerUserData().getLastName());
            } else
            {
                et_lastnameEditInfo.setText("");
            }
        }

        if (profileData.getCrewUserData() != null && profileData.getCrewUserData().getNationalityIdName() != null && !profileData.getCrewUserData().getNationalityIdName().isEmpty())
        {
            et_nationalityEditInfo.setText(profileData.getCrewUserData().getNationalityIdName());
        } else
        {
            if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getNationalityIdName() != null && !profileData.getDeployerUserData().getNationalityIdName().isEmpty())
            {
                et_nationalityEditInfo.setText(profileData.getDeployerUserData().getNationalityIdName());
            } else
            {
                et_nationalityEditInfo.setText("");
            }
        }

        // The nationality id is read from the deployer user data only, even when the nationality
        // name above came from the crew user data.
        if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getNationalityId() != null && !profileData.getDeployerUserData().getNationalityId().isEmpty())
        {
            selectedNationalityID = String.valueOf(profileData.getDeployerUserData().getNationalityId());
        }
        // The condition is the same as the one above, so the country code text is cleared only
        // when a deployer nationality id exists. Otherwise it keeps whatever it held.
        if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getNationalityId() != null && !profileData.getDeployerUserData().getNationalityId().isEmpty())
        {
            et_countryCodeEditInfo.setText("");
        }

        // Everything below runs only when crew user data exists. If it is null, these fields are
        // not touched at all and no deployer fallback is applied, not even for gender.
        if (profileData.getCrewUserData() != null)
        {
            if (profileData.getCrewUserData().getGender() != null && !profileData.getCrewUserData().getGender().isEmpty())
            {
                et_gender.setText(profileData.getCrewUserData().getGender());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getGender() != null && !profileData.getDeployerUserData().getGender().isEmpty())
                {
                    et_gender.setText(profileData.getDeployerUserData().getGender());
                } else
                {
                    et_gender.setText("");
                }
            }

            if (profileData.getCrewUserData().getDob() != null && !profileData.getCrewUserData().getDob().isEmpty())
            {
                // If the conversion throws, modifiedDob has already been set to the raw value
                // while et_dob keeps its earlier text, so the two can differ.
                try
                {
                    // Assigned before the conversion, so the raw value is kept even if formatting
                    // fails.
                    modifiedDob = profileData.getCrewUserData().getDob();
                    et_dob.setText(Utils.convertDateFormat(profileData.getCrewUserData().getDob()));
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getDob() != null && !profileData.getDeployerUserData().getDob().isEmpty())
                {
                    try
                    {
                        modifiedDob = profileData.getDeployerUserData().getDob();
                        et_dob.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getDob()));
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else
                {
                    // modifiedDob is not cleared on this path, so it keeps any earlier value.
                    et_dob.setText("");
                }
            }

            // This conversion is not inside a try block, so an exception from
            // Utils.convertDateFormat here leaves this method and skips every field after it.
            if (profileData.getCrewUserData().getPassportExpDate() != null && !profileData.getCrewUserData().getPassportExpDate().isEmpty())
            {
                modifiedPassExpDate = profileData.getCrewUserData().getPassportExpDate();
                et_passportExpDate.setText(Utils.convertDateFormat(profileData.getCrewUserData().getPassportExpDate()));
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPassportExpDate() != null && !profileData.getDeployerUserData().getPassportExpDate().isEmpty())
                {
                    modifiedPassExpDate = profileData.getDeployerUserData().getPassportExpDate();
                    et_passportExpDate.setText(Utils.convertDateFormat(profileData.getDeployerUserData().getPassportExpDate()));
                } else
                {
                    // modifiedPassExpDate is not cleared on this path.
                    et_passportExpDate.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentAddress() != null && !profileData.getCrewUserData().getCurrentAddress().isEmpty())
            {
                et_currentAddress.setText(profileData.getCrewUserData().getCurrentAddress());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentAddress() != null && !profileData.getDeployerUserData().getCurrentAddress().isEmpty())
                {
                    et_currentAddress.setText(profileData.getDeployerUserData().getCurrentAddress());
                } else
                {
                    et_currentAddress.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentCountryName() != null && !profileData.getCrewUserData().getCurrentCountryName().isEmpty())
            {
                et_country.setText(profileData.getCrewUserData().getCurrentCountryName());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCountryName() != null && !profileData.getDeployerUserData().getCurrentCountryName().isEmpty())
                {
                    et_country.setText(profileData.getDeployerUserData().getCurrentCountryName());
                } else
                {
                    et_country.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentCity() != null && !profileData.getCrewUserData().getCurrentCity().isEmpty())
            {
                et_city.setText(profileData.getCrewUserData().getCurrentCity());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentCity() != null && !profileData.getDeployerUserData().getCurrentCity().isEmpty())
                {
                    et_city.setText(profileData.getDeployerUserData().getCurrentCity());
                } else
                {
                    et_city.setText("");
                }
            }

            if (profileData.getCrewUserData().getCurrentPostalCode() != null && !profileData.getCrewUserData().getCurrentPostalCode().isEmpty())
            {
                et_postalCode.setText(profileData.getCrewUserData().getCurrentPostalCode());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getCurrentPostalCode() != null && !profileData.getDeployerUserData().getCurrentPostalCode().isEmpty())
                {
                    et_postalCode.setText(profileData.getDeployerUserData().getCurrentPostalCode());
                } else
                {
                    et_postalCode.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentAddress() != null && !profileData.getCrewUserData().getPermanentAddress().isEmpty())
            {
                et_permanentAddress.setText(profileData.getCrewUserData().getPermanentAddress());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentAddress() != null && !profileData.getDeployerUserData().getPermanentAddress().isEmpty())
                {
                    et_permanentAddress.setText(profileData.getDeployerUserData().getPermanentAddress());
                } else
                {
                    et_permanentAddress.setText("");
                }
            }

            // Unlike the display fields, the id is reset to "" when neither source has one, so a
            // stale id never outlives a reload.
            if (profileData.getCrewUserData().getPermanentCountryId() != null && !profileData.getCrewUserData().getPermanentCountryId().isEmpty())
            {
                selectedPermenantCountryID = profileData.getCrewUserData().getPermanentCountryId();
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryId() != null && !profileData.getDeployerUserData().getPermanentCountryId().isEmpty())
                {
                    selectedPermenantCountryID = profileData.getDeployerUserData().getPermanentCountryId();
                } else
                {
                    selectedPermenantCountryID = "";
                }
            }

            if (profileData.getCrewUserData().getPermanentCountryName() != null && !profileData.getCrewUserData().getPermanentCountryName().isEmpty())
            {
                et_permanentCountry.setText(profileData.getCrewUserData().getPermanentCountryName());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCountryName() != null && !profileData.getDeployerUserData().getPermanentCountryName().isEmpty()) {
                    et_permanentCountry.setText(profileData.getDeployerUserData().getPermanentCountryName());
                } else
                {
                    et_permanentCountry.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentCity() != null && !profileData.getCrewUserData().getPermanentCity().isEmpty())
            {
                et_permanentCity.setText(profileData.getCrewUserData().getPermanentCity());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentCity() != null && !profileData.getDeployerUserData().getPermanentCity().isEmpty())
                {
                    et_permanentCity.setText(profileData.getDeployerUserData().getPermanentCity());
                } else
                {
                    et_permanentCity.setText("");
                }
            }

            if (profileData.getCrewUserData().getPermanentPostalCode() != null && !profileData.getCrewUserData().getPermanentPostalCode().isEmpty())
            {
                et_permanentPostalCode.setText(profileData.getCrewUserData().getPermanentPostalCode());
            } else
            {
                if (profileData.getDeployerUserData() != null && profileData.getDeployerUserData().getPermanentPostalCode() != null && !profileData.getDeployerUserData().getPermanentPostalCode().isEmpty())
                {
                    et_permanentPostalCode.setText(profileData.getDeployerUserData().getPermanentPostalCode());
                } else
                {
                    et_permanentPostalCode.setText("");
                }
            }

            // Passport documents come from the crew user data only, with no deployer fallback.
            // When the list is null, neither view's visibility is changed.
            if (profileData != null && profileData.getCrewUserData().getPassportDocument() != null)
            {
                // A non-empty list shows the uploaded documents and hides the upload view. An
                // empty list does the reverse.
                if (profileData.getCrewUserData().getPassportDocument().size() > 0)
                {
                    rv_uploadedPassport.setVisibility(View.VISIBLE);
                    // Both the field and the adapter are given the list from the payload, the same
                    // object returned by getPassportDocument.
                    passportDocumentsList = profileData.getCrewUserData().getPassportDocument();
                    // passportDocumentsListener is passed as it is at this moment. Assigning it
                    // after this call does not reach this adapter.
                    uplodedDocumentsAdapter = new UplodedDocumentsAdapter(this, profileData.getCrewUserData().getPassportDocument(), passportDocumentsListener, "EditPassport");
                    rv_uploadedPassport.setAdapter(uplodedDocumentsAdapter);
                    const_uploadPossportView.setVisibility(View.GONE);
                } else
                {
                    rv_uploadedPassport.setVisibility(View.GONE);
                    const_uploadPossportView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
