package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import apps.driefcasefordoctors.com.R;

/**
 * The verification-code layout (the one DataBinderMapperImpl pairs with ProfileBinding, pinned to the layout id
 * VerificationCodeActivity returns) inflates, and ProfileBinding finds its views by the ids of its view map and the
 * root by its layout tag, and registers itself on the root under R.id.dataBinding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingSmokeTest {

    @Test
    public void verificationCodeLayoutBindsItsViews() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(0x7f0c0045, null, false);
        assertEquals(R.layout.activity_verification_code, 0x7f0c0045);

        ProfileBinding binding = new ProfileBinding(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.layoutRoot);
        assertNotNull(binding.headerLayout);
        assertNotNull(binding.layoutContent);
        assertNotNull(binding.etVerificationCode);
        assertSame(binding, root.getTag(R.id.dataBinding));
    }
}
