/*
 * Static helpers for the app: scheduling a job for pending document uploads that waits for an
 * unmetered network, opening and downloading files, scaling bitmaps and making thumbnails,
 * converting date and time strings, checking user input, and spelling amounts in words. The
 * logging methods form one path: logApiResponse calls logMessage and logInfo calls logToStream.
 * Both of those pick a stream name, pack the text into a Bundle and post it to the handler of the
 * worker thread from EvraVoDoctorApplication.getOrStartWorker, where LogHandler passes it to
 * LogUploader. Static fields hold state shared across calls: the scheduler used by
 * scheduleUploadJob and cancelUploadJob, the cached pending-upload list and the lazily built
 * credentials provider.
 */
package app.util2;

import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.ViewTreeObserver;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import apps.driefcasefordoctors.com.documentupload.model.UploadDocumentRequestModel;
import apps.driefcasefordoctors.com.hrp.model.ErrorModel;
import apps.driefcasefordoctors.com.models.MessageLogModel;
import apps.driefcasefordoctors.com.services.JobUploadDocumentOnWifi;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public final class AppUtils {
  public static final int NO_FLAGS = 0;
  /** Log level the callers read before logging; 0 until set. */
  public static int logLevel;
  /**
   * Nineteen single-character strings; containsSpecialChar loops over exactly 19 indexes, so that
   * loop bound must change if this array's length does.
   */
  static String[] specialChars = { "~", ",", "!", "@", "#", "$", "%", "^", "&", "*", "(", ")", "[", "]", "+", "/", "?", ":", ";" };
  /**
   * Set by scheduleUploadJob and cleared by cancelUploadJob; a cancel in a process that has not
   * scheduled finds it null and does nothing.
   */
  private static JobScheduler jobScheduler = null;
  /**
   * Built on the first getCredentialsProvider call and returned unchanged afterwards, so the
   * identity id read at that moment stays in use.
   */
  private static CognitoCachingCredentialsProvider credentialsProvider;
  /**
   * Pending uploads as last read from MessagesDataSource.
   */
  private static ArrayList<UploadDocumentRequestModel> pendingUploads = null;
  
  public static void scheduleUploadJob(Context context) {
    // The data source is queried only while no non-empty list is cached; once filled, later calls
    // reuse the cached list without querying again.
    if (pendingUploads == null || pendingUploads.size() == 0)
    pendingUploads = MessagesDataSource.getmMessageDataSourceInstance(context).getPendingUploadList(); 
    // With nothing pending, no job is scheduled and any existing job is left alone.
    if (pendingUploads.size() > 0)
      try {
        ComponentName componentName = new ComponentName(context, JobUploadDocumentOnWifi.class);
        // Job id 0 is the id cancelUploadJob cancels; scheduling again with the same id replaces
        // the pending job.
        JobInfo.Builder builder = new JobInfo.Builder(0, componentName);
        builder.setMinimumLatency(1000L);
        // The job becomes eligible after 1 s, and the 3 s override deadline lets JobScheduler run
        // it by then even if the network constraint is not met.
        builder.setOverrideDeadline(3000L);
        // unmetered network only
        builder.setRequiredNetworkType(2);
        jobScheduler = (JobScheduler)context.getSystemService(JobScheduler.class);
        jobScheduler.schedule(builder.build());
      } catch (Exception exception) {} 
  }
  
  public static void cancelUploadJob() {
    if (jobScheduler != null) {
      jobScheduler.cancel(0);
      jobScheduler = null;
    } 
  }
  
  public static void openFileInViewer(Context context, File file) {
    Uri uri = Uri.fromFile(file);
    Intent intent = new Intent("android.intent.action.VIEW");
    // FLAG_ACTIVITY_NEW_TASK
    intent.addFlags(268435456);
    String str2 = context.getApplicationContext().getPackageName();
    // The content URI comes from the FileProvider with authority "<package>.provider";
    // getUriForFile sits outside the try, so a file outside the provider's configured paths throws
    // to the caller. The MIME type is always text/plain.
    intent.setDataAndType(
            FileProvider.getUriForFile(
                    context,
                    str2 + ".provider",
                    file),
            "text/plain"
    );
    // FLAG_GRANT_READ_URI_PERMISSION
    intent.addFlags(1);
    try {
      // When no installed app handles the intent, a dialog offering a download is shown instead.
      context.startActivity(intent);
    } catch (ActivityNotFoundException activityNotFoundException) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setTitle("No Application Found");
      builder.setMessage("Download one from Android Market?");
      builder.setPositiveButton("Yes, Please", new DialogConfirmListener(context));
      builder.setNegativeButton("No, Thanks", null);
      AlertDialog alertDialog = builder.create();
      alertDialog.show();
    } 
  }
  
  public static Bitmap scaleBitmap(Bitmap b) {
    int bWidth = b.getWidth();
    int bHeight = b.getHeight();
    int i2 = 2048;
    int i3 = 2048;
    // The longer side becomes 2048 and the other keeps the aspect ratio, e.g. 4000×3000 gives
    // ratio 1.953125 and 3000/1.953125 = 1536, so 2048×1536; a square stays 2048×2048. Smaller
    // images are scaled up the same way.
    if (bWidth > bHeight) {
      float ratio = (float) bWidth / 2048;
      float scaleHeight = bHeight / ratio;
      i3 = (int)scaleHeight;
    } else if (bHeight > bWidth) {
      float ratio = (float) bHeight / 2048;
      float scaleWidth = bWidth / ratio;
      i2 = (int)scaleWidth;
    } 
    Bitmap.Config config = Bitmap.Config.ARGB_8888;
    Bitmap b2 = Bitmap.createBitmap(i2, i3, config);
    float f1 = (float) i2 / b.getWidth();
    float f2 = (float) i3 / b.getHeight();
    float f3 = i2 / 2.0F;
    float f4 = i3 / 2.0F;
    Matrix m = new Matrix();
    // The matrix scales around the target centre, and the source is drawn with its own centre on
    // that point, so after scaling it covers the whole target.
    m.setScale(f1, f2, f3, f4);
    Canvas c = new Canvas(b2);
    c.setMatrix(m);
    int i4 = b.getWidth();
    float f5 = f3 - i4 / 2;
    int i5 = b.getHeight();
    float f6 = f4 - i5 / 2;
    float f7 = f5;
    float f8 = f6;
    // Paint flag 2 is FILTER_BITMAP_FLAG, giving filtered sampling while scaling.
    Paint paint = new Paint(2);
    c.drawBitmap(b, f7, f8, paint);
    return b2;
  }
  
  public static int dpToPixels(int dp, Context context) {
    // densityDpi/160 is truncated to an int first, e.g. 480 dpi gives 3, so 5 dp returns 5 × 3 ×
    // 10 = 150; at 240 dpi the factor 1.5 becomes 1, and below 160 dpi it becomes 0.
    int displaydpi = (int)((context.getResources().getDisplayMetrics()).densityDpi / 160.0F);
    return dp * displaydpi * 10;
  }
  
  public static String reformatDate(String fromDateStr, String fromFormat, String toFormat) {
    // Null or empty input returns an empty string, as does input that no pattern can parse.
    if (TextUtils.isEmpty(fromDateStr))
      return ""; 
    DateFormat fromDate = new SimpleDateFormat(fromFormat, Locale.US);
    boolean parsed = false;
    Date temp = null;
    try {
      temp = fromDate.parse(fromDateStr);
      parsed = true;
    } catch (ParseException parseException) {
      parseException.fillInStackTrace();
    } 
    // The fallbacks try the pattern of Date.toString output, first in the device's default locale,
    // then with Locale.US and a numeric zone (Z), then with Locale.US and a zone name (z).
    if (!parsed)
      try {
        String str2 = "E MMM dd HH:mm:ss z yyyy";
        String str3 = str2;
        DateFormat dateFormat = new SimpleDateFormat(str3);
        temp = dateFormat.parse(fromDateStr);
        parsed = true;
      } catch (ParseException parseException) {
        parseException.fillInStackTrace();
      }  
    if (!parsed)
      try {
        String str3 = "E MMM dd HH:mm:ss Z yyyy";
        String str2 = str3;
        DateFormat dateFormat = new SimpleDateFormat(str2, Locale.US);
        temp = dateFormat.parse(fromDateStr);
        parsed = true;
      } catch (ParseException parseException) {
        parseException.fillInStackTrace();
      }  
    if (!parsed)
      try {
        String str3 = "E MMM dd HH:mm:ss z yyyy";
        String str2 = str3;
        DateFormat dateFormat = new SimpleDateFormat(str2, Locale.US);
        temp = dateFormat.parse(fromDateStr);
        parsed = true;
      } catch (ParseException parseException) {
        parseException.fillInStackTrace();
      }  
    if (!parsed)
      try {
        String str3 = "E MMM dd HH:mm:ss z yyyy";
        String str2 = str3;
        DateFormat dateFormat = new SimpleDateFormat(str2, Locale.US);
        temp = dateFormat.parse(fromDateStr);
        parsed = true;
      } catch (ParseException parseException) {
        parseException.fillInStackTrace();
      }  
    if (temp == null)
      return ""; 
    // Output uses Locale.US, so month and day names come out in English whatever the device
    // locale.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(toFormat, Locale.US);
    return simpleDateFormat.format(temp);
  }
  
  public static void quitHandlerThread() {
    try {
      if (EvraVoDoctorApplication.getWorker() != null) {
        HandlerThread t = EvraVoDoctorApplication.getWorker();
        Objects.requireNonNull(t);
        // quitSafely lets messages that are already due be handled before the looper stops.
        t.quitSafely();
      } 
      // The worker reference is reset even when no worker existed; any exception in this method is
      // swallowed.
      EvraVoDoctorApplication.resetWorker();
    } catch (Exception exception) {}
  }
  
  public static boolean downloadFile(String url, File dest) {
    boolean success = false;
    HttpURLConnection c = null;
    InputStream in = null;
    OutputStream out = null;
    try {
      URL u = new URL(url);
      c = (HttpURLConnection)u.openConnection();
      c.connect();
      // Only HTTP 200 copies the body; any other status returns false and never opens dest.
      if (c.getResponseCode() == 200) {
        int fileLength = c.getContentLength();
        in = c.getInputStream();
        out = new FileOutputStream(dest);
        byte[] bytes = new byte[4096];
        int len = 0;
        dest.length();
        // Copies in 4096-byte chunks until read returns -1 at end of stream.
        while ((len = in.read(bytes)) != -1)
          out.write(bytes, 0, len); 
        dest.length();
        success = true;
      } 
      // The finally block still runs after this return, closing both streams and disconnecting.
      return success;
    } catch (Exception exception) {
    } finally {
      try {
        if (out != null)
          out.close(); 
        if (in != null)
          in.close(); 
      } catch (IOException iOException) {}
      if (c != null)
        c.disconnect(); 
    } 
    // Reached only when an exception is thrown; a partly written dest file is not removed.
    return false;
  }
  
  public static String getStackTraceString(Throwable e) {
    StringBuilder stringBuilder = new StringBuilder();
    // Only the frames are written, each followed by a newline; the exception's type and message
    // are not included, and a throwable with no frames gives an empty string.
    StackTraceElement[] arrayOfStackTraceElement = e.getStackTrace();
    int b = 0;
    int i = arrayOfStackTraceElement.length;
    while (b < i) {
      StackTraceElement s = arrayOfStackTraceElement[b];
      stringBuilder.append(s.toString());
      stringBuilder.append("\n");
      b++;
    } 
    return stringBuilder.toString();
  }
  
  public static String formatDate(Object fromDate, String dateFormat) {
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, 
              Locale.US);
      // DateFormat.format accepts a Date or a Number taken as epoch milliseconds; any other
      // object, or an invalid pattern, returns null.
      return simpleDateFormat.format(fromDate);
    } catch (Exception e) {
      e.fillInStackTrace();
      return null;
    } 
  }
  
  public static String convertTo12HourTime(String time) {
    try {
      SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm", 
              Locale.US);
      SimpleDateFormat formatTo = new SimpleDateFormat("hh:mm a", 
              Locale.US);
     // Reads 24-hour text and writes it in 12-hour form, e.g. "14:30" becomes "02:30 PM"; input
     // that fails to parse returns null.
     Date dates = formatFrom.parse(time);
     String temp = formatFrom.format(dates);
     temp = formatTo.format(dates);
      temp = formatTo.format(dates);
     return temp;
    } catch (Exception e) {
      e.fillInStackTrace();
      return null;
    } 
  }
  
  public static String convertTo24HourTime(String time) {
    String temp = null;
    try {
      SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm", 
              Locale.US);
      SimpleDateFormat formatTo = new SimpleDateFormat("hh:mm a", 
              Locale.US);
      // The reverse of convertTo12HourTime, e.g. "02:30 PM" becomes "14:30"; the AM/PM marker must
      // be in English because Locale.US is used.
      Date dates = formatTo.parse(time);
      temp = formatTo.format(dates);
      temp = formatFrom.format(dates);
      temp = formatFrom.format(dates);
      return temp;
    } catch (ParseException e) {
      e.fillInStackTrace();
    } catch (Exception e) {
      e.fillInStackTrace();
    } 
    return null;
  }
  
  public static CognitoCachingCredentialsProvider getCredentialsProvider(Context context) {
    if (credentialsProvider == null) {
      // The region is fixed to AP_SOUTH_1 for both the developer identity provider and the caching
      // provider.
      Regions regions = Regions.AP_SOUTH_1;
      String str2 = EvraVoDoctorApplication.getIdentityId();
      String str3 = str2;
      CognitoDeveloperIdentityProvider developerProvider = new CognitoDeveloperIdentityProvider(
              str3, regions);
      // The application context is passed so the cached provider holds no reference to the
      // caller's context.
      Context applicationContext = context.getApplicationContext();
      credentialsProvider = new CognitoCachingCredentialsProvider(applicationContext, developerProvider, regions);
    } 
    return credentialsProvider;
  }
  
  public static long parseDateToMillis(String dateFormat, String date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, 
            Locale.US);
    Date dates = null;
    try {
      dates = simpleDateFormat.parse(date);
    } catch (ParseException parseException) {
      parseException.fillInStackTrace();
    } 
    // A parse failure returns 0, the same value that the epoch instant itself would give.
    if (dates == null)
      return 0L; 
    return dates.getTime();
  }
  
  public static Gson getGson() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // By default Gson writes characters such as <, >, & and = as unicode escapes; with this they
    // stay literal in the JSON.
    gsonBuilder.disableHtmlEscaping();
    return gsonBuilder.create();
  }
  
  public static String formatDecimal(double num, String decimalFormat) {
    // For example formatDecimal(3.14159, "0.00") gives "3.14"; an invalid pattern throws
    // IllegalArgumentException to the caller.
    return new DecimalFormat(decimalFormat).format(num);
  }
  
  public static String getCurrentTimestamp() {
    String timestamp = "";
    try {
      // Returns an empty string if DateUtils throws.
      timestamp = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss");
    } catch (Exception e) {
      e.printStackTrace();
    } 
    return timestamp;
  }
  
  public static void logApiResponse(int responseCode, String message, String requestPayload, String responsePayload, String endPoint, String errorString, String logType, String patientId) {
    try {
      // Codes 200 and 0 log the real response payload; every other code replaces it with the JSON
      // of an ErrorModel, using fixed texts for 401 and 500 and otherwise the code with the raw
      // payload. Both branches log at INFO level.
      if (responseCode == 200 || responseCode == 0) {
        // The doctor id passed on is the application's master doctor id, not one of this method's
        // parameters.
        logMessage(message, "INFO", EvraVoDoctorApplication.getMasterDoctorId(), patientId, endPoint, logType, requestPayload, responsePayload);
      } else {
        ErrorModel error = new ErrorModel("0", "");
        if (responseCode == 401) {
          error = new ErrorModel("401", "UnAuthorized");
        } else if (responseCode == 500) {
          error = new ErrorModel("500", "Internal server error");
        } else {
          String str2 = String.valueOf(responseCode);
          error = new ErrorModel(str2, responsePayload);
        } 
        String str3 = "INFO";
        String str4 = EvraVoDoctorApplication.getMasterDoctorId();
        logMessage(message, str3, str4, patientId, endPoint, logType, requestPayload, new Gson().toJson(error));
      } 
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * The stream is "<doctorId>_common_log" when a master doctor id is set, else "common_log". A
   * non-blank patientId replaces it with "<doctorId>_<patientId>". Nothing is queued when the
   * AWS access key is null or blank.
   */
  public static void logMessage(String message, String level, String masterDoctorId, String patientId, String endPoint, String logType, String requestPayload, String responsePayload) {
    try {
      EvraVoDoctorApplication.getMasterDoctorId();
      String str1 = EvraVoDoctorApplication.getMasterDoctorId();
      String str2 = "common_log";
      // For example, master doctor id "D1" with a blank patientId gives "D1_common_log" and
      // patientId "P9" gives "D1_P9"; with no doctor id but patientId "P9" the concatenation gives
      // "null_P9".
      String stream = (str1 != null && !EvraVoDoctorApplication.getMasterDoctorId().trim().equals("")) ? (EvraVoDoctorApplication.getMasterDoctorId() + "_" + "common_log") : str2;
      stream = (patientId != null && !patientId.trim().equals("")) ? (EvraVoDoctorApplication.getMasterDoctorId() + "_" + patientId) : stream;
      // The access-key check comes after the stream name is built, so with a blank key nothing is
      // queued and getOrStartWorker is never called.
      if (EvraVoDoctorApplication.getAwsAccessKey() == null || EvraVoDoctorApplication.getAwsAccessKey().trim().equals(""))
        return; 
      String str3 = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss");
      // The masterDoctorId parameter goes into the log body, while the stream name uses the
      // application's own id.
      MessageLogModel chatMessage = new MessageLogModel(masterDoctorId, patientId, endPoint, message, str3, logType, requestPayload, responsePayload);
      AwsLogThread localThread = EvraVoDoctorApplication.getOrStartWorker();
      Bundle bundle = new Bundle();
      // The keys msg, logLevel and logStreamName are the ones LogHandler reads on the worker
      // thread.
      bundle.putString("msg", new Gson().toJson(chatMessage));
      bundle.putString("logLevel", level);
      bundle.putString("logStreamName", stream);
      Message messge = Message.obtain();
      messge.setData(bundle);
      try {
        // If sending throws, the same message is sent once more; a second failure is printed by
        // the outer catch.
        localThread.handler.sendMessage(messge);
      } catch (Exception e) {
        localThread.handler.sendMessage(messge);
      }  
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  public static void logToStream(String text, String patientId) {
    try {
      // The stream name follows the same rules as in logMessage; here the text is sent as it is,
      // not wrapped in a MessageLogModel, and always at INFO level.
      String stream = (EvraVoDoctorApplication.getMasterDoctorId() != null && !EvraVoDoctorApplication.getMasterDoctorId().trim().equals("")) ? (EvraVoDoctorApplication.getMasterDoctorId() + "_" + "common_log") : "common_log";
      stream = (patientId != null && !patientId.trim().equals("")) ? (EvraVoDoctorApplication.getMasterDoctorId() + "_" + patientId) : stream;
      if (EvraVoDoctorApplication.getAwsAccessKey() == null || EvraVoDoctorApplication.getAwsAccessKey().trim().equals(""))
        return; 
      AwsLogThread localThread = EvraVoDoctorApplication.getOrStartWorker();
      Bundle bundle = new Bundle();
      bundle.putString("msg", text);
      bundle.putString("logLevel", "INFO");
      bundle.putString("logStreamName", stream);
      Message message = Message.obtain();
      message.setData(bundle);
      try {
        localThread.handler.sendMessage(message);
      } catch (Exception e) {
        localThread.handler.sendMessage(message);
      }  
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  public static void setSpinnerHeight(Spinner spinner) {
    try {
      // Reaches Spinner's private mPopup field by reflection to set the drop-down height to 220
      // pixels; if the field is missing or does not hold a ListPopupWindow, the error is swallowed
      // and the height stays unchanged.
      Field popup = Spinner.class.getDeclaredField("mPopup");
      popup.setAccessible(true);
      android.widget.ListPopupWindow popupWindow = (android.widget.ListPopupWindow)popup.get(spinner);
      popupWindow.setHeight(220);
    } catch (NoClassDefFoundError noClassDefFoundError) {
    
    } catch (Exception e) {}
  }
  
  public static boolean containsSpecialChar(String str) {
    boolean hasSpecial = false;
    for (byte b = 0; b < 19; b++) {
      // Stops at the first listed character found; a null string throws NullPointerException.
      if (str.indexOf(specialChars[b]) != -1) {
        hasSpecial = true;
        break;
      } 
    } 
    return hasSpecial;
  }
  
  public static boolean containsDigit(String str) {
    // True if at least one digit appears anywhere; Java's \d matches only ASCII 0–9 by default.
    return str.matches(".*\\d+.*");
  }
  
  public static boolean isValidName(String name) {
    // Only letters A–Z and a–z, dots, question marks and spaces are allowed; the empty string also
    // matches, so "" counts as valid.
    return name.matches("[a-zA-Z.? ]*");
  }
  
  public static String generateUuid() {
    // A random version-4 UUID in its 36-character hyphenated form.
    UUID uuid = UUID.randomUUID();
    String myRandom = uuid.toString();
    return myRandom;
  }
  
  public static Bitmap createThumbnail(String path) {
    // The whole file is decoded at full size before extractThumbnail scales and centre-crops it to
    // 150×150.
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    Bitmap bitmap2 = ThumbnailUtils
      .extractThumbnail(bitmap, 150, 150);
    return bitmap2;
  }
  
  public static boolean isValidEmail(CharSequence target) {
    return (target != null && !TextUtils.isEmpty(target) && 
      Patterns.EMAIL_ADDRESS.matcher(target).matches());
  }
  
  public static void logInfo(String text, String patientId) {
    logToStream(text, patientId);
  }
  
  public static void adjustDropDownOffset(Spinner spinner) {
    final Spinner spinner2 = spinner;
    spinner.getViewTreeObserver()
            .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Runs after the next layout, when getHeight is known, and moves the drop-down down by the
        // spinner's height; the listener removes itself so later layouts do not add the height
        // again.
        int i = spinner2.getDropDownVerticalOffset();
        int disv = i + spinner2.getHeight();
        spinner2.setDropDownVerticalOffset(disv);
        spinner2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  /**
   * The index equals the value for 0–19; index 0 is empty, so a zero part adds no word.
   */
  private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
      "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
  /**
   * Indexed by the tens digit; entries 0 and 1 are empty because values under 20 use UNITS.
   */
  private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

  /**
   * An amount in words for bills and receipts, in the Indian grouping (Crore, Lakh, Thousand,
   * Hundred), e.g. 125000 -> "One Lakh Twenty Five Thousand". Zero gives "Zero".
   */
  public static String convertToWords(int number) {
    if (number == 0)
      return "Zero";
    if (number < 0)
      return "Minus " + convertToWords(-number);
    StringBuilder words = new StringBuilder();
    int[] divisors = {10000000, 100000, 1000, 100};
    String[] names = {"Crore", "Lakh", "Thousand", "Hundred"};
    // Each group's quotient is spelled by recursion, e.g. 12345678 gives One Crore, then 23 →
    // Twenty Three Lakh, 45 → Forty Five Thousand, 6 → Six Hundred, then Seventy Eight. A crore
    // quotient can exceed 99, e.g. Integer.MAX_VALUE gives Two Hundred Fourteen Crore.
    for (int i = 0; i < divisors.length; i++) {
      if (number >= divisors[i]) {
        words.append(convertToWords(number / divisors[i])).append(' ').append(names[i]).append(' ');
        number %= divisors[i];
      }
    }
    if (number >= 20) {
      words.append(TENS[number / 10]).append(' ');
      number %= 10;
    }
    if (number > 0)
      words.append(UNITS[number]);
    // The trim drops the space left after the last group name, e.g. 500 first builds "Five Hundred
    // ".
    return words.toString().trim();
  }
}
