/*
 * Binds HelpActivity's img_help view so a debounced tap calls the activity's no-argument
 * onClick(). No activity fields are set; the clicked view is kept only in this class so unbind()
 * can remove its listener.
 */
package melratro.vison.com.gps.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melratro.vison.com.gps.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view2131100054;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_help is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_help, "method 'onClick'");
    view2131100054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind() throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131100054.setOnClickListener(null);
    view2131100054 = null;
  }
}
