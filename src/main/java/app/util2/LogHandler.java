/*
 * Runs on the log thread and turns each queued Bundle into an upload: the stream name gets the
 * current date appended and becomes the group of a PrintLogModel with a fixed stream path. The
 * JSON and that dated name then go to LogUploader.sendLog, and errors are printed rather than
 * rethrown.
 */
package app.util2;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;

import apps.driefcasefordoctors.com.models.PrintLogModel;

import com.google.gson.Gson;

final class LogHandler extends Handler {
  @Override
  public final void handleMessage(Message msg) {
    BaseBundle logMessageData = msg.getData();
    String msgString = logMessageData.getString("msg");
    int flags = AppUtils.NO_FLAGS;
    String msg1 = logMessageData.getString("msg");
    String loglevel = logMessageData.getString("logLevel");
    String logStreamName = logMessageData.getString("logStreamName");
    try {
      String str1 = "yyyy-MM-dd";
      String currentDate = DateUtils.getCurrentDate(str1);
      // For example, "D1_common_log" becomes "D1_common_log_<yyyy-MM-dd>"; a missing stream name
      // becomes "null_<yyyy-MM-dd>" through String.valueOf.
      logStreamName = String.valueOf(logStreamName) 
              + '_'
              + currentDate;
      PrintLogModel printLogModel = new PrintLogModel();
      printLogModel.group = logStreamName;
      String str = "/aws/EvravoConnectApp/log/live";
      printLogModel.stream = str;
      printLogModel.msg = msg1;
      Gson gson = new Gson();
      String strLog = gson.toJson(printLogModel);
      LogUploader logUploader = new LogUploader(); 
      logUploader.sendLog(strLog, logStreamName);
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
  }
}
