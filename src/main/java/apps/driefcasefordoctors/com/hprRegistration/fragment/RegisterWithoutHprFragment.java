/*
 * Doctor registration form, filled by hand or prefilled by setData from a profile bundle, then
 * checked and sent as a register request. init wires the widgets and builds hprRegisterApi with
 * this fragment as its view, and the interface methods below store what comes back: the salutation
 * and speciality lists, city and pincode ids, and the coupon id. These fields are shared with
 * validation. A submit runs the resetButton handler, then an optional coupon check, then
 * validateField and onRegisterRequest. onShowAlertDialog then opens the dashboard when an HpId is
 * set, or code verification otherwise. mBinding is set only in init, so setData and the callbacks
 * need init to have run first.
 */
package apps.driefcasefordoctors.com.hprRegistration.fragment;

import app.callbacks2.ConfirmListener;
import app.callbacks2.DateSelectListener;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.DateSelectDialog;
import app.util2.DateUtils;
import app.util2.NetworkUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.viewmodel.CreationExtras;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterActivityListener;
import apps.driefcasefordoctors.com.hprRegistration.IHprRegisterApiImpl;
import apps.driefcasefordoctors.com.hprRegistration.IRegsiterWithoutHprView;
import apps.driefcasefordoctors.com.register.DoctorSpecialitiesSpinnerAdapter;
import apps.driefcasefordoctors.com.register.SalutationAdapter;
import apps.driefcasefordoctors.com.register.model.DoctorSpecialitiesModel;
import apps.driefcasefordoctors.com.register.model.RegisterRequestModel;
import apps.driefcasefordoctors.com.register.model.RegisterResponseModel;
import apps.driefcasefordoctors.com.register.model.SalutationModel;
import apps.driefcasefordoctors.com.termsofuse.TermsOfUseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import app.databinding.RegistrationFormBinding;

