/*
 * Connects a ControlActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's fields, and routes taps on the clickable views to the activity's single
 * OnClick(View) method through debouncing listeners. Each clickable view is also kept in one of
 * the view… fields here, so unbind() can detach its listener without looking it up again. Lookups
 * start from the decor view, so the constructor only works after the activity's content view is
 * set, and unbind() may be called only once.
 */
package melratro.vison.com.gps.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vison.baselibrary.widgets.CustomButton;
import com.vison.baselibrary.widgets.HeliwayRockerView;
import com.vison.baselibrary.widgets.TrackView;

import melratro.vison.com.gps.R;

public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind(), which is how a second unbind() call is
   * detected.
   */
  private ControlActivity target;

  /**
   * Each view… field holds one clickable view, and each pairs with exactly one setOnClickListener
   * call in the constructor. They are kept only so that unbind() can clear those listeners.
   */
  private View view2131100036;

  private View view2131100040;

  private View view2131100037;

  private View view2131100034;

  private View view2131100042;

  private View view2131100039;

  private View view2131100035;

  private View view2131100043;

  private View view2131100177;

  private View view2131099856;

  private View view2131100024;

  private View view2131100044;

  @UiThread
  public ControlActivity_ViewBinding(ControlActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, if the id is
    // absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here at binding time, not later when the field is used.
    target.leftRocker = Utils.findRequiredViewAsType(source, R.id.rocker_left, "field 'leftRocker'", HeliwayRockerView.class);
    target.rightRocker = Utils.findRequiredViewAsType(source, R.id.rocker_right, "field 'rightRocker'", HeliwayRockerView.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.trackView, "field 'trackView'", TrackView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.imageBg, "field 'imageBg'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // A view that is both a field and a click target is found once, cast, remembered for unbind(),
    // and then given a listener. The description names both uses so an error message points at
    // both.
    view = Utils.findRequiredView(source, R.id.speed, "field 'speedBtn' and method 'OnClick'");
    target.speedBtn = Utils.castView(view, R.id.speed, "field 'speedBtn'", CustomButton.class);
    view2131100036 = view;
    // Every listener forwards to the same target.OnClick, which receives the clicked view and must
    // tell the buttons apart by it. The debouncing base class drops repeat taps that arrive before
    // it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vr_mode, "field 'vrBtn' and method 'OnClick'");
    target.vrBtn = Utils.castView(view, R.id.vr_mode, "field 'vrBtn'", CustomButton.class);
    view2131100040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'videoBtn' and method 'OnClick'");
    target.videoBtn = Utils.castView(view, R.id.video, "field 'videoBtn'", CustomButton.class);
    view2131100037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reverse, "field 'revBtn' and method 'OnClick'");
    target.revBtn = Utils.castView(view, R.id.reverse, "field 'revBtn'", CustomButton.class);
    view2131100034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The views from here through helpText get no listener. Unbinding them only means nulling the
    // field.
    target.videoTimeButton = Utils.findRequiredViewAsType(source, R.id.video_time_button, "field 'videoTimeButton'", Chronometer.class);
    target.middleLayout = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'middleLayout'", LinearLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", RelativeLayout.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", RelativeLayout.class);
    target.photoAnim = Utils.findRequiredViewAsType(source, R.id.photo_anim, "field 'photoAnim'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mode_switch, "field 'modeSwitchBtn' and method 'OnClick'");
    target.modeSwitchBtn = Utils.castView(view, R.id.mode_switch, "field 'modeSwitchBtn'", CustomButton.class);
    view2131100042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gravity, "field 'gravityBtn' and method 'OnClick'");
    target.gravityBtn = Utils.castView(view, R.id.gravity, "field 'gravityBtn'", CustomButton.class);
    view2131100039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'photoBtn' and method 'OnClick'");
    target.photoBtn = Utils.castView(view, R.id.camera, "field 'photoBtn'", CustomButton.class);
    view2131100035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.returnText = Utils.findRequiredViewAsType(source, R.id.text_return, "field 'returnText'", TextView.class);
    target.onOffText = Utils.findRequiredViewAsType(source, R.id.text_on_off, "field 'onOffText'", TextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.text_speed, "field 'speedText'", TextView.class);
    target.gravityText = Utils.findRequiredViewAsType(source, R.id.text_gravity, "field 'gravityText'", TextView.class);
    target.switchText = Utils.findRequiredViewAsType(source, R.id.text_switch, "field 'switchText'", TextView.class);
    target.reverseText = Utils.findRequiredViewAsType(source, R.id.text_reverse, "field 'reverseText'", TextView.class);
    target.vrText = Utils.findRequiredViewAsType(source, R.id.text_vr, "field 'vrText'", TextView.class);
    target.cameraText = Utils.findRequiredViewAsType(source, R.id.text_camera, "field 'cameraText'", TextView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.text_video, "field 'videoText'", TextView.class);
    target.albumText = Utils.findRequiredViewAsType(source, R.id.text_album, "field 'albumText'", TextView.class);
    target.helpText = Utils.findRequiredViewAsType(source, R.id.text_help, "field 'helpText'", TextView.class);
    // helpImg is bound as an ImageView, unlike the CustomButton targets around it, so castView
    // fails if help_img in the layout is not an ImageView.
    view = Utils.findRequiredView(source, R.id.help_img, "field 'helpImg' and method 'OnClick'");
    target.helpImg = Utils.castView(view, R.id.help_img, "field 'helpImg'", ImageView.class);
    view2131100043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.on_off, "field 'onOffBtn' and method 'OnClick'");
    target.onOffBtn = Utils.castView(view, R.id.on_off, "field 'onOffBtn'", CustomButton.class);
    view2131100177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back, album and btn_home_help have no field in the activity. They are looked up only to
    // attach the click listener, and the local view variable is reused for each one.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view2131099856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album, "method 'OnClick'");
    view2131100024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home_help, "method 'OnClick'");
    view2131100044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing this.target makes unbind() one-shot: a second call hits the null
    // check and throws.
    ControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views. Any later use of
    // these fields sees null.
    target.leftRocker = null;
    target.rightRocker = null;
    target.trackView = null;
    target.imageBg = null;
    target.progressBar = null;
    target.speedBtn = null;
    target.vrBtn = null;
    target.videoBtn = null;
    target.revBtn = null;
    target.videoTimeButton = null;
    target.middleLayout = null;
    target.leftImg = null;
    target.rightImg = null;
    target.photoAnim = null;
    target.modeSwitchBtn = null;
    target.gravityBtn = null;
    target.photoBtn = null;
    target.returnText = null;
    target.onOffText = null;
    target.speedText = null;
    target.gravityText = null;
    target.switchText = null;
    target.reverseText = null;
    target.vrText = null;
    target.cameraText = null;
    target.videoText = null;
    target.albumText = null;
    target.helpText = null;
    target.helpImg = null;
    target.onOffBtn = null;

    // Listeners are removed before the references are dropped, so the detached views stop calling
    // back into the activity. This step relies on the constructor having set every one of these
    // fields.
    view2131100036.setOnClickListener(null);
    view2131100036 = null;
    view2131100040.setOnClickListener(null);
    view2131100040 = null;
    view2131100037.setOnClickListener(null);
    view2131100037 = null;
    view2131100034.setOnClickListener(null);
    view2131100034 = null;
    view2131100042.setOnClickListener(null);
    view2131100042 = null;
    view2131100039.setOnClickListener(null);
    view2131100039 = null;
    view2131100035.setOnClickListener(null);
    view2131100035 = null;
    view2131100043.setOnClickListener(null);
    view2131100043 = null;
    view2131100177.setOnClickListener(null);
    view2131100177 = null;
    view2131099856.setOnClickListener(null);
    view2131099856 = null;
    view2131100024.setOnClickListener(null);
    view2131100024 = null;
    view2131100044.setOnClickListener(null);
    view2131100044 = null;
  }
}
