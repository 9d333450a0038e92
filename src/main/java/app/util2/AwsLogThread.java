/*
 * Background looper thread for queued log messages; its handler is a LogHandler, assigned only
 * once the looper is prepared.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;

public final class AwsLogThread extends HandlerThread {
  Handler handler;
  
  @Override
  @SuppressLint({"HandlerLeak"})
  protected final void onLooperPrepared() {
    this.handler = new LogHandler();
  }
  
  public AwsLogThread() {
    super("AwsMessageHandler", 10);
  }
}
