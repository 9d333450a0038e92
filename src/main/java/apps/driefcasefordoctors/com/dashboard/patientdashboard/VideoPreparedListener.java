/*
 * Starts playback once the MediaPlayer is prepared. It first installs an info listener that shows
 * a non-cancelable loader when buffering starts and dismisses it when buffering ends. It then
 * closes the activity's progress dialog, if one exists, and records the controls as hidden before
 * playback begins.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.media.MediaPlayer;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayVideoFileActivity.VideoUploadTask holder;
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        LoaderDialog.getInstance(holder.activity).setCancelable(false);
                        LoaderDialog.getInstance(holder.activity).show();
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        LoaderDialog.getInstance(holder.activity).dismiss();
                        break;
                }
                // Returning false leaves the info event marked as not handled.
                return false;
            }
        });
        if (this.holder.activity.progressDialog != null) {
            this.holder.activity.progressDialog.dismiss();
        }
        this.holder.activity.controlsVisible = false;
        // 4 is View.SYSTEM_UI_FLAG_FULLSCREEN, which hides the status bar during playback.
        this.holder.activity.getWindow().getDecorView().setSystemUiVisibility(4);
        mediaPlayer.start();
    }

    VideoPreparedListener(final PlayVideoFileActivity.VideoUploadTask holder) {
        this.holder = holder;
    }
}
