/*
 * Builds a centered loading dialog from the dialog_waiting layout that shows a text tip and an
 * animated GIF spinner loaded with Glide. The constructor inflates the layout, centers the window,
 * looks up the two views and starts the GIF load, so everything is ready before showLoading is
 * called. Both dismissLoading and onDetachedFromWindow empty the root view and drop its reference,
 * so after either one the dialog has no content left to show again.
 */
package net.talretra.framework.rx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.res.Drawable;
import app.res.Id;
import app.res.Layout;
import app.res.Style;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ui.dialog.MessageDialog;

public class CustomLoadingDialog extends Dialog implements MessageDialog {
  public TextView tipView;
  public ImageView loadImageView;
  public View rootView;

  public CustomLoadingDialog(Context context) {
    super(context, Style.dialog);
    rootView = View.inflate(context, Layout.dialog_waiting, null);
    setContentView(rootView);

    final Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    // Setting CENTER gravity and writing the attributes back after the style is applied puts the
    // window in the middle of the screen.
    attributes.gravity = Gravity.CENTER;
    window.setAttributes(attributes);

    tipView = rootView.findViewById(Id.tvTip);
    loadImageView = rootView.findViewById(Id.loadImg);
    loadGifIcon();
  }

  @Override public void setMessage(CharSequence message) {
    if (tipView != null) {
      // A null message throws NullPointerException here, before any text is set; the method does
      // nothing only when the layout has no tvTip view.
      message.toString();
      tipView.setText(message);
    }
  }

  @Override public void showLoading() {
    super.show();
  }

  /**
   * The spinner reference is dropped and the root view's children are removed before the window is
   * dismissed. A second call skips both blocks and only calls dismiss again.
   */
  @Override public void dismissLoading() {
    if (loadImageView != null) {
      loadImageView.clearAnimation();
      loadImageView = null;
    }
    if (rootView != null && rootView instanceof ViewGroup) {
      ((ViewGroup)rootView).removeAllViews();
      rootView = null;
    }
    super.dismiss();
  }

  /**
   * Skipped when the layout has no loadImg view; otherwise Glide decodes icon_loading as a GIF,
   * bound to the dialog's context, and puts it into the image view.
   */
  public final void loadGifIcon() {
    if (loadImageView != null) {
      Glide.with(getContext()).asGif().load(Drawable.icon_loading).listener(new RequestListener<GifDrawable>() {
        // Returning false leaves the failure to Glide, so the target shows its normal error state.
        @Override public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
          return false;
        }

        @Override public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
          // If any reflective lookup below finds no such field, class or method, the catch blocks
          // only print the stack trace and setLoopCount is skipped, so the GIF keeps Glide's
          // default looping.
          if (resource instanceof GifDrawable) {
            try {
              GifDrawable gifDrawable = resource;
              Field field = GifDrawable.class.getDeclaredField("state");
              field.setAccessible(true);
              Class clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
              Field fieldState = clazz.getDeclaredField("frameLoader");
              fieldState.setAccessible(true);
              Class clazz2 = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
              Field fieldFrameLoader = clazz2.getDeclaredField("gifDecoder");
              fieldFrameLoader.setAccessible(true);
              Class clazz3 = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
              fieldFrameLoader.get(fieldState.get(field.get(gifDrawable)));
              Method getDelay = clazz3.getDeclaredMethod("getDelay", int.class);
              getDelay.setAccessible(true);
              // 设置重复次数，默认循环的，可以通过该方法设置重复次数
              gifDrawable.setLoopCount(1000);
            }
            catch (NoSuchFieldException e) {
              e.printStackTrace();
            }
            catch (ClassNotFoundException e) {
              e.printStackTrace();
            }
            catch (IllegalAccessException e) {
              e.printStackTrace();
            }
            catch (NoSuchMethodException e) {
              e.printStackTrace();
            }
          }
          // Returning false lets Glide go on to set the drawable on the image view and start it.
          return false;
        }
      }).into(loadImageView);
    }
  }

  /**
   * Also runs when the dialog closes by back press or outside touch, which do not go through
   * dismissLoading, so the content is emptied on every close.
   */
  @Override public void onDetachedFromWindow() {
    if (rootView != null && rootView instanceof ViewGroup) {
      ((ViewGroup)rootView).removeAllViews();
      rootView = null;
    }
    super.onDetachedFromWindow();
  }
}
