/*
 * Callback receiving the HPR login token once HprLoginTokenApiImpl obtains it.
 */
package apps.driefcasefordoctors.com.hprRegistration;

public interface IHprAuthTokenApi {
    void getHprToken(String authHprToken);
}
