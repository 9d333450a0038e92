/*
 * Shows the contact screen and turns taps on its buttons and social icons into outgoing intents.
 * init wires the shared header (title and back arrow) and registers this activity as the click
 * listener for seven views. onClick then switches on the tapped view's id. For each of the four
 * social icons it asks the package manager whether the matching app is installed, and a failed
 * lookup lands in a catch block that picks a web address.
 */
package apps.driefcasefordoctors.com.contactus;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import app.databinding.ContactUsBinding;
import app.util2.AppUtils;
import app.util2.AppUtils2;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in init from the binding the base class passes in; onClick uses only view ids, not this
     * field.
     */
    private ContactUsBinding binding;

    @Override
    public final void init(ViewDataBinding bind) {
        binding = (ContactUsBinding) bind;
        TextView ivBack, tvTitle;
        // The header is looked up by id inside llHeader rather than through the binding, so its
        // back arrow and title must exist under that container.
        ViewGroup llHeader = findViewById(R.id.llHeader);
        ivBack = llHeader.findViewById(R.id.backImageView);
        tvTitle = llHeader.findViewById(R.id.headerTitleTV);
        tvTitle.setText(getString(R.string.lbl_contact_us));
        ivBack.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        ivBack.setVisibility(View.VISIBLE);
        // The back listener holds this activity and only finishes it.
        ivBack.setOnClickListener(new ContactUsBackListener(this));


        AppUtils2.applyTypeface(binding.tvContactDetails, EvraVoDoctorApplication.getSecondaryTypeface());


        // All seven views share one listener, and onClick tells them apart by id; an id missing
        // from the switch falls through to the empty default.
        binding.btnWebsite.setOnClickListener(this);
        binding.btnMail.setOnClickListener(this);
        binding.tvFaq.setOnClickListener(this);
        binding.ivFacebook.setOnClickListener(this);

        binding.ivTwitter.setOnClickListener(this);
        binding.ivLinkdin.setOnClickListener(this);
        binding.ivInstagram.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Shared by the branches that open a view intent; the mail branch builds its own intent.
        Intent socialIntent = null;
        switch (v.getId()) {
            case R.id.btnMail:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 MIME type limits the offered handlers to apps that send mail,
                // and createChooser shows a picker on every tap instead of using a saved default.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        "care@sampleclinic.example"
                });
                startActivity(Intent.createChooser(emailIntent,
                        "Choose an Email client :"));
                break;

            case R.id.ivFacebook:
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // so reaching the next line means the app is present and its app link is used;
                // otherwise the catch opens the web page.
                try {
                    getPackageManager()
                            .getPackageInfo("com.facebook.katana", 0);
                    socialIntent =
                            new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "fb://page/1000000000000000"));
                } catch (Exception e) {
                    socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.facebook.com/sampleclinic/?fref=ts"));
                }
                startActivity(socialIntent);
                break;
            case R.id.ivTwitter:
                try {
                    // Besides being installed, the app must also be enabled to get the app link; a
                    // disabled app gets the same web address as a missing one.
                    ApplicationInfo app = getPackageManager().
                            getPackageInfo("com.twitter.android", 0).
                            applicationInfo;
                    if (app.enabled) {
                        socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "twitter://user?screen_name=" + "SampleClinic"));
                    } else {
                        socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://twitter.com/SampleClinic"));
                    }
                } catch (Exception e) {
                    socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://twitter.com/SampleClinic"));
                }
                startActivity(socialIntent);
                break;
            case R.id.ivInstagram:
                // Both branches here build the same web address; startActivity sits in finally, so
                // it runs whichever branch set the intent.
                try {
                    getPackageManager().getPackageInfo("com.instagram.android", 0);
                    socialIntent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/sampleclinic"));
                } catch (Exception e) {
                    e.fillInStackTrace();
                    int logLevel = AppUtils.logLevel;
                    socialIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/sampleclinic"));
                } finally {
                    startActivity(socialIntent);
                }
                break;
            case R.id.ivLinkdin:
                // The installed branch opens the plain page, while the catch branch opens the same
                // page with extra query parameters; finally starts whichever was set.
                try {
                    getPackageManager().getPackageInfo("com.linkedin.android", 0);
                    socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.linkedin.com/company/10000000"));
                } catch (Exception e) {
                    e.fillInStackTrace();
                    int logLevel = AppUtils.logLevel;
                    socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://www.linkedin.com/company/10000000" +
                                    "?trk=tyah&trkInfo=clickedVertical%3Acompany%2" +
                                    "CclickedEntityId%3A10000000%2Cidx%3A2-1-2%2" +
                                    "CtarId%3A1475747187588%2Ctas%3Asample"));
                } finally {
                    startActivity(socialIntent);
                }
                break;
            // The website and the help page open in whichever handler claims the address.
            case R.id.btnWebsite:
                socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://www.sampleclinic.example"));
                startActivity(socialIntent);
                break;

            case R.id.tvFaq:
                socialIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://www.sampleclinic.example/Faq.aspx"));
                startActivity(socialIntent);
                break;

            default:
                break;
        }
    }

    /**
     * The layout returned here must contain llHeader and every view init reads through the
     * binding.
     */
    @Override
    public final int getLayoutResId() {
        return R.layout.activity_contact_us;
    }
}
