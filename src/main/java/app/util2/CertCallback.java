/*
 * Adapts an OkHttp callback to a StringCallback: a successful response's body is read as a string
 * and passed on, a failure is printed and logged to the common stream, and an unsuccessful
 * response is closed without any callback.
 */
package app.util2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class CertCallback implements Callback {
  final StringCallback callback;
  
  @Override
  public final void onFailure(Call call, IOException exception) {
    exception.printStackTrace();
    AppUtils.logToStream("CertUtility: Error: " + 
            AppUtils.getStackTraceString((Throwable)exception), "");
  }
  
  @Override
  public final void onResponse(Call call, Response response) throws IOException {
    if (response.isSuccessful())
      this.callback.onResult(response.body()
              .string()); 
    else
      response.close();
  }
  
  CertCallback(StringCallback paramStringCallback) {
    this.callback = paramStringCallback;
  }
}
