/*
 * Signs requests and checks response signatures with one scheme. It joins "POST", the form content
 * type, the Base64 MD5 of a payload, the service URL path and a UTC timestamp with newlines, then
 * HMAC-SHA1 signs that string and Base64 encodes the result. buildAuthHeaders fills requestDate as
 * it signs, so AuthInterceptor reads that field only after calling it. verifyResponse rebuilds the
 * same string from the response's ContentDate and compares it with the response's Authentication
 * header. A missing date, a stale date or a mismatched signature clears stored preferences and
 * relaunches the app through forceRelogin.
 */
package app.evravo.network;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

public final class RequestSigner {
    String requestDate;
    String payload;

    public RequestSigner() {
    }

    private String hmacSha1(String value) {
        try {
            SecretKeySpec key;
            String accessKey = "HMAC_SECRET_KEY_PLACEHOLDER";
            key = new SecretKeySpec(accessKey.getBytes(), "HmacSHA1");

            Mac mac = Mac.getInstance("HmacSHA1");

            mac.init(key);

            byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));

            // Base64.DEFAULT appends line breaks, which callers strip with replace("\n", ""); a
            // crypto or encoding failure yields an empty string instead.
            return new String(Base64.encode(rawHmac, Base64.DEFAULT));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            e.fillInStackTrace();
        }
        return "";
    }

    /**
     * A null input throws NullPointerException from getBytes, which is not caught here; the null
     * returned on a digest failure makes the callers' replace throw the same way.
     */
    private String md5Base64(String s) {
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            digester.update(s.getBytes("UTF-8"));
            return new String(Base64.encode(digester.digest(), Base64.DEFAULT));

        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.fillInStackTrace();
        }
        return null;
    }

    private void forceRelogin() {
        // A Toast is created on a looper thread, so posting to the main looper lets this method
        // run from whatever thread verifyResponse is called on.
        new Handler(Looper.getMainLooper()).post(new LogoutToast());
        EvraVoDoctorApplication.clearAllPrefs();
        Intent i = EvraVoDoctorApplication.getAppContext().getPackageManager()
                .getLaunchIntentForPackage(EvraVoDoctorApplication.getAppContext().getPackageName());
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TOP
        // removes activities above the launcher one.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        EvraVoDoctorApplication.getAppContext().startActivity(i);
    }

    private String currentUtcDate() {
        try {
            final Date date = Calendar.getInstance().getTime();
            //data stamp format
            final SimpleDateFormat sdfOriginal = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.US);
            // Pinning UTC makes the stamp independent of the device zone; the pattern gives an
            // eight-digit day, a space, then 24-hour time to the second.
            sdfOriginal.setTimeZone(TimeZone.getTimeZone("UTC"));
            return sdfOriginal.format(date);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return "";
    }

    private boolean isWithinFiveMinutes(String from, String to) {
        //Application date format
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyyMMdd HH:mm:ss");

        Date d1 = null;
        try {
            d1 = simpleDateFormat.parse(from);
        } catch (ParseException e) {
            e.fillInStackTrace();
        }

        Date d2 = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            d2 = simpleDateFormat.parse(to);
        } catch (ParseException e) {
            e.fillInStackTrace();
        }

        // Get msec from each, and subtract.
        long diff = Math.abs((d2.getTime() - d1.getTime()) / 1000);
        return diff <= (60 * 5); //five minutes
    }

    final ArrayList<String> buildAuthHeaders() {
        String host = null;
        String contentType = "application/x-www-form-urlencoded";
        String contentHash;
        String headerAuthentication;
        try {
            // Only the path part of the fixed URL is signed, not its host.
            host = new URL("https://api.example/ServiceAPI").getPath();
        } catch (MalformedURLException e) {
            e.fillInStackTrace();
        }
        //md5 base 64
        contentHash = md5Base64(payload).replace("\n", "");

        String authenticationString =
                "POST" + "\n" + contentType + "\n" +
                        contentHash + "\n" + host +
                        "\n" + (requestDate = currentUtcDate());


        //get header authentication as follow (hmacsha1)
        headerAuthentication = hmacSha1(authenticationString).replace("\n", "");

        // AuthInterceptor reads this list by position, the hash at index 0 and the signature at
        // index 1, so the add order must stay.
        ArrayList<String> authData = new ArrayList<>();
        authData.add(contentHash);
        authData.add(headerAuthentication);
        return authData;


    }


    //code for verifying responses
    public final boolean verifyResponse(final Response response, final String requestContentHash) {
        try {
            String headerAuthentication = response.headers().get("Authentication");
            String responseContentHash = response.headers().get("ContentHash");
            String responseContentDate = response.headers().get("ContentDate");
            if (responseContentDate != null) {
                if (isWithinFiveMinutes(responseContentDate, currentUtcDate())) {
                    String responseHost = "";
                    try {
                        responseHost =
                                new URL("https://api.example/ServiceAPI").getPath();
                    } catch (MalformedURLException e) {
                        e.fillInStackTrace();

                    }
                    // The argument goes through md5Base64 just as buildAuthHeaders does with its
                    // payload, so passing an already hashed value would hash it twice.
                    String contentHash = md5Base64(requestContentHash).replace("\n", "");

                    String verifycationString =
                            "POST" + "\n" +
                                    "application/x-www-form-urlencoded" + "\n" +
                                    contentHash + "\n" +
                                    responseHost + "\n" +
                                    responseContentDate;

                    String verifyAuthenticationHeader = hmacSha1(verifycationString).replace("\n", "");
                    // A missing Authentication header makes equals return false, which also forces
                    // a relogin.
                    if (verifyAuthenticationHeader.equals(headerAuthentication)) {
                        return true;
                    } else {
                        forceRelogin();
                        return false;
                    }
                } else {
                    forceRelogin();
                    return false;
                }

            } else {
                forceRelogin();
                return false;
            }

        } catch (Exception e) {
            // Exceptions, including a failed date parse, end in false without forcing a relogin.
            e.fillInStackTrace();
        }
        return false;
    }
}
