/*
 * Declares the abstract binding for a video screen, holding a container RelativeLayout, two
 * TextViews and a VideoView in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final VideoView video;

  /**
   * Protected constructor for subclasses. It passes 0 local fields to ViewDataBinding and stores
   * the four views as given.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, RelativeLayout container,
      TextView title, TextView subtitle, VideoView video) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.video = video;
  }
}
