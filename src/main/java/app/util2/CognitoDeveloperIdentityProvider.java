/*
 * Supplies a Cognito developer-authenticated identity provider whose identity id and token come
 * from EvraVoDoctorApplication. getIdentityId and refresh push those stored values into the
 * provider through update, and refresh clears the old token first.
 */
package app.util2;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;

public final class CognitoDeveloperIdentityProvider extends AWSAbstractCognitoDeveloperIdentityProvider {

	@Override
	public final String getIdentityId() {
		identityId = EvraVoDoctorApplication.getIdentityId();

		if (identityId == null) {
			update(EvraVoDoctorApplication.getIdentityId(), EvraVoDoctorApplication.getToken());
			return EvraVoDoctorApplication.getIdentityId();
		} else {
			return identityId;
		}
	}

	public CognitoDeveloperIdentityProvider(String paramString, Regions paramRegions) {
		super("<AWS_ACCOUNT_ID>", paramString, paramRegions);
	}

	@Override
	public final String getProviderName() {
		return "<DEVELOPER_PROVIDER_NAME>";
	}

	@Override
	public final String refresh() {
		// Clearing first means the returned token is whatever update just stored, not an earlier
		// value.
		setToken(null);
		update(EvraVoDoctorApplication.getIdentityId(), EvraVoDoctorApplication.getToken());
		return token;
	}
}
