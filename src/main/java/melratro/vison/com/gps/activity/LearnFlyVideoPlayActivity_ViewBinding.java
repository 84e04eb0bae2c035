/*
 * Binds the play_vv VideoView into LearnFlyVideoPlayActivity.playVv, throwing if the layout lacks
 * it or it is not a VideoView. unbind() nulls that field, and a second unbind() throws.
 */
package melratro.vison.com.gps.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melratro.vison.com.gps.R;

public class LearnFlyVideoPlayActivity_ViewBinding implements Unbinder {
  private LearnFlyVideoPlayActivity target;

  @UiThread
  public LearnFlyVideoPlayActivity_ViewBinding(LearnFlyVideoPlayActivity target) {
    // The search starts from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnFlyVideoPlayActivity_ViewBinding(LearnFlyVideoPlayActivity target, View source) {
    this.target = target;

    target.playVv = Utils.findRequiredViewAsType(source, R.id.play_vv, "field 'playVv'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFlyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playVv = null;
  }
}
