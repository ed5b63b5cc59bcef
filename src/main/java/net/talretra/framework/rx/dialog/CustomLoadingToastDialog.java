/*
 * Works like the plain loading dialog but inflates the dialog_toast_waiting layout: a centered
 * window with a tip text and a Glide GIF spinner, all set up in the constructor. setMessage fills
 * the tip, showLoading shows the window, and dismissLoading or detaching the window empties the
 * root view, after which the instance has nothing to display. Here loadGifIcon has no null guard,
 * so the layout must contain a view with the id loadImg.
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

public class CustomLoadingToastDialog extends Dialog implements MessageDialog {
  public TextView tipView;
  public ImageView loadImageView;
  public View rootView;

  public CustomLoadingToastDialog(Context context) {
    super(context, Style.dialog);
    // The lookups below expect this layout to hold views with the ids tvTip and loadImg.
    rootView = View.inflate(context, Layout.dialog_toast_waiting, null);
    setContentView(rootView);

    final Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.gravity = Gravity.CENTER;
    window.setAttributes(attributes);

    tipView = rootView.findViewById(Id.tvTip);
    loadImageView = rootView.findViewById(Id.loadImg);
    // Called last because it reads loadImageView. It throws NullPointerException if the lookup
    // above found nothing.
    loadGifIcon();
  }

  @Override public void setMessage(CharSequence message) {
    if (tipView != null) {
      // A null message throws NullPointerException; an empty string just clears the tip.
      message.toString();
      tipView.setText(message);
    }
  }

  @Override public void showLoading() {
    super.show();
  }

  /**
   * After this call loadImageView is null, so calling loadGifIcon again throws. The window is
   * dismissed only after the views are cleared.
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

  public final void loadGifIcon() {
    // The request is tied to the image view's context, which is the dialog context the layout was
    // inflated with.
    Glide.with(loadImageView.getContext()).asGif().load(Drawable.icon_loading).listener(new RequestListener<GifDrawable>() {
      @Override public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
      }

      // Reflection errors are only printed, and any of them skips setLoopCount, so the GIF keeps
      // Glide's default loop count.
      @Override public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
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
        // Returning false hands the drawable on to the image view target as usual.
        return false;
      }
    }).into(loadImageView);
  }

  /**
   * Runs on every close path, including cancel by back press or outside touch, so the root view is
   * emptied even without dismissLoading.
   */
  @Override public void onDetachedFromWindow() {
    if (rootView != null && rootView instanceof ViewGroup) {
      ((ViewGroup)rootView).removeAllViews();
      rootView = null;
    }
    super.onDetachedFromWindow();
  }
}
