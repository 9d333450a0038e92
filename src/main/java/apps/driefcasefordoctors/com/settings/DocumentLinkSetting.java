/*
 * Lets the master doctor view and change two document linking switches, drawn as radio icons on
 * logoImage and menuImage. Each switch keeps a boolean that a tap flips together with its icon.
 * setDocumentLinkingSetting, called with the server's values, sets both booleans and both icons
 * the same way. init loads the current values for the master doctor id, and the action button
 * sends both booleans back through DocumentLinkingSettingApiImpl.
 */
package apps.driefcasefordoctors.com.settings;

import app.prescription.callbacks.TrackerUtils;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.ActionBarBinding;

public class DocumentLinkSetting extends BaseActivity implements IDocumentLinkSettingView{
    ActionBarBinding mBinding;
    Context mContext;
    IDocumentLinkingSettingApi documentLinkingSettingApi;
    /**
     * isSelected mirrors logoImage and isAutoLinkDocumentWithAbha mirrors menuImage; both start
     * false and change only on a tap or in setDocumentLinkingSetting.
     */
    boolean isSelected=false, isAutoLinkDocumentWithAbha=false;
    @Override
    public void init(ViewDataBinding binding) {
        mBinding=(ActionBarBinding) binding;
        mContext = this;
        EvraVoDoctorApplication.initAnalytics(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mBinding.subtitleText.setText(Html.fromHtml("<b>Note</b>: <small>If you disable Autolink Documents setting " +
                "it will take 24 hours to disable and the auto link should be enabled till 24 hours</small>"));
        mBinding.titleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mBinding.titleText.setVisibility(View.VISIBLE);
        mBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The close button, like the title, just closes the screen.
        mBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and swaps the icon to match, so the value sent on save
                // is the one the icon shows.
                if(isSelected){
                    isSelected=false;
                    TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_unselected_blue,mBinding.logoImage);
                }else{
                    isSelected=true;
                    TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_selected_blue,mBinding.logoImage);
                }
            }
        });
        mBinding.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAutoLinkDocumentWithAbha){
                    isAutoLinkDocumentWithAbha=false;
                    TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_unselected_blue,mBinding.menuImage);
                }else{
                    isAutoLinkDocumentWithAbha=true;
                    TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_selected_blue,mBinding.menuImage);
                }
            }
        });
        mBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the flags as they stand when tapped; the api field is read here at click
                // time, after init has assigned it below.
                documentLinkingSettingApi.saveDocumentLinkingSetting(EvraVoDoctorApplication.getMasterDoctorId(),
                        isSelected,isAutoLinkDocumentWithAbha);
            }
        });
        // Assigned after the listeners are attached, which read it only when tapped; the load call
        // then fetches the current settings.
        documentLinkingSettingApi = new DocumentLinkingSettingApiImpl(mContext,this);
       documentLinkingSettingApi.getDocumentLinkingSetting(EvraVoDoctorApplication.getMasterDoctorId());
    }

    @Override
    public void setDocumentLinkingSetting(boolean isEnable,boolean isAutoLinkDocumentWithAbha) {
        // The server value sets both the icon and the flag, so a later save sends what was loaded
        // unless the user taps a switch.
        if(isEnable){
            TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_selected_blue,mBinding.logoImage);
            isSelected = true;
        }else{
            TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_unselected_blue,mBinding.logoImage);
            isSelected = false;
        }
        if(isAutoLinkDocumentWithAbha){
            TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_selected_blue,mBinding.menuImage);
            this.isAutoLinkDocumentWithAbha = true;
        }else{
            TrackerUtils.setImageRes(mContext,R.drawable.ic_radio_unselected_blue,mBinding.menuImage);
            this.isAutoLinkDocumentWithAbha = false;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_document_link_setting;
    }
}