public class RegisterWithoutHprFragment extends BaseBindingFragment implements IRegsiterWithoutHprView {
    /**
     * Assigned in init; every other method reads widgets through it.
     */
    RegistrationFormBinding mBinding;
    /**
     * Built fresh on each send and kept, because onShowAlertDialog later reads its email for the
     * verification screen.
     */
    RegisterRequestModel registerRequestModel;
    IHprRegisterActivityListener parentActivityListnere;
    IHprRegisterApiImpl hprRegisterApi;
    /**
     * Requires at least one letter, one digit and one listed symbol, at least 8 characters, and
     * only letters, digits or those symbols. For example, abc12345! matches, while abcdefgh fails
     * for lack of a digit and symbol.
     */
    public final String PASSWORD_PATTERN = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=\\[{\\]};:<>|./?,-])[A-Za-z\\d!@#$%^&*()_+=\\[{\\]};:<>|./?,-]{8,}$";
    /**
     * sSpecializationId starts at "0", which validateField treats as nothing chosen. HpId and
     * hprIdNumber come from setData; a non-empty HpId relaxes the password checks and changes the
     * verification flags and the success path.
     */
    String sToken = "", mCityTown = "", mCityId = "", mPincodeID = "", salutationID = "", sSpecializationId = "0", sCouponCodeId = "", HpId = "", hprIdNumber = "";
    ArrayList<SalutationModel> alSalutationList = new ArrayList<>();
    ArrayList<DoctorSpecialitiesModel> alDoctorSpecialities = new ArrayList<>();

    /**
     * Compiles the pattern on every call and requires the whole input to match, not just a part of
     * it.
     */
    private boolean checkPWDPolicy(CharSequence password) {
        java.util.regex.Matcher matcher = Pattern.compile(PASSWORD_PATTERN)
                .matcher(password);
        return matcher.matches();
    }

    /**
     * Reached only from validateField after all checks pass; with no network, it only shows an
     * alert.
     */
    private void onRegisterRequest() {
        if (NetworkUtils.isNetworkConnected()) {
            registerRequestModel = new RegisterRequestModel();
            registerRequestModel.setCommandType("register_doctor_assistants");
            // Values are read by this mapping: cityInput is the email, dobInput the password,
            // stateInput and zipInput the first and last names, ageInput the registration number,
            // countryInput the mobile, addressInput the birth date and phoneInput the degree.
            // setData and validateField use the same mapping.
            registerRequestModel.setEmail(mBinding.cityInput.getText().toString().trim());
            registerRequestModel.setPassword(mBinding.dobInput.getText().toString());
            registerRequestModel.setFirstName(mBinding.stateInput.getText().toString());
            registerRequestModel.setLastName(mBinding.zipInput.getText().toString());
            registerRequestModel.setRegistrationNo(mBinding.ageInput.getText().toString().trim());
            registerRequestModel.setRegStateId("");
            // City and pincode ids come from setCity after the pincode lookup, not from the text
            // fields.
            registerRequestModel.setCityId(mCityId);
            registerRequestModel.setPincodeId(mPincodeID);
            registerRequestModel.setMobileNo(mBinding.countryInput.getText().toString().trim());
            // addressInput holds a dd-MMM-yyyy text that AppUtils2.toApiDate converts for the
            // request.
            registerRequestModel.setBirthDate(AppUtils2.toApiDate(mBinding.addressInput.getText().toString().trim()));
            // femaleRadio checked sends M, otherwise F; setData checks femaleRadio when given
            // gender M, so prefill and send agree.
            registerRequestModel.setGender(mBinding.femaleRadio.isChecked() ? "M" : "F");
            registerRequestModel.setDeviceToken("123456ABCDEREOHIERJOERE");
            registerRequestModel.setDeviceType("a");
            registerRequestModel.setDeviceId(AppUtils2.getAndroidId());
            registerRequestModel.setRole("M");
            registerRequestModel.setDegree(mBinding.phoneInput.getText().toString().trim());
            registerRequestModel.setSpecialization(sSpecializationId);
            registerRequestModel.setCouponCode(sCouponCodeId);
            registerRequestModel.setCreatedBy("00000000-0000-0000-0000-000000000000");
            registerRequestModel.setProfileImage("");
            registerRequestModel.setSalutationID(salutationID);
            registerRequestModel.setHpId(HpId);
            registerRequestModel.setHprIdNumber(hprIdNumber);
            // Sends the checkbox state as the text "true" or "false".
            registerRequestModel.setInPatientFacilityAvailable(String.valueOf(mBinding.agreeCheck.isChecked()));
            // A profile with an HpId is marked mobile-verified and skips the email verification
            // code; without one, the user goes through OTP verification after success.
            if (HpId != null && HpId.length() > 0) {
                registerRequestModel.setIsMobileVerified("true");
                registerRequestModel.setDoNotSendEmailVerificationCode(true);
            } else {
                registerRequestModel.setIsMobileVerified("false");
                registerRequestModel.setDoNotSendEmailVerificationCode(false);
            }

            String sJson = new Gson().toJson(registerRequestModel);
            hprRegisterApi.getRegisterUser(registerRequestModel);

        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getString(R.string.no_network_available));
        }
    }

    /**
     * Checks run in order and only the first failure shows an alert, so at most one message
     * appears per tap. For example, an empty registration number is reported even when every other
     * field is also empty.
     */
    private void validateField() {
        if (mBinding.ageInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Registration Number");
        } else if (mBinding.stateInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter First name");
        } else if (mBinding.zipInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Last name");
        } else if (mBinding.cityInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Email");
        } else if ((HpId == null || HpId.trim().length() == 0) && mBinding.dobInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Password");
        } else if ((HpId == null || HpId.trim().length() == 0) && mBinding.lastNameInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Confirm Password");
        } else if (mBinding.phoneInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Degree");
        } else if (mBinding.notesInput.getText().toString().trim().equals("")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Pincode");
        } else if (mBinding.notesInput.getText().toString().trim().length() != 6) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter valid Pincode");
        } else if (mBinding.addressInput.getText().toString().trim().equals(""))
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter Date of birth");
        else if (!mBinding.femaleRadio.isChecked() && !mBinding.maleRadio.isChecked()) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter select Gender");
        } else if (!mBinding.remindCheck.isChecked()) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please agree with Terms and Condition");
        } else if (!mBinding.cityInput.getText().toString().trim().equals("") && !AppUtils.isValidEmail(mBinding.cityInput.getText().toString().trim()))
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter valid Email address");
        else if (!mBinding.dobInput.getText().toString().trim().equals("") && !checkPWDPolicy(mBinding.dobInput.getText().toString().trim()))
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), getContext().getResources().getString(R.string.pwd_policy));
        else if (!mBinding.dobInput.getText().toString().trim().equals(mBinding.lastNameInput.getText().toString().trim()))
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Password and confirm password are not matched");
        else if (sSpecializationId.trim().equals("0"))
            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select Specialities");
        else {
            // If parsing fails, age stays 0 and the under-18 alert is shown, so an unparsable date
            // never reaches the request.
            int age = 0;
            try {
                age = HprRegisterActivity.getAge1(DateUtils.parseDate(mBinding.addressInput.getText().toString().toString(), "dd-MMM-yyyy"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (age < 18)
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "User must be 18 years or above!");
            else if (mCityId != null && !mCityId.equals("00000000-0000-0000-0000-000000000000") && mCityId.trim().length() > 0)
                onRegisterRequest();
            else
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please enter valid Pincode");
        }
    }

    /**
     * Clears text, both checkboxes and the salutation choice. It leaves the gender radios, the
     * speciality spinner and the stored city, pincode and coupon ids as they are, so a later send
     * reuses the last looked-up city until a new lookup runs.
     */
    public void clearFields() {
        mBinding.ageInput.setText("");
        mBinding.stateInput.setText("");
        mBinding.zipInput.setText("");
        mBinding.cityInput.setText("");
        mBinding.dobInput.setText("");
        mBinding.lastNameInput.setText("");
        mBinding.phoneInput.setText("");
        mBinding.weightInput.setText("");
        mBinding.notesInput.setText("");
        mBinding.firstNameInput.setText("");
        mBinding.countryInput.setText("");
        mBinding.addressInput.setText("");
        mBinding.emailInput.setText("");
        mBinding.agreeCheck.setChecked(false);
        mBinding.remindCheck.setChecked(false);
        // Guarded because setSelection(0) needs a populated adapter; the list is empty until
        // setSalutationsList runs.
        if (alSalutationList.size() > 0)
            mBinding.genderSpinner.setSelection(0);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hpr_register_without_hpr;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns empty extras instead of the fragment's defaults.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void init(ViewDataBinding binding) {
        mBinding = (RegistrationFormBinding) binding;
        AppUtils2.applyTypeface(mBinding.formLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        EvraVoDoctorApplication.initAnalytics(getContext());
        // Built before any listener can fire, because every handler below calls into it.
        hprRegisterApi = new HprRegisterApiImpl(getContext(), null, null, this);
        mBinding.subtitleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mBinding.titleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());


        mBinding.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The position indexes alSalutationList, the same list given to the spinner's
                // adapter in setSalutationsList, so the two stay aligned.
                salutationID = alSalutationList.get(position).getSalutationID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        mBinding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Replacing the "0" default here is what lets validateField pass its speciality
                // check.
                sSpecializationId = alDoctorSpecialities.get(position).getDoctorSpecialityId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        mBinding.notesInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires the lookup each time the text reaches exactly 6 characters, including when
                // setData fills in a 6-digit pincode. The result arrives later through setCity.
                if (editable.toString().length() == 6) {

                    AppUtils2.hideKeyboard(getActivity());

                    hprRegisterApi.getCityFromPincode(editable.toString());

                }
            }
        });


        mBinding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar myCalendar = Calendar.getInstance();


                // Opens the picker on the birth date already entered. If the text does not parse,
                // the calendar stays at today.
                if (!TextUtils.isEmpty(mBinding.addressInput.getText().toString())) {
                    DateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    Date date = null;
                    try {
                        date = outputFormat.parse(mBinding.addressInput.getText().toString());
                        myCalendar.setTime(date);
                    } catch (ParseException e) {
                        e.fillInStackTrace();
                    }
                }

                DateSelectDialog datePickerDialog = new DateSelectDialog(getContext(),
                        new DateSelectListener() {
                            @Override
                            public void onDateSelect(DatePicker datePicker) {
                                myCalendar.set(Calendar.YEAR, datePicker.getYear());
                                myCalendar.set(Calendar.MONTH, datePicker.getMonth());
                                myCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());


                                // Writes back in the same dd-MMM-yyyy form that validateField and
                                // the picker parse. Locale.US and Locale.ENGLISH give the same
                                // English month abbreviations.
                                final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                mBinding.addressInput.setText(dateFormatter.format(myCalendar.getTime()));

                            }
                        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                // latest selectable birth date is 18 years back
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 568024668000L);

                datePickerDialog.show();

            }
        });

        // submitButton is wired to clear the form; the send flow is on resetButton below.
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearFields();

            }
        });

        mBinding.resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A non-empty coupon is checked first, and setCouponCode then calls validateField.
                // Without a coupon, validation runs at once with whatever sCouponCodeId already
                // holds.
                if (mBinding.emailInput.getText().toString().trim().length() > 0) {
                    hprRegisterApi.validateCouponCode(mBinding.emailInput.getText().toString().trim());

                } else
                    validateField();
            }
        });

        mBinding.termsOfUseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getContext(), TermsOfUseActivity.class);
                // Tells TermsOfUseActivity it was opened from a new registration.
                intent.putExtra("isNewRegistration", true);
                getActivity().startActivity(intent);
            }
        });

        // Starts the first data load; the list arrives in setSalutationsList.
        hprRegisterApi.getAllSalutationsList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The listener is set only when the host is HprRegisterActivity; under any other host
            // it stays null. Cast failures are caught and printed.
            if (getActivity() != null) {
                if (getActivity() instanceof HprRegisterActivity) {
                    parentActivityListnere = (IHprRegisterActivityListener) getActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDoctorSpecialities(ArrayList<DoctorSpecialitiesModel> alSpecialities) {

        // The list is stored even when the fragment is detached, so the spinner callback's
        // indexing matches whatever adapter was last set.
        alDoctorSpecialities = alSpecialities;
        if (getActivity() == null)
            return;
        DoctorSpecialitiesSpinnerAdapter specialitiesAdapter = new DoctorSpecialitiesSpinnerAdapter(getActivity(), R.layout.my_spinner_row, alDoctorSpecialities);
        mBinding.typeSpinner.setAdapter(specialitiesAdapter);
    }

    /**
     * Called after a pincode lookup. It shows the city name in firstNameInput and keeps the ids
     * that onRegisterRequest sends and validateField checks.
     */
    @Override
    public void setCity(String cityName, String cityId, String pincodeId) {
        mCityTown = cityName;
        mCityId = cityId;
        mPincodeID = pincodeId;
        mBinding.firstNameInput.setText(mCityTown);
    }

    @Override
    public void setCouponCode(String couponCodeId) {
        // Validation runs only after the coupon is accepted. The empty showCoupenCodeErrorMsg
        // means a rejected coupon stops the flow with no message from this fragment.
        sCouponCodeId = couponCodeId;
        validateField();
    }

    @Override
    public void showCoupenCodeErrorMsg(String errorMsg) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs mBinding, so it must be called after init. A null bundle changes nothing. Missing keys
     * default to empty strings.
     */
    public void setData(Bundle mBundle) {
        if (mBundle != null) {
            final String name = mBundle.getString("name", "");
            final String email = mBundle.getString("email", "");
            final String pincode = mBundle.getString("pincode", "");
            final String dob = mBundle.getString("dob", "");
            final String gender = mBundle.getString("gender", "");
            final String mobile = mBundle.getString("mobile", "");
            HpId = mBundle.getString("hpId", "");
            hprIdNumber = mBundle.getString("hprIdNumber", "");
            String firstName = "";
            String lastName = "";
            // Splits on single spaces: "A B C" gives first A and last C, dropping the middle, and
            // "A B" gives A and B. A double space in "A  B" yields three parts, A, empty and B, so
            // last is B. A trailing space in "A " splits to one part because trailing empties are
            // dropped.
            if (name.indexOf(" ") != -1) {
                String[] splitNameArray = Pattern.compile(" ").split(name);
                if (splitNameArray.length > 2) {
                    firstName = splitNameArray[0];
                    lastName = splitNameArray[2];
                } else if (splitNameArray.length > 1) {
                    firstName = splitNameArray[0];
                    lastName = splitNameArray[1];
                } else
                    firstName = name.trim();
            } else
                firstName = name.trim();
            String sBirthDate = "";
            // The incoming date is dd-MM-yyyy and is reformatted to the dd-MMM-yyyy form the form
            // uses. On failure the birth date field is left empty, and validateField then asks for
            // it.
            if (dob.length() > 0) {
                try {
                    sBirthDate = DateUtils.reformatDate(dob, "dd-MM-yyyy", "dd-MMM-yyyy");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mBinding.stateInput.setText(firstName);
            mBinding.zipInput.setText(lastName);
            mBinding.addressInput.setText(sBirthDate);
            mBinding.cityInput.setText(email);
            mBinding.countryInput.setText(mobile);
            // With an HpId, a prefilled email or mobile is locked so the sent value matches the
            // profile; empty ones stay editable.
            if (HpId != null && HpId.trim().length() > 0) {
                if (email != null && email.trim().length() > 0)
                    mBinding.cityInput.setEnabled(false);
                if (mobile != null && mobile.trim().length() > 0)
                    mBinding.countryInput.setEnabled(false);

            }
            // Gender is compared in upper case, so "m" and "f" also match; any other value leaves
            // both radios as they were.
            if (gender.toUpperCase().equals("M"))
                mBinding.femaleRadio.setChecked(true);
            else if (gender.toUpperCase().equals("F"))
                mBinding.maleRadio.setChecked(true);
            if (pincode.trim().length() > 0) {
                // Setting this text triggers the pincode watcher, so a 6-digit pincode starts the
                // city lookup at once.
                mBinding.notesInput.setText(pincode.trim());

            }

            // Hides firstLayout and secondLayout for HpId users, matching the skipped password
            // checks in validateField.
            if (HpId != null && HpId.trim().length() > 0) {
                mBinding.firstLayout.setVisibility(View.GONE);
                mBinding.secondLayout.setVisibility(View.GONE);
            } else {
                mBinding.firstLayout.setVisibility(View.VISIBLE);
                mBinding.secondLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onShowAlertDialog(String title, RegisterResponseModel responseModel) {
        new ShowAlertDialog(getContext(), title, new ConfirmListener() {
            @Override
            public void onPositive() {
                // Only a non-null response with error code 0 leads anywhere; every other code just
                // closes the dialog.
                if (responseModel != null && responseModel.getErrorCode() != 102 && responseModel.getErrorCode() != 108) {
                    if (responseModel.getErrorCode() == 0) {
                        // HpId users are treated as logged in: session flags are set, the
                        // dashboard opens and is asked to prompt for HFR creation, and
                        // finishAffinity clears this task's activities.
                        if (HpId != null && HpId.trim().length() > 0) {
                            Intent mIntent = new Intent(getActivity(), NavigationActivity.class);
                            mIntent.putExtra("askUserToCreateHFR", true);
                            startActivity(mIntent);
                            EvraVoDoctorApplication.setSessionFlag(true);
                            EvraVoDoctorApplication.setUserLoginWith("mobile");
                            EvraVoDoctorApplication.setFirstTime(true);
                            getActivity().finishAffinity();
                        } else {
                            // Other users get their doctor id saved and go to code verification
                            // with the email they registered. The email is skipped if no request
                            // was built.
                            EvraVoDoctorApplication.setDoctorId(responseModel.getResult().getDoctorAssistantId());
                            Intent mIntentOtp = new Intent(getContext(), VerificationCodeActivity.class);
                            mIntentOtp.putExtra("from", 0);
                            if (registerRequestModel != null) {
                                mIntentOtp.putExtra("emailID", registerRequestModel.getEmail());
                                EvraVoDoctorApplication.setEmailId(registerRequestModel.getEmail());
                            }
                            startActivity(mIntentOtp);
                        }
                    }


                }
            }

            @Override
            public void onNegative() {

            }
        }).openDialog();
    }


    @Override
    public void setSalutationsList(ArrayList<SalutationModel> mAlSalutation) {
        // Stored before the guard, so the spinner listener indexes this list even when no adapter
        // could be set.
        this.alSalutationList = mAlSalutation;
        if (getActivity() == null || mAlSalutation == null)
            return;
        SalutationAdapter NationalityAdapter = new SalutationAdapter(getActivity(), R.layout.my_spinner_row,
                mAlSalutation);
        mBinding.genderSpinner.setAdapter(NationalityAdapter);

    }
}
